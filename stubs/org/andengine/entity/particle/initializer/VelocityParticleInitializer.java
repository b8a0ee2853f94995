/* Stand-in for AndEngine's VelocityParticleInitializer: it changes only the look, so it does nothing here. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	public VelocityParticleInitializer(float pMinVelocityX, float pMaxVelocityX, float pMinVelocityY, float pMaxVelocityY) {
	}

	/**
	 * AndEngine sets each particle's velocity here; this stub does not.
	 */
	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
	}
}
