/* Stand-in for AndEngine's BatchedSpriteParticleSystem: spawns UncoloredSprite particles at its emitter's point, at a
 * rate between its minimum and maximum per second, up to its maximum count; runs the initializers and modifiers on them
 * and drops them once they expire. The particles' sprites are its children; nothing is drawn. */
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatchedSpriteParticleSystem extends Entity {
	private final PointParticleEmitter mParticleEmitter;
	private final float mRateMinimum, mRateMaximum;
	private final int mParticlesMaximum;
	private final ITextureRegion mTextureRegion;
	private final VertexBufferObjectManager mVertexBufferObjectManager;
	private final ArrayList<IParticleInitializer<UncoloredSprite>> mParticleInitializers = new ArrayList<IParticleInitializer<UncoloredSprite>>();
	private final ArrayList<IParticleModifier<UncoloredSprite>> mParticleModifiers = new ArrayList<IParticleModifier<UncoloredSprite>>();
	private final ArrayList<Particle<UncoloredSprite>> mParticles = new ArrayList<Particle<UncoloredSprite>>();
	private float mParticlesDueToSpawn;

	public BatchedSpriteParticleSystem(PointParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(0, 0, pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum, pTextureRegion, pVertexBufferObjectManager);
	}

	public BatchedSpriteParticleSystem(float pX, float pY, PointParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum,
			int pParticlesMaximum, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mParticleEmitter = pParticleEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
		mTextureRegion = pTextureRegion;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	/**
	 * This stub ignores the blend settings, whereas AndEngine applies them when drawing the
	 * particle batch.
	 */
	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
	}

	public void addParticleInitializer(IParticleInitializer<UncoloredSprite> pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(IParticleModifier<UncoloredSprite> pParticleModifier) {
		mParticleModifiers.add(pParticleModifier);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (Iterator<Particle<UncoloredSprite>> iterator = mParticles.iterator(); iterator.hasNext();) {
			Particle<UncoloredSprite> particle = iterator.next();
			particle.mLifeTime += pSecondsElapsed;
			if (particle.mLifeTime >= particle.mExpireTime) {
				particle.getEntity().detachSelf();
				iterator.remove();
			} else {
				for (IParticleModifier<UncoloredSprite> particleModifier : mParticleModifiers)
					particleModifier.onUpdateParticle(particle);
			}
		}

		mParticlesDueToSpawn += (mRateMinimum + (float) Math.random() * (mRateMaximum - mRateMinimum)) * pSecondsElapsed;
		for (; mParticlesDueToSpawn >= 1 && mParticles.size() < mParticlesMaximum; mParticlesDueToSpawn--)
			spawnParticle();

		super.onManagedUpdate(pSecondsElapsed);
	}

	private void spawnParticle() {
		Particle<UncoloredSprite> particle = new Particle<UncoloredSprite>(new UncoloredSprite(mParticleEmitter.getCenterX(),
				mParticleEmitter.getCenterY(), mTextureRegion, mVertexBufferObjectManager));
		for (IParticleInitializer<UncoloredSprite> particleInitializer : mParticleInitializers)
			particleInitializer.onInitializeParticle(particle);
		for (IParticleModifier<UncoloredSprite> particleModifier : mParticleModifiers)
			particleModifier.onInitializeParticle(particle);
		mParticles.add(particle);
		attachChild(particle.getEntity());
	}
}
