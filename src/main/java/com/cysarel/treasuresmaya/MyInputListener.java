/*
 * Records the latest touch down, drag and up points in a 480 by 800 space scaled by zoom, and
 * flags a Back key press in keybool. Callers poll these public fields. Touch events return false,
 * so other processors still receive them.
 */
package com.cysarel.treasuresmaya;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;

public class MyInputListener implements InputProcessor {
	public boolean keybool = false;
	public int key = 0;
	
	// Touch coordinates
	// touch down
	public int xDown = 0;
	public int yDown = 0;

	// touch up
	public int xUp = 0;
	public int yUp = 0;

	// touch dragged
	public int xDragged = 0;
	public int yDragged = 0;

	/**
	 * Screen size is read once when the listener is built. Gdx.graphics must exist by then, and
	 * later resizes are not picked up.
	 */
	private int SCREEN_HEIGHT = Gdx.graphics.getHeight();
	private int SCREEN_WIDTH = Gdx.graphics.getWidth();
	
	public float zoom = 1f;

	//
	// Keyboard callbacks
	//
	public boolean keyDown(int keyCode) {

		// Back is consumed, and nothing here clears keybool afterwards, so the caller must reset
		// it.
		if (keyCode == Keys.BACK) {
			keybool = true;
			return true;
		}

		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean keyUp(int keyCode) {
		return false;
	}

	//
	// Touch callbacks
	//
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Example: on a 1080 px wide screen at zoom 1, x 540 maps to 540 / 1080 × 480 = 240.
		xDown = (int) (((float) x / SCREEN_WIDTH) * 480.0f * zoom);
		yDown = (int) (((float) y / SCREEN_HEIGHT) * 800.0f * zoom);
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		xDragged = (int) (((float) x / SCREEN_WIDTH) * 480.0f * zoom);
		yDragged = (int) (((float) y / SCREEN_HEIGHT) * 800.0f * zoom);
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		xUp = (int) (((float) x / SCREEN_WIDTH) * 480.0f * zoom);
		yUp = (int) (((float) y / SCREEN_HEIGHT) * 800.0f * zoom);
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
