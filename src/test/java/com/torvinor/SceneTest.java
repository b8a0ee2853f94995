/*
 * Unit tests for scene entities, driven by calling onUpdate with fixed frame times rather than by
 * a running engine. They check that a SpriteMovable's children slide with a step that shrinks each
 * frame and then stop, that a SpriteClouds cloud leaving one side comes back at a random spot on
 * the other, that MScene frees its children, and that the sun-ray particle system spawns rays that
 * turn a fixed amount per frame.
 */
package com.torvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;

/** The scene parts, updated frame by frame as the engine does. */
public class SceneTest {

	/**
	 * Texture region of the given size, so the entities can be built without a real texture.
	 */
	static ITextureRegion region(final float width, final float height) {
		return new ITextureRegion() {
			public float getWidth() {
				return width;
			}

			public float getHeight() {
				return height;
			}
		};
	}

	@Test
	public void spriteMovableChildrenGlideWithDecayingSpeedAndStopAtTheEdges() {
		SpriteMovable back = new SpriteMovable(320, 160, 235, 705, 470, null, null);
		Sprite wide = new Sprite(320, 235, 640, 470, null, null);
		Sprite wider = new Sprite(480, 235, 960, 470, null, null);
		back.addChildSprite(wide, 10);
		back.addChildSprite(wider, 1);

		// After move(true), each frame moves a child left by its speed, and the step shrinks by 1%
		// per frame: wide goes 320 to 310 to 300.1 (steps 10 and 9.9), and wider goes 480 to 479
		// to 478.01 (steps 1 and 0.99).
		back.move(true);
		back.onUpdate(0.016f);
		assertEquals(310, wide.getX(), 0.001f);
		assertEquals(479, wider.getX(), 0.001f);
		back.onUpdate(0.016f);
		assertEquals(300.1f, wide.getX(), 0.001f);
		assertEquals(478.01f, wider.getX(), 0.001f);
		for (int i = 0; i < 300; i++)
			back.onUpdate(0.016f);
		// With steps 10, 9.9 and so on, wide could travel up to 1000 in total, so ending at
		// exactly 0 shows it was held there.
		assertEquals(0, wide.getX(), 0.001f);
		assertEquals(429.5f, wider.getX(), 0.1f);
		// Wider ends near 429.5, and one more frame leaves it in place, so it has stopped.
		float stopped = wider.getX();
		back.onUpdate(0.016f);
		assertEquals(stopped, wider.getX(), 0);

		// Moving back the other way returns wide to its starting 320.
		back.move(false);
		for (int i = 0; i < 300; i++)
			back.onUpdate(0.016f);
		assertEquals(320, wide.getX(), 0.001f);
	}

	@Test
	public void spriteCloudsComeBackInFromTheOtherSide() {
		SpriteClouds cloud = new SpriteClouds(320, 470, 100, 50, region(100, 50), null);
		cloud.isMovingRight = true;
		cloud.setPosition(300, 400);
		// One 0.016 s frame moves the cloud 0.2 to the right and leaves y unchanged.
		cloud.onUpdate(0.016f);
		assertEquals(300.2f, cloud.getX(), 0.001f);
		assertEquals(400, cloud.getY(), 0.001f);

		// At 370 the cloud has gone past the right side, so the next frame puts it to the left,
		// between -520 and -50, at a new height between 282 and 470.
		cloud.setPosition(370, 400);
		cloud.onUpdate(0.016f);
		assertTrue(cloud.getX() >= -520 && cloud.getX() < -50);
		assertTrue(cloud.getY() >= 282 && cloud.getY() < 470);

		cloud.isMovingRight = false;
		// A cloud moving left past the left side re-enters between 320 and 520.
		cloud.setPosition(-50, 400);
		cloud.onUpdate(0.016f);
		assertTrue(cloud.getX() >= 320 && cloud.getX() < 520);
	}

	@Test
	public void mSceneFreesEveryAttachedEntity() {
		MScene scene = new MScene();
		IEntity first = new Entity(), second = new Entity();
		scene.attachChild(first);
		scene.attachChild(second);

		scene._freeEntities();
		assertEquals(0, scene.getChildCount());
		// False here means first no longer has a parent to detach it from.
		assertFalse(first.detachSelf());
	}

	@Test
	public void sunRaysRiseFromTheEmitterAndTurnEveryFrame() {
		ParticleSunRays rays = new ParticleSunRays(320, 470, region(512, 8), null);
		Scene scene = new Scene();
		scene.attachChild(rays);
		// Half-second frames are stepped until the emitter has spawned at least one ray.
		while (rays.getChildCount() == 0)
			scene.onUpdate(0.5f);

		Sprite ray = (Sprite) rays.getChildByIndex(0);
		// The ray appears at (160, 570), not at the (320, 470) passed to the constructor.
		assertEquals(160, ray.getX(), 0.001f);
		assertEquals(570, ray.getY(), 0.001f);
		float rotation = ray.getRotation();
		scene.onUpdate(0.016f);
		// A 0.016 s frame adds exactly 0.03 to the ray's rotation.
		assertEquals(rotation + 0.03f, ray.getRotation(), 0.0001f);
	}
}
