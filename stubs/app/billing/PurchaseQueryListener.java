// Stand-in for the Play billing library's setup listener (BillingClientStateListener).
package app.billing;

import g0.i_2;

public interface PurchaseQueryListener {
	void onQueryResult(i_2 result);
}
