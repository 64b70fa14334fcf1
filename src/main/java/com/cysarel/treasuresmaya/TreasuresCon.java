/*
 * Game root that owns the shared SpriteBatch and BitmapFont, which screens and sprites reach
 * through its package-level fields. When created it opens TreasuresGame. It keeps the ad request
 * handler from its host for screens to fetch with getHandler, and frees the batch and font on
 * dispose.
 */
package com.cysarel.treasuresmaya;

import android.content.res.AssetManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TreasuresCon extends Game {

	  SpriteBatch batch;
	  BitmapFont font;
	
	private IActivityRequestHandler myRequestHandler;
	FileIO fileIO;
	
	private static final AssetManager ASSET_MANAGER = null;
	
	
	public TreasuresCon(IActivityRequestHandler handler)
	{
		
		this.myRequestHandler = handler;
	}

	public IActivityRequestHandler getHandler()
	{
		return myRequestHandler;
	}
	
	@Override
	  public void create() {
	      batch = new SpriteBatch ();
	      font = new BitmapFont ();
	      fileIO = new AndroidFileIO(getAssets());
	      this.setScreen (new TreasuresGame (this));
	  }

	private AssetManager getAssets() {
		return ASSET_MANAGER;
	}

	@Override
	public void render () {
		super.render();
		
	}
	
	@Override
	public void dispose () {
		batch.dispose();
		font.dispose();
	}
	
	public FileIO getFileIO()
	{
		return fileIO;
	}

	
}
