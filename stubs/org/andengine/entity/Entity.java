/* Stand-in for AndEngine's Entity: position (its centre), size, rotation, zIndex, parent and children; it draws nothing. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Entity implements IEntity {
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private IEntity mParent;
	private float mX, mY, mWidth, mHeight, mRotation;
	private int mZIndex;

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public void attachChild(IEntity pEntity) {
		// This stub does not check whether the child already has a parent; AndEngine's attachChild
		// throws IllegalStateException in that case.
		pEntity.setParent(this);
		mChildren.add(pEntity);
	}

	@Override
	public boolean detachChild(IEntity pEntity) {
		pEntity.setParent(null);
		return mChildren.remove(pEntity);
	}

	@Override
	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	@Override
	public void setParent(IEntity pEntity) {
		mParent = pEntity;
	}

	@Override
	public int getChildCount() {
		return mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void sortChildren() {
		Collections.sort(mChildren, Comparator.comparingInt(IEntity::getZIndex));
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	@Override
	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Only the children are updated here; AndEngine's Entity also runs its update handlers and
	 * modifiers.
	 */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IEntity child : new ArrayList<IEntity>(mChildren))
			child.onUpdate(pSecondsElapsed);
	}
}
