package com.app.cobweb.aldua;

import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app in its host and prints what the home screen shows (mvn -q test -Dtest=StartHome). */
@RunWith(RobolectricTestRunner.class)
public class StartHome {

	@Test
	public void start() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		shadowOf(getMainLooper()).idle();
		ActionBar bar = home.getSupportActionBar();
		System.out.println("Bar: " + home.getTitle() + (bar.getCustomView() == null ? "" : " " + texts(bar.getCustomView())));
		ListView list = home.findViewById(R.id.listview_product);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println("Row " + (i + 1) + ": " + texts(list.getAdapter().getView(i, null, list)));
		}
	}

	private static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString().trim();
		}
		StringBuilder texts = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String text = texts(((ViewGroup) view).getChildAt(i));
				texts.append(texts.length() > 0 && !text.isEmpty() ? " " : "").append(text);
			}
		}
		return texts.toString();
	}
}
