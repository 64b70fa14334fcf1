/*
 * A static image drawn from a rectangle of a shared texture. Load builds the region. sprPosition
 * must be assigned before setPosition or DrawSprite is called. DrawSprite then draws with y
 * measured downward from the top of an 800 px tall space.
 */
package com.cysarel.treasuresmaya;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class SpriteTexture {

    private static int height = 800; // Screen height for coordinate transform



    // Sprite class properties
    
    //Current x, y position

    public Vector2 sprPosition;
    
    public Texture texture;
	
	public TextureRegion region;
	
	public Rectangle sprRec;

    //creates sprite region from the texture
    public void Load(Texture texture, int x, int y, int width, int
    		height)
    {
		this.texture=texture;
		region = new TextureRegion(this.texture,x,y,width,height);

	}

    public void DrawSprite(TreasuresCon game, SpriteBatch sprBatch)
    {

            // y is flipped into the batch's y-up space. A position y of 100 with a 50 px region
            // draws at 800 - 100 - 50 = 650.
            game.batch.draw(region, sprPosition.x, height -
                    sprPosition.y - region.getRegionHeight());
    }
    
    /**
     * Changes the existing vector in place, so anything holding the same Vector2 sees the new
     * position.
     */
    public void setPosition(int newX, int newY) {
    		sprPosition.x = newX;
    		sprPosition.y = newY;	
    	}

    
    public int getWidth()
    {
        return region.getRegionWidth();
    }


    // returns height of current Sprite frame

    public int getHeight()
    {
        return  region.getRegionHeight();
    }
    
    public int getX() {
		return (int) sprPosition.x;
	}

	public int getY() {
		return (int) sprPosition.y;
	}
}
