package app.ui;

import android.database.Cursor;
import android.graphics.Typeface;
import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.app.x_2;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

import app.billing.BroadcastManager;
import app.billing.ButtonClickHandler;
import app.billing.ConsumeListener;
import app.billing.PurchaseListener;
import app.billing.model.HostActivity;
import app.billing.model.ResultHolder;
import app.common.ResultCallback;
import app.dua.ui.FontCallbackHolder;
import app.dua.ui.FontHolder;
import app.dua.view.AboutPageFragment;
import app.dua.view.AppSettings;
import app.dua.view.DelayedValueChangeListener;
import app.dua2.DuaDatabase;
import app.events.BillingEvents;
import app.util.ViewHelper;
import app.util.ViewUtils;
import g0.i_2;
import app.billing.b_2;

/**
 * One Runnable covering several unrelated jobs: type selects the job, and what firstData and
 * secondData hold depends on that type.
 */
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
	 * Type 0: the view goes in firstData and the behavior in secondData; the boolean only selects
	 * this constructor.
	 */
	public BackgroundTask(SwipeDismissBehavior swipeDismissBehavior, View child, boolean dummy) {
		type = 0;
		secondData = swipeDismissBehavior;
		firstData = child;
	}
	
	/**
	 * Argument order is swapped on storage: object becomes secondData and object2 becomes
	 * firstData.
	 */
	public BackgroundTask(Object object, Object object2, int type, boolean dummy) {
		this.type = type;
		secondData = object;
		firstData = object2;
	}
	
	@Override public final void run() {
		switch (type) {
		case 0: {
			SwipeDismissBehavior behavior = (SwipeDismissBehavior) secondData;
			// Re-post itself while the drag helper is still settling the view
			boolean continueSettling = behavior.a != null && behavior.a.continueSettling();
			// Repeats once per animation frame until settling ends; a null behavior.a ends the
			// loop at once.
			if (continueSettling) {
				ViewHelper.postOnAnimation((View) firstData, this);
			}
			return;
		}
		case 1: {
			b_2 client = (b_2) firstData;
			PurchaseListener listener = (PurchaseListener) secondData;
			x_2 listener2 = client.sender;
			// Purchase and consume (case 2) both report the shared ButtonClickHandler.result;
			// their messages differ only in the second code, 3 versus 8.
			i_2 result = ButtonClickHandler.result;
			listener2.f(BillingEvents.createMessage(24, 3, result));
			listener.onResult(result);
			return;
		}
		case 2: {
			b_2 client = (b_2) firstData;
			ConsumeListener listener = (ConsumeListener) secondData;
			x_2 listener2 = client.sender;
			i_2 result = ButtonClickHandler.result;
			listener2.f(BillingEvents.createMessage(24, 8, result));
			// The consume callback always receives null as its second argument here.
			listener.onConsumeResponse(result, null);
			return;
		}
		case 3: {
			Future future = (Future) firstData;
			Runnable runnable = (Runnable) secondData;
			// Timeout guard: only a task still running is cancelled, and the runnable, which may
			// be null, runs only after such a cancel.
			if (!future.isDone() && !future.isCancelled()) {
				future.cancel(true);
				com.google.android.gms.internal.play_billing.o.e("BillingClient", "Async task is taking too long, cancel it!");
				if (runnable != null) {
					runnable.run();
				}
			}
			return;
		}
		case 4: {
			b_2 client = (b_2) firstData;
			i_2 result = (i_2) secondData;
			// Without a listener the result is only logged and then dropped.
			if (((BroadcastManager) client.manager.broadcastManager).listener != null) {
				((BroadcastManager) client.manager.broadcastManager).listener.onBroadcast(result, null);
			} else {
				BroadcastManager manager = (BroadcastManager) client.manager.broadcastManager;
				int errorCode = BroadcastManager.ERROR_CODE;
				manager.getClass();
				com.google.android.gms.internal.play_billing.o.e("BillingClient", "No valid listener is set in BroadcastManager");
			}
			return;
		}
		case 5: {
			DelayedValueChangeListener listener = (DelayedValueChangeListener) secondData;
			AboutPageFragment fragment = listener.settings;
			int defaultPage = AboutPageFragment.DEFAULT_PAGE;
			NumberPicker numberPicker = (NumberPicker)fragment.rootView.findViewById(R.id.numberPicker);
			Animation animationOut = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000L);
			animationOut.setStartOffset(50L);
			animationOut.setFillAfter(false);
			numberPicker.startAnimation(animationOut);
			ImageButton button = (ImageButton) ViewUtils.findView((HostActivity) fragment.getActivity(), R.id.settingBtn);
			button.setImageResource(R.drawable.settingcounter);
			// 8 is View.GONE, so the view disappears while its fade-out is still starting.
			numberPicker.setVisibility(8);
			numberPicker.setClickable(false);
			TextView zikrTextView = (TextView)fragment.rootView.findViewById(R.id.buzzerTextView);
			Animation hide = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000L);
			hide.setStartOffset(50L);
			hide.setFillAfter(false);
			zikrTextView.startAnimation(hide);
			zikrTextView.setVisibility(8);
			zikrTextView.setClickable(false);
			zikrTextView = (TextView)fragment.rootView.findViewById(R.id.zikrTextView);
			hide = ViewUtils.fadeAnimation(0.0f, 1.0f, 1000L);
			hide.setStartOffset(50L);
			hide.setFillAfter(true);
			zikrTextView.startAnimation(hide);
			zikrTextView.setVisibility(0);
			listener.display.setText((String)firstData);
			// Throws NumberFormatException if firstData is not an integer string; the display text
			// has already been changed by then.
			AppSettings.ihtizazNumber = Integer.parseInt((String)firstData);
			DuaDatabase database = fragment.database;
			database.openDatabase();
			Cursor cursor = database.database.rawQuery("UPDATE ZIKR SET Raqam_al_ihtizaz= '" + Integer.valueOf(AppSettings.ihtizazNumber).toString() +  "'  WHERE raqam_al_zikr='" + Integer.valueOf(AppSettings.zikrNumber).toString() + "'", null);
			// Walk the cursor so the update statement is executed
			for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext());
			cursor.close();
			database.closeDatabase();
			return;
		}
		case 6: {
			FontCallbackHolder holder = (FontCallbackHolder) secondData;
			Typeface face = (Typeface) firstData;
			FontHolder fontHolder = (FontHolder) holder.fontHolder;
			Reference ref = (WeakReference) holder.viewRef;
			// While the holder is not ready, the typeface is neither cached nor applied.
			if (fontHolder.ready) {
				fontHolder.typeface = face;
				TextView view = (TextView) ref.get();
				// The weak reference may already be cleared, in which case only the cached
				// typeface is updated.
				if (view != null) {
					view.setTypeface(face, fontHolder.style);
				}
			}
			return;
		}
		// Any other type expects a ResultHolder in secondData and hands firstData to its callback.
		default: {
			((ResultCallback) ((ResultHolder) secondData).callback).onResult(firstData);
			return;
		}
		}
	}
	
}
