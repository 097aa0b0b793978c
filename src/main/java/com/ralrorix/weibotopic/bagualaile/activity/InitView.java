/*
 * Groups three no-argument callbacks that a screen implements to set itself up.
 */
package com.ralrorix.weibotopic.bagualaile.activity;

/**
 * The three steps a screen runs in order when it is built: find its views, wire them, fill them.
 */
public interface InitView {

	void getViews();

	void setListeners();

	void init();
}
