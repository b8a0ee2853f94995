/*
 * A cloud sprite that drifts sideways by a fixed 0.2 units per update in a randomly chosen
 * direction. It starts at a random x and at a random y between 60% and 100% of the screen height.
 * Once it passes the far edge, it respawns beyond the opposite edge at a new random height.
 */
package com.torvinor;

import com.utils.Utils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteClouds extends Sprite
{

    boolean isMovingRight;    
    final float CLOUD_SPEED=0.2f;
    float scrWidth,scrHeight;
	
	public SpriteClouds(float scrWidth,float scrHeight,float newWidth,float newHeight,ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) 
	{
		super(0 , 0, newWidth,newHeight, pTextureRegion, pVertexBufferObjectManager);		

		this.scrWidth=scrWidth;
		this.scrHeight=scrHeight;
		
		isMovingRight=Utils.getRandomBoolean();
        float y=Utils.RandomFromTo((int)(scrHeight*0.6f), (int)(scrHeight*1.0f));
        float x=0;
		if(isMovingRight)
		{
            // For example, with scrWidth 800 and region width 200, a right-moving cloud starts
            // with x between -1000 and 800.
            x=Utils.RandomFromTo((int)(-1*scrWidth-pTextureRegion.getWidth()), (int)scrWidth);
            
		}else{
            x=Utils.RandomFromTo(0, (int)(pTextureRegion.getWidth()+scrWidth));
		}
		setPosition(x, y);
	}

	/**
	 * The step ignores pSecondsElapsed, so drift speed depends on the frame rate.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) 
	{
	        float x=getX();
	        float y=getY();
		if(isMovingRight)
		{
		    x+=CLOUD_SPEED;		              
		    // Wraps once x minus half the width exceeds scrWidth. The new x lies between
		    // -scrWidth-2·width and -width/2, so the cloud re-enters from the left.
		    if((x-getWidth()/2)>scrWidth)
            {
                 x=Utils.RandomFromTo((int)(scrWidth*-1.0f-getWidth()*2), (int)(getWidth()*-1/2.0f));
                 y=Utils.RandomFromTo((int)(scrHeight*0.6f), (int)(scrHeight*1));
            }
		
		}else{
	           
		     x-=CLOUD_SPEED;                                  
	           // Mirrors the rightward case: the cloud respawns between scrWidth and
	           // scrWidth+2·width.
	           if(x<getWidth()*-1/2.0f)
	            {
	                 x=Utils.RandomFromTo((int)(scrWidth), (int)(scrWidth+(getWidth()*2)));
	                 y=Utils.RandomFromTo((int)(scrHeight*0.6f), (int)(scrHeight*1));       
	            }
		}
		
		setPosition(x, y);
		// The base update still runs, so the sprite's own managed updates continue.
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	
}
