/* Stand-in for AndEngine's ColorParticleInitializer: it changes only the look, so it does nothing here. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	public ColorParticleInitializer(float pRed, float pGreen, float pBlue) {
	}

	/**
	 * AndEngine sets each particle's color here; this stub does not.
	 */
	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
	}
}
