/* Stand-in for AndEngine's ScaleParticleModifier: it changes only the look, so it does nothing here. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.Particle;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
	}

	/**
	 * AndEngine scales over the time span; this stub does not.
	 */
	@Override
	public void onUpdateParticle(Particle<T> pParticle) {
	}
}
