/*
 * Live wallpaper built on AndEngine, with a background sprite sized to the screen height, sun-ray
 * and shine particle layers, and a sound played on touch. The engine calls onCreateEngineOptions,
 * then onCreateResources, which loads textures, then onCreateScene, which builds sprites through
 * LoadResources. Horizontal drags pan a SmoothCamera limited to the background's width, and a
 * quick double tap opens the Prefs screen. A per-frame handler rebuilds textures and sprites when
 * the background preference changes. AtlasesLoad must precede LoadResources, which reads the
 * regions it sets.
 */
package talsaria.lwp.sunnytulips;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.torvinor.ParticleShine;
import com.torvinor.ParticleSunRays;
import com.torvinor.SpriteMovable;
import com.utils.Utils;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.IGameInterface;

public class LiveWallpaperService extends BaseLiveWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener, IOffsetsChanged {

	
	private static final String TAG = "!talsaria.lwp.sunnytulips";

	Sound mSound;

	private SmoothCamera mCamera;
	private Scene mScene;

	HUD mhud = new HUD();

	int screenWidth = 0;
	int screenHeight = 0;

	BitmapTextureAtlas atlasBkg;
	BitmapTextureAtlas atlas1;
	BitmapTextureAtlas atlas2;
	BitmapTextureAtlas atlas3;
	BitmapTextureAtlas atlas4;

	ITextureRegion regionBkg;
	ITextureRegion regionSunRay;
	ITextureRegion regionShine;
	ITextureRegion regionBack;

	Sprite spriteBack;

	ParticleSunRays particleSunRays;
	ParticleShine particleShine;

