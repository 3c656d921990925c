// Stand-in for the Play billing client (Maven Central serves it, but its builds lack the members
// the app calls: Purchase.a()/b()/c(), the field c and others), and for the store service behind
// it, which is not rebuilt. It always answers "billing unavailable" (code 3), so the app's
// purchase chains stop at their first step and nothing is ever bought; nothing here can report a
// purchase.
package app.billing;

import android.app.Activity;
import android.arch.lifecycle.FlowParams;
import android.content.Context;
import android.support.v4.app.ParamsBuilder;
import android.support.v4.app.q_2;

import java.util.ArrayList;

import g0.i_2;

public final class BillingClient {

	private static final int BILLING_UNAVAILABLE = 3;

	public BillingClient(Context context, PurchaseListener2 listener) {
	}

	public void startConnection(PurchaseQueryListener listener) {
		// Calls the listener at once on the caller's thread. The Play billing client reports setup
		// asynchronously, after its service connects.
		listener.onQueryResult(new i_2(BILLING_UNAVAILABLE));
	}

	public boolean isReady() {
		return false;
	}

	public void querySkuDetailsAsync(ParamsBuilder params, SkuDetailsListener listener) {
		listener.onSkuDetailsResult(new i_2(BILLING_UNAVAILABLE), new ArrayList());
	}

	public void launchBillingFlow(Activity activity, FlowParams params) {
	}

	public void acknowledgePurchase(q_2 params, PurchaseListener listener) {
		listener.onResult(new i_2(BILLING_UNAVAILABLE));
	}

	public void refresh() {
	}
}
