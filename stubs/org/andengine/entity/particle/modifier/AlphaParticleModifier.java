/* Stand-in for AndEngine's AlphaParticleModifier: it changes only the look, so it does nothing here. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.Particle;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
	}

	/**
	 * AndEngine fades alpha over the time span; this stub does not.
	 */
	@Override
	public void onUpdateParticle(Particle<T> pParticle) {
	}
}
