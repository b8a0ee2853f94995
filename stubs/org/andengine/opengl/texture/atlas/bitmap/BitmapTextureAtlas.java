/* Stand-in for AndEngine's BitmapTextureAtlas: nothing is loaded into video memory here. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}

	public void load() {
	}

	public void unload() {
	}

	public void clearTextureAtlasSources() {
	}
}
