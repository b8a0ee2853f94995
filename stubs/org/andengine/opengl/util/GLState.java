/* Stand-in for AndEngine's GLState: there is no OpenGL state here. */
package org.andengine.opengl.util;

public class GLState {
}
