/* Stand-in for AndEngine's FillResolutionPolicy: the surface is filled as it is. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
