/*
 * Single-method callback through which a caller is handed an i_2 result.
 */
package app.billing;

import g0.i_2;

public interface PurchaseListener {
	public void onResult(i_2 result);
}
