/* Stand-in for AndEngine's IParticleModifier: also runs on each living particle on every update. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier<T> extends IParticleInitializer<T> {
	void onUpdateParticle(Particle<T> pParticle);
}
