/* Stand-in for AndEngine's ScaleParticleInitializer: it changes only the look, so it does nothing here. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public class ScaleParticleInitializer<T> implements IParticleInitializer<T> {
	public ScaleParticleInitializer(float pMinScale, float pMaxScale) {
	}

	/**
	 * AndEngine sets each particle's scale here; this stub does not.
	 */
	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
	}
}
