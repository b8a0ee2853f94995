/* Stand-in for AndEngine's Engine: no renderer; while running it ticks on the main looper about 60 times a second,
 * calling the update handlers and then updating the scene. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public class Engine {
	private static final long FRAME_MILLISECONDS = 1000 / 60;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final SoundManager mSoundManager = new SoundManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float secondsElapsed = (now - mLastTick) / 1000f;
			mLastTick = now;
			for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
				updateHandler.onUpdate(secondsElapsed);
			if (mScene != null)
				mScene.onUpdate(secondsElapsed);
			// In this stub, ticks are reposted on the main looper every 16 ms (1000 / 60 in
			// integer math), whereas AndEngine's Engine runs updates on its own update thread.
			mHandler.postDelayed(this, FRAME_MILLISECONDS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, FRAME_MILLISECONDS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}
}
