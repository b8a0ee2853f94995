/* Stand-in for AndEngine's TextureManager: there are no textures in video memory here. */
package org.andengine.opengl.texture;

public class TextureManager {
}
