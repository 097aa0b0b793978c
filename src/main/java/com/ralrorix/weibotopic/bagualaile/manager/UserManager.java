/*
 * Holds process-wide user flags in a lazily created singleton. Nothing is saved, so each new
 * process starts as a guest with isFirst at 0.
 */
package com.ralrorix.weibotopic.bagualaile.manager;

/**
 * The signed-in state and the first-use tip, kept in memory.
 */
public class UserManager {

	private static UserManager instance;

	/**
	 * True until the user signs in.
	 */
	private boolean isGuest = true;

	/**
	 * 0 until the menu has been opened once, then 1.
	 */
	private int isFirst;

	/**
	 * Creates the instance on the first call and returns that same object afterwards, so callers
	 * that need a fresh state must reset its fields.
	 */
	public static UserManager getInstance() {
		if (instance == null) {
			instance = new UserManager();
		}
		return instance;
	}

	public boolean isGuest() {
		return isGuest;
	}

	public void setGuest(boolean isGuest) {
		this.isGuest = isGuest;
	}

	public int getIsFirst() {
		return isFirst;
	}

	public void setIsFirst(int isFirst) {
		this.isFirst = isFirst;
	}
}
