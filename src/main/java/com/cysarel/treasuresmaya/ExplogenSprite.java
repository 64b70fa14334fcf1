/*
 * Plays a one-shot explosion animation cut from a sprite sheet. Load must run first: it splits the
 * sheet into equal frames and builds a timed animation. The caller must also set sprPosition
 * before calling DrawSprite. Each draw advances time by the frame delta. After more than one
 * second the sprite is parked off screen and explobool is cleared, so later draws do nothing until
 * the caller sets explobool and a position again.
 */
package com.cysarel.treasuresmaya;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class ExplogenSprite {

    private static int height = 480; // Screen height for coordinate transform

    private int FRAME_COLS;
    private int FRAME_ROWS;
    public int srcWidth;
    public int srcHeight;
    public float speed;
    private float stateTime;
    public boolean explobool = true;

    Texture spriteSheet;
    Animation<TextureRegion> spriteAnimation;		//libgdx animation
    TextureRegion[] spriteFrames;
    TextureRegion currentFrame;
    
    // Sprite class properties
    
    //Current x, y position

    public Vector2 sprPosition;


    //creates sprite animation
    public void Load(String filename, int cols, int rows, int srcWidth, int
            srcHeight, float speed)
    {
        this.speed = speed;
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;
        FRAME_COLS = cols;
        FRAME_ROWS = rows;

        spriteSheet = new Texture(Gdx.files.internal(filename));

        // Frame size is the sheet size minus the srcWidth or srcHeight margin, divided by the
        // frame count. For example, a 650 px wide sheet with srcWidth 10 and 5 columns gives 128
        // px frames.
        TextureRegion[][] tmp = TextureRegion.split(spriteSheet,
                (spriteSheet.getWidth() - this.srcWidth) / FRAME_COLS,
                (spriteSheet.getHeight() - this.srcHeight) / FRAME_ROWS
        );


        // Frames are copied row by row, left to right, so the animation plays in the sheet's
        // reading order.
        spriteFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        int index = 0;
        for (int i = 0; i < FRAME_ROWS; i++)
        {
            for (int j = 0; j < FRAME_COLS; j++)
            {
                spriteFrames[index++] = tmp[i][j];
            }
        }
        // speed is how long each frame is shown, in seconds.
        spriteAnimation = new Animation<>(this.speed, spriteFrames);
        spriteAnimation.setPlayMode(Animation.PlayMode.NORMAL);
        stateTime = 0f;

    }
    //end of fun Load

    public void DrawSprite(TreasuresCon game, SpriteBatch sprBatch)
    {
        if (explobool == true)
        {
            stateTime += Gdx.graphics.getDeltaTime();

            currentFrame = spriteAnimation.getKeyFrame(
                    stateTime, true);

            // Converts the y-down position to the batch's y-up space. With y 100 and a 64 px
            // frame, the sprite is drawn at 480 - 100 - 64 = 316.
            game.batch.draw(currentFrame, sprPosition.x, height -
                    sprPosition.y - currentFrame.getRegionHeight());
           // After one second the explosion is moved off screen and stops
           if (stateTime > 1)
           {
            	sprPosition= new Vector2(-1100, -1100);
            	stateTime=0f;
            	explobool= false;
            }

        }

    }
    
    public int getWidth()
    {
        return (spriteSheet.getWidth() - srcWidth) / FRAME_COLS;
    }


    // returns height of current Sprite frame

    public int getHeight()
    {
        return  (spriteSheet.getHeight() - srcHeight) / FRAME_ROWS;
    }
    
    public int getX() {
		return (int) sprPosition.x;
	}

	public int getY() {
		return (int) sprPosition.y;
	}
}
