/*
 * Emits short-lived sprite particles only around recent touches. The emitter sits far off screen
 * at (-1000,-1000), and a custom initializer moves each new particle to the last touched point if
 * touch() was called less than 300 ms earlier. touch() and the initializer share the fields
 * wasTouch, x and y.
 */
package com.torvinor;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ParticleShine extends BatchedSpriteParticleSystem{

    long wasTouch;
    final long MAXNOTTOUCH=300;     
    final float SPEED=50;
    float x,y;
    public ParticleShine(float smallSide,ITextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        // Emission rate is 30 to 30 particles per second, with at most 500 alive at once.
        super(new PointParticleEmitter(-1000, -1000), 30, 30, 500 , pTextureRegion, pVertexBufferObjectManager);
        
        // Sizes particles relative to an 800-unit smaller side. For example, smallSide 400 gives
        // koef 0.5, so scale ranges from 0.25 to 2.5.
        float koef=smallSide/800.0f;
        addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(2f));
        addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-SPEED, SPEED, -SPEED, SPEED));
        addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.5f*koef, 5f*koef));

        IParticleInitializer<UncoloredSprite> customParticleInitializer =  new IParticleInitializer<UncoloredSprite>() {
            public void onInitializeParticle(Particle<UncoloredSprite> pParticle) {
                // wasTouch starts at 0, so no particle moves before the first touch. Particles
                // born later than 300 ms after a touch stay near -1000: at ±50 per second for 2 s
                // they drift at most 100 units.
                if((System.currentTimeMillis()-wasTouch)<MAXNOTTOUCH)
                    pParticle.getEntity().setPosition(x,y);
            }

        };
        addParticleInitializer(customParticleInitializer);

    }

    public void touch(float x,float y){
        wasTouch=System.currentTimeMillis();
        this.x=x;
        this.y=y;
    }

    
}
