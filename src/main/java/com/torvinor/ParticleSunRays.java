/*
 * Draws slow, faint rays that spawn at the horizontal center, 100 units beyond the screen height.
 * Each ray starts white at a random angle, grows and fades in over 4 s, fades out over the next 4
 * s, and expires at 8 s. A custom modifier keeps turning every ray a little on each update.
 */
package com.torvinor;

import android.opengl.GLES20;

import com.utils.Utils;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ParticleSunRays extends BatchedSpriteParticleSystem
{
	public ParticleSunRays(float scrWidth,float scrHeight,ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {

		// Both the system and the emitter are placed at the same point. The spawn rate is 0.2 to 2
		// rays per second, with at most 200 alive.
		super(scrWidth/2,scrHeight+100, new PointParticleEmitter(scrWidth/2, scrHeight+100), 0.2f,2, 200, pTextureRegion, pVertexBufferObjectManager);
		setBlendFunction(GLES20.GL_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(8f));
		addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1f, 1f, 1f));
		addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(-360f, 360f));		
		addParticleInitializer(new BlendFunctionParticleInitializer<UncoloredSprite>(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA));

		// Alpha rises from 0 to 0.18 over the first 4 s and falls back to 0 from 4 to 8 s. This
		// matches the 8 s expiry, so each ray is invisible when it is removed.
		addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(0, 4, 0, 0.18f));
		addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(4, 8, 0.18f, 0));
		// Scale grows from 0 to 10 during the first 4 s; no modifier changes it after that.
		addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0, 4, 0, 10f));

		IParticleModifier<UncoloredSprite> customParticleModifier =  new IParticleModifier<UncoloredSprite>() {

			// Adds 0.03 degrees on each update call, so turning speed follows the frame rate
			// rather than elapsed time.
			public void onUpdateParticle(Particle<UncoloredSprite> pParticle) {
				float degrees=pParticle.getEntity().getRotation();
				if(pParticle.valueb1)
					degrees+=0.03f;
				else
					degrees+=0.03f;
				pParticle.getEntity().setRotation(degrees);

			}

			public void onInitializeParticle(Particle<UncoloredSprite> pParticle) {
				pParticle.valueb1=Utils.getRandomBoolean();
			}
		};
		addParticleModifier(customParticleModifier);		

	}
}
