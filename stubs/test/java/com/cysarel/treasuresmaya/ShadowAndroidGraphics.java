/*
 * Stand-in for the device's GPU under Robolectric, which has no EGL: the device reports OpenGL
 * ES 2.0.
 */
package com.cysarel.treasuresmaya;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
