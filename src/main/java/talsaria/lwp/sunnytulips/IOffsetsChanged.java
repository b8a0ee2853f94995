/*
 * Callback carrying wallpaper scroll offsets across home screens.
 */
package talsaria.lwp.sunnytulips;

public interface IOffsetsChanged {
	void offsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep,
			float pYOffsetStep, int pXPixelOffset, int pYPixelOffset);
}
