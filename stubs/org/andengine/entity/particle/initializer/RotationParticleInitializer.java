/* Stand-in for AndEngine's RotationParticleInitializer: it changes only the look, so it does nothing here. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public class RotationParticleInitializer<T> implements IParticleInitializer<T> {
	public RotationParticleInitializer(float pMinRotation, float pMaxRotation) {
	}

	/**
	 * AndEngine sets each particle's rotation here; this stub does not.
	 */
	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
	}
}
