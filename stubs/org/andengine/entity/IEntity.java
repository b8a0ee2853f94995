/* Stand-in for AndEngine's IEntity: a node of the scene's tree. */
package org.andengine.entity;

public interface IEntity {
	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	void setParent(IEntity pEntity);

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	float getX();

	float getY();

	int getZIndex();

	void onUpdate(float pSecondsElapsed);
}
