/*
 * Holds up to five child sprites, each with its own speed factor, and slides them horizontally
 * with a decaying velocity after move() is called. Children added past five are ignored. Each
 * update moves every child by its speed, lowers the speed by a hundredth of the factor, and clamps
 * the child at the screen-edge limits.
 */
package com.torvinor;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteMovable extends Sprite
{
	final int MAX_CHILD_COUNT=5;
	final float speedAtenKoef=100.0f;    
	float screenWidth;
	int curChildsCount=0; 
	float[] speedKoef=new float[MAX_CHILD_COUNT];
	float[] speed=new float[MAX_CHILD_COUNT];
	Sprite[] childs=new Sprite[MAX_CHILD_COUNT];


	public SpriteMovable(float screenWidth,float pX, float pY, float pWidth,float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) 
	{
		super(pX, pY, pWidth,pHeight, pTextureRegion, pSpriteVertexBufferObject);		
		this.screenWidth=screenWidth;
	}

	/**
	 * Fills slots in order. That order matters for zeroSpeeds, and the factor is both the starting
	 * speed per update and, divided by 100, the deceleration.
	 */
	public void addChildSprite(Sprite newSprite,float pSpeedKoef)
	{
		if(curChildsCount<MAX_CHILD_COUNT)
		{	        	    	
			speed[curChildsCount]=0;
			speedKoef[curChildsCount]=pSpeedKoef;

			childs[curChildsCount]=newSprite;

			curChildsCount++;
		}
	}    

	/**
	 * Restarts every child at full speed, negative for left, even if it is already moving.
	 */
	public void move(boolean isLeft)
	{
	    for (int c=0;c<curChildsCount;c++)
        {		    
			if(isLeft)
			    speed[c]=-speedKoef[c];
			else
			    speed[c]=speedKoef[c];
        }
	}

	protected void onManagedUpdate(final float pSecondsElapsed) 
	{        
        for (int c=0;c<curChildsCount;c++)
        {
        	if(speed[c]!=0)
        	{           
        		// For example, factor 5 gives a deceleration of 0.05. Speeds then run 5, 4.95, …
        		// down to 0.05, moving the child about 252 units over 100 updates.
        		float speedAten=speedKoef[c]/speedAtenKoef;

        		// Проверка минимального значения
        		if((speed[c]>-1*speedAten) && (speed[c]<speedAten))
        			speed[c]=0;

        		float x=childs[c].getX();
        		float y=childs[c].getY();

        		x+=speed[c];

        		// Уменьшение скорости
        		if(speed[c] > 0) speed[c]-=speedAten; 
        		else
        			speed[c]+=speedAten;

        		// Проверка границ                
        		if((speed[c]<0) && ((childs[c].getWidth()/2.0f)+x<screenWidth)) 
        		{
        			// When moving left, x is held so that x plus half the width does not fall
        			// below screenWidth. The rightward check below holds x minus half the width at
        			// or under 0.
        			x=screenWidth-childs[c].getWidth()/2.0f; 
        			zeroSpeeds(c);
        		}
        		if((speed[c]>0) && (x-(childs[c].getWidth()/2.0f)>0)) 
        		{
        			x=childs[c].getWidth()/2.0f; 
        			zeroSpeeds(c);
        		} 

        		// Сохранение
        		childs[c].setPosition(x, y);
        	}
        }		
	}

	/**
	 * Stops the given child and every child added before it; later children keep their speeds.
	 */
	protected void zeroSpeeds(int curchild)
	{
		for(int i=0;i<=curchild;i++)
		{
			speed[i]=0;
		}
	}
}
