/*
 * Runnable whose run method branches on the type field, and only type 5 does any work. For that
 * type it fades out and hides the number picker and the buzzer text. It fades in the zikr text,
 * shows the picked value and stores it in the AppSettings statics. It then writes the value to the
 * ZIKR row of the current zikr number.
 */
package app.ui;

import android.database.Cursor;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import base.HostActivity;
import app.dua.view.AboutPageFragment;
import app.dua.view.AppSettings;
import app.dua.view.DelayedValueChangeListener;
import app.dua2.DuaDatabase;
import util.ViewUtils;

public final class BackgroundTask implements Runnable {
	
	public final int type;
	public final Object firstData;
	public final Object secondData;
	
	public BackgroundTask(int type, Object firstData, Object secondData) {
		this.type = type;
		this.firstData = firstData;
		this.secondData = secondData;
	}
	
	/**
	 * Arguments arrive in reverse order: the first object becomes secondData and the second
	 * becomes firstData. The boolean is never read.
	 */
	public BackgroundTask(Object object, Object object2, int type, boolean dummy) {
		this.type = type;
		secondData = object;
		firstData = object2;
	}
	
	@Override public final void run() {
		// Any type other than 5 makes run return without effect.
		switch (type) {
		case 5: {
			// For type 5, secondData must be the listener and firstData the picked value as a
			// decimal string, otherwise a cast or parseInt throws.
			DelayedValueChangeListener listener = (DelayedValueChangeListener) secondData;
			AboutPageFragment fragment = listener.fragment;
			int defaultPage = AboutPageFragment.DEFAULT_PAGE;
			NumberPicker numberPicker = (NumberPicker)fragment.getView().findViewById(R.id.numberPicker);
			Animation animationOut = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000L);
			animationOut.setStartOffset(50L);
			animationOut.setFillAfter(false);
			numberPicker.startAnimation(animationOut);
			ImageButton button = (ImageButton) ViewUtils.findView((HostActivity) fragment.getActivity(), R.id.settingBtn);
			button.setImageResource(R.drawable.settingcounter);
			// GONE at once, so the view disappears while its fade-out is still starting.
			numberPicker.setVisibility(View.GONE);
			numberPicker.setClickable(false);
			TextView zikrTextView = (TextView)fragment.getView().findViewById(R.id.buzzerTextView);
			Animation hide = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000L);
			hide.setStartOffset(50L);
			hide.setFillAfter(false);
			zikrTextView.startAnimation(hide);
			zikrTextView.setVisibility(View.GONE);
			zikrTextView.setClickable(false);
			// The variable is reused for the zikr text, which fades in and keeps full opacity
			// because fill-after is true.
			zikrTextView = (TextView)fragment.getView().findViewById(R.id.zikrTextView);
			hide = ViewUtils.fadeAnimation(0.0f, 1.0f, 1000L);
			hide.setStartOffset(50L);
			hide.setFillAfter(true);
			zikrTextView.startAnimation(hide);
			zikrTextView.setVisibility(View.VISIBLE);
			listener.display.setText((String)firstData);
			// Both statics receive the parsed value, e.g. "3" sets ihtizazNumber and buzzer to 3,
			// which the update below writes for the current zikrNumber.
			AppSettings.ihtizazNumber = AppSettings.buzzer = Integer.parseInt((String)firstData);
			DuaDatabase database = fragment.db;
			// The database is opened only for this update and closed once the cursor is closed.
			database.openDatabase();
			Cursor cursor = database.database.rawQuery("UPDATE ZIKR SET Raqam_al_ihtizaz= '" + Integer.valueOf(AppSettings.ihtizazNumber).toString() +  "'  WHERE raqam_al_zikr='" + Integer.valueOf(AppSettings.zikrNumber).toString() + "'", null);
			// Walk the cursor so the update statement is executed
			for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext());
			cursor.close();
			database.closeDatabase();
			return;
		}
		}
	}
	
}