	// //
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

	}

	/**
	 * Background index whose textures are currently loaded; it is compared with App.prfBkg each
	 * frame to detect a change.
	 */
	int prfBkg;

	
	void smoothMoveSprites(boolean isLeft, float speed) {

		// speed is the drag as a fraction of screen width times 5, so drags under 2% of the width
		// are ignored. Each accepted move shifts the camera target by a fixed 75 pixels, and the
		// SmoothCamera glides there.
		if (speed < 0.1)
			return;

		float cX = mCamera.getCenterX();
		float cY = mCamera.getCenterY();

		float compCount = 75.0f;

		if (isLeft)
			cX += compCount;
		else
			cX -= compCount;

		mCamera.setCenter(cX, cY);

	}

	long lastTouch = 0;

	float mTouchX = 0;
	float mTouchY = 0;

	void playSound() {
		// App.lastPlayingSound is static, so the 10-second gap holds for every instance of this
		// service in the process.
		if (App.playSound
				&& (System.currentTimeMillis() - App.lastPlayingSound) >= App.pauseBetweenPlaying) {
			if (mSound != null) {

				App.lastPlayingSound = System.currentTimeMillis();

				try {
					mSound.play();
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void _onTouch(MotionEvent pSceneTouchEvent) {

		if (pSceneTouchEvent == null)
			return;

		// Left edge of the visible area in scene coordinates; with the camera centred at 615 on a
		// 1080-wide screen this is 75.
		float cX = mCamera.getCenterX() - screenWidth / 2;

		// Every touch action, not only down, reaches the shine layer, with x shifted by the
		// camera's left edge and y measured from the bottom of the screen.
		if (particleShine != null)
			particleShine.touch(pSceneTouchEvent.getX() + cX, screenHeight
					- pSceneTouchEvent.getY());

		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {

			mTouchX = pSceneTouchEvent.getX();
			mTouchY = pSceneTouchEvent.getY();

			playSound();

			long curTime = System.currentTimeMillis();

			// A down within 300 ms of the one stored in lastTouch opens Prefs when double tap is
			// enabled; otherwise this tap becomes the new reference.
			if ((curTime - lastTouch) > 1 && (curTime - lastTouch) < 300
					&& App.prfDoubleTap) {

				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.setClass(getApplicationContext(), Prefs.class);
				// Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				getApplicationContext().startActivity(intent);
			} else {
				lastTouch = curTime;
			}

		} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {

			float x = pSceneTouchEvent.getX();
			float y = pSceneTouchEvent.getY();

			// On a 1080-wide screen a 54-pixel move left gives sx = -54 and speed 0.25, so the
			// camera target moves 75 pixels right.
			float sx = x - mTouchX;

			if (sx < 0) {
				smoothMoveSprites(true, ((sx / screenWidth) * (-1)) * 5);

			} else {
				smoothMoveSprites(false, (sx / screenWidth) * (5));

			}

			mTouchX = x;
			mTouchY = y;

		}

		super._onTouch(pSceneTouchEvent);

	}

	@Override
	public void offsetsChanged(float pXOffset, float pYOffset,
			float pXOffsetStep, float pYOffsetStep, int pXPixelOffset,
			int pYPixelOffset) {

	}

	public void _onOffsetsChanged(float pXOffset, float pYOffset,
			float pXOffsetStep, float pYOffsetStep, int pXPixelOffset,
			int pYPixelOffset) {

		if (pXOffsetStep != 0) {
			// A step of 0.25 gives 5 home screens, and an offset of 0.5 then gives current screen
			// 2; a zero step leaves both unchanged.
			homeScreensCount = (int) (1 / pXOffsetStep) + 1;
			currentScreen = (int) (pXOffset / pXOffsetStep);
		}

		if (previousScreenOffset == -1) {
			previousScreenOffset = pXOffset;
		}

	}

	float previousScreenOffset = -1;
	int homeScreensCount = 0;
	int currentScreen = 0;
	boolean firstOnSurfaceChanged = true;

	void getScreenWidthHeight() {

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		wm.getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	void LoadResources(boolean isRecreate) {

		// On recreate the old layers are detached first, so the scene never holds two copies of a
		// layer.
		if (isRecreate) {

			if (spriteBack != null) {
				spriteBack.detachSelf();
				spriteBack = null;
			}

			if (particleSunRays != null)
			{
				particleSunRays.detachSelf();
				particleSunRays = null;
			}

			if (particleShine != null) {
				particleShine.detachSelf();
				particleShine = null;
			}
		}

		// BackGround
		float height = screenHeight;
		// Keeps the background's aspect ratio at full screen height, so a 1280x853 region on a
		// 1920-tall screen becomes about 2881 wide; anything narrower is stretched to the screen
		// width.
		float width = Utils.proportionalF(regionBack.getHeight(), height,
				regionBack.getWidth());

		if (width < screenWidth)
			width = screenWidth;

		spriteBack = new SpriteMovable(screenWidth, screenWidth / 2,
				screenHeight / 2,
				width, height, regionBack, getVertexBufferObjectManager());
		
		
		spriteBack.setZIndex(0);
		mScene.attachChild(spriteBack);
		
		mCamera.setBoundsEnabled(true);
		// The bounds cover the background sprite's horizontal extent, and both vertical bounds sit
		// at half the screen height.
		mCamera.setBounds(spriteBack.getX() - spriteBack.getWidth() / 2,
				screenHeight / 2, spriteBack.getX() + spriteBack.getWidth()
						/ 2, screenHeight / 2);

		// SunRays
		particleSunRays = new ParticleSunRays(screenWidth, screenHeight,
				regionSunRay, getVertexBufferObjectManager());

		particleSunRays.setZIndex(250);

		mScene.attachChild(particleSunRays);

		// Shines
		float elem_size = screenHeight;

		if (screenWidth < elem_size)
			elem_size = screenWidth; 
		
		particleShine = new ParticleShine(elem_size, regionShine,
				getVertexBufferObjectManager());

		particleShine.setZIndex(500);

		mScene.attachChild(particleShine);

		// Z-indexes 0, 250 and 500 only take effect after sortChildren, which puts the background
		// first, then the rays, then the shines on top.
		mScene.sortChildren();

	}

	void AtlasesLoad(boolean isRecreate) {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		if (isRecreate) {

			if (spriteBack != null) {
				spriteBack.detachSelf();
				spriteBack = null;
			}

			if (particleSunRays != null)
			{
				particleSunRays.detachSelf();
				particleSunRays = null;
			}

			if (particleShine != null) {
				particleShine.detachSelf();
				particleShine = null;
			}

			// Unloading releases the GPU textures. atlas3 and atlas4 are released here if they are
			// set, although this method never creates them.
			if (atlasBkg != null) {

				atlasBkg.unload();
				atlasBkg.clearTextureAtlasSources();
				atlasBkg = null;
			}

			if (atlas1 != null) {
				atlas1.unload();
				atlas1.clearTextureAtlasSources();
				atlas1 = null;
			}
			if (atlas2 != null) {
				atlas2.unload();
				atlas2.clearTextureAtlasSources();
				atlas2 = null;
			}
			if (atlas3 != null) {
				atlas3.unload();
				atlas3.clearTextureAtlasSources();
				atlas3 = null;
			}
			if (atlas4 != null) {
				atlas4.unload();
				atlas4.clearTextureAtlasSources();
				atlas4 = null;
			}
		}

		prfBkg = App.prfBkg; // задняя картинка

		// The 1280x853 atlas must hold the whole background image; the file comes from the
		// preference, so prfBkg 2 loads back2.jpg.
		atlasBkg = new BitmapTextureAtlas(getTextureManager(), 1280, 853,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionBack = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasBkg, this, "back"
						+ Integer.toString(prfBkg) + ".jpg", 0, 0);
		atlasBkg.load();

		atlas1 = new BitmapTextureAtlas(getTextureManager(), 512, 8,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionSunRay = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas1, this, "sun.png", 0, 0);
		atlas1.load();

		atlas2 = new BitmapTextureAtlas(getTextureManager(), 32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionShine = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas2, this, "elem.png", 0, 0);

		atlas2.load();

	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback) {

		// Preferences load before textures because AtlasesLoad picks the background from
		// App.prfBkg.
		App.OnStart(getApplicationContext());
		App.getCommonOptions(getApplicationContext());

		getScreenWidthHeight();

		AtlasesLoad(false);

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {

		// Matches the index AtlasesLoad just used, so the handler below reloads only on a real
		// change.
		prfBkg = App.prfBkg;

		// used only as a periodic hook to reload the background when the preference changes
		mEngine.registerUpdateHandler(new FPSLogger() {

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Runs every frame, but getCommonOptions reads preferences at most once every 5
				// seconds, so a new background appears within about that time.
				App.getCommonOptions(LiveWallpaperService.this);

				if (prfBkg != App.prfBkg) {

					// Textures are rebuilt before sprites because LoadResources reads the regions
					// that AtlasesLoad sets.
					AtlasesLoad(true);
					LoadResources(true);

				}
			}

			@Override
			public void reset() {
			}

		});

		mScene = new Scene();

		LoadResources(false);

		SoundFactory.setAssetBasePath("sfx/");

		try {
			mSound = SoundFactory.createSoundFromAsset(getSoundManager(), this,
					"sound.ogg");
		} catch (IOException e) {
			// A missing or unreadable sound file leaves mSound null, and playSound then does
			// nothing.
			mSound = null;
		}

		pOnCreateSceneCallback.onCreateSceneFinished(mScene);

	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		Log.d(TAG, "onCreateEngineOptions");

		getScreenWidthHeight();

		// The camera covers the whole screen; the last three arguments are SmoothCamera's maximum
		// x velocity, y velocity and zoom change, which make panning gradual.
		mCamera = new SmoothCamera(0, 0, screenWidth, screenHeight, 35f, 35f,
				5.0f);
		mCamera.setCenter(screenWidth / 2, screenHeight / 2);
		mCamera.setResizeOnSurfaceSizeChanged(true);
		mCamera.setHUD(mhud);
		mhud.setPosition(0, 0);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), mCamera);

		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;
	}

	@Override
	public void onSurfaceChanged(GLState pGLState, final int pWidth,
			final int pHeight) {

		// Layers are rebuilt only when the size actually changes, for example on rotation, while
		// the camera is recentred every time.
		if (screenWidth != pWidth || screenHeight != pHeight) {
			screenWidth = pWidth;
			screenHeight = pHeight;
			LoadResources(true);
		}

		mCamera.setSurfaceSize(0, 0, pWidth, pHeight);
		mCamera.setCenter(screenWidth / 2, screenHeight / 2);
		mhud.setPosition(0, 0);

		super.onSurfaceChanged(pGLState, pWidth, pHeight);

	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {

		Log.d(TAG, "onPopulateScene");

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

}
