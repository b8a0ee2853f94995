/* Stand-in for AndEngine's HUD: a scene that the camera shows above the game's scene. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
