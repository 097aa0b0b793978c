/*
 * A ViewFlipper subclass that can be inflated from layout XML, plus the callback a screen uses to
 * ask for the menu.
 */
package com.ralrorix.weibotopic.bagualaile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The host's root view: child 0 holds the current screen, child 1 the menu.
 */
public class PathFlipperLayout extends ViewFlipper {

	/**
	 * MainActivity implements this by showing child 1.
	 */
	public interface OnOpenListener {
		void open();
	}

	public PathFlipperLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
