/* Stand-in for AndEngine's BlendFunctionParticleInitializer: it changes only the look, so it does nothing here. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public class BlendFunctionParticleInitializer<T> implements IParticleInitializer<T> {
	public BlendFunctionParticleInitializer(int pSourceBlendFunction, int pDestinationBlendFunction) {
	}

	/**
	 * AndEngine sets each particle's blend function here; this stub does not.
	 */
	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
	}
}
