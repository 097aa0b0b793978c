/*
 * Runs MainActivity through a full create, start and resume under Robolectric, with native
 * graphics at a 360x640dp xhdpi size. It then walks the decor view to print every visible
 * non-empty text, and renders the same view into a PNG.
 */
package com.ralrorix.weibotopic.bagualaile;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrorix.weibotopic.bagualaile.activity.MainActivity;

/**
 * Starts the app as its launcher would (mvn -q test -Dtest=Launch), prints the texts it shows and
 * draws the screen to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

	@Test
	public void launch() throws Exception {
		// setupActivity drives the activity until it is visible, so layout has run and the decor
		// view has a real width and height for the bitmap.
		View root = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
		print(root);
		// At xhdpi (2x), a 360x640dp screen gives a bitmap of about 720x1280 pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the stream throws if the target
		// folder is missing.
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			// The quality argument of 100 has no effect on PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/launch.png");
	}

	/**
	 * Walks depth-first. A view that is not shown is skipped along with its whole subtree, since
	 * isShown also checks its ancestors.
	 */
	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
