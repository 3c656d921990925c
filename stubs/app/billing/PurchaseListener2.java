// Stand-in for the Play billing library's purchases listener (PurchasesUpdatedListener).
package app.billing;

import java.util.List;

import g0.i_2;

public interface PurchaseListener2 {
	void onPurchasesUpdated(i_2 result, List purchases);
}
