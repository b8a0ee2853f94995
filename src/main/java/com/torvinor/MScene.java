package com.torvinor;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;

public class MScene extends Scene
{
    ArrayList<IEntity> entitities=new ArrayList<IEntity>();

	public MScene() {

	}

	@Override
	public void attachChild (IEntity pEntity ) throws IllegalStateException
	{
		super.attachChild(pEntity);

		entitities.add(pEntity);

	}

	public void _freeEntities()
	{
		for (IEntity entInstance : entitities) {
			entInstance.detachSelf();
		}
		entitities.clear();		
	}
}
