/*
 * Keeps a list of each entity attached through attachChild, so that _freeEntities can detach all
 * of them from the scene in one call and then clear the list.
 */
package com.torvinor;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;

public class MScene extends Scene
{
    ArrayList<IEntity> entities=new ArrayList<IEntity>();

	public MScene() {

	}

	@Override
	public void attachChild (IEntity pEntity ) throws IllegalStateException
	{
		super.attachChild(pEntity);

		entities.add(pEntity);

	}

	public void _freeEntities()
	{
		for (IEntity entInstance : entities) {
			entInstance.detachSelf();
		}
		entities.clear();		
	}
}
