/* Stand-in for AndEngine's ExpireParticleInitializer: each particle lives for the given seconds. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mLifeTime;

	public ExpireParticleInitializer(float pLifeTime) {
		mLifeTime = pLifeTime;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		pParticle.setExpireTime(mLifeTime);
	}
}
