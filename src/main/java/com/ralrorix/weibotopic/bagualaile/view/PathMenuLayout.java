/*
 * A ListView that fills itself from R.array.menu_titles as soon as it is inflated.
 */
package com.ralrorix.weibotopic.bagualaile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralrorix.weibotopic.bagualaile.R;

/**
 * The menu: lists the six screens by their titles, in the host's order.
 */
public class PathMenuLayout extends ListView {

	public interface OnGuestListener {
		void onGuest();
	}

	public PathMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Row positions follow the string array order, and MainActivity uses them directly as
		// indexes into its six modules, so the array must have exactly six entries in that order.
		setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, context.getResources()
				.getStringArray(R.array.menu_titles)));
	}
}
