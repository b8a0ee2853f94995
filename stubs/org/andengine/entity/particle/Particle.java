/* Stand-in for AndEngine's Particle (the maker's build adds valueb1): an entity that lives until its expire time. */
package org.andengine.entity.particle;

public class Particle<T> {
	public boolean valueb1;
	private final T mEntity;
	float mLifeTime;
	float mExpireTime = Float.MAX_VALUE;

	Particle(T pEntity) {
		mEntity = pEntity;
	}

	public T getEntity() {
		return mEntity;
	}

	public void setExpireTime(float pExpireTime) {
		mExpireTime = pExpireTime;
	}
}
