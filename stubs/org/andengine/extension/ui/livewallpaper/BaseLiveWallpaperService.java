/* Stand-in for AndEngine's live-wallpaper extension (the maker's build, with the _onTouch and _onOffsetsChanged hooks):
 * a WallpaperService whose wallpaper engine creates the game on the first surface, runs its frames while visible
 * and hands on surface sizes, touches and offsets. No renderer: nothing is drawn. */
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.IOException;

import org.andengine.audio.sound.SoundManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	protected org.andengine.engine.Engine mEngine;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final GLState mGLState = new GLState();

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = new org.andengine.engine.Engine(onCreateEngineOptions());
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public SoundManager getSoundManager() {
		return mEngine.getSoundManager();
	}

	public void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight) {
	}

	public void _onTouch(MotionEvent pSceneTouchEvent) {
	}

	public void _onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset,
			int pYPixelOffset) {
	}

	@Override
	public Engine onCreateEngine() {
		return new Engine() {
			@Override
			public void onSurfaceCreated(SurfaceHolder pSurfaceHolder) {
				super.onSurfaceCreated(pSurfaceHolder);
				if (mEngine.getScene() == null)
					onCreateResources(() -> onCreateScene(pScene -> {
						mEngine.setScene(pScene);
						try {
							onPopulateScene(pScene, () -> { });
						} catch (IOException e) {
							throw new IllegalStateException(e);
						}
					}));
			}

			@Override
			public void onSurfaceChanged(SurfaceHolder pSurfaceHolder, int pFormat, int pWidth, int pHeight) {
				super.onSurfaceChanged(pSurfaceHolder, pFormat, pWidth, pHeight);
				// Each call passes the one GLState this service made, which holds nothing, whereas
				// AndEngine's renderer passes the GL state it draws with.
				BaseLiveWallpaperService.this.onSurfaceChanged(mGLState, pWidth, pHeight);
			}

			@Override
			public void onVisibilityChanged(boolean pVisible) {
				if (pVisible)
					mEngine.start();
				else
					mEngine.stop();
			}

			@Override
			public void onTouchEvent(MotionEvent pEvent) {
				_onTouch(pEvent);
			}

			@Override
			public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset,
					int pYPixelOffset) {
				_onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
			}
		};
	}
}
