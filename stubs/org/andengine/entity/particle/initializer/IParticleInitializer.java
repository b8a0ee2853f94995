/* Stand-in for AndEngine's IParticleInitializer: runs on each particle as it is spawned. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public interface IParticleInitializer<T> {
	void onInitializeParticle(Particle<T> pParticle);
}
