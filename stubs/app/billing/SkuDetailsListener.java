// Stand-in for the Play billing library's product details listener (SkuDetailsResponseListener).
package app.billing;

import java.util.ArrayList;

import g0.i_2;

public interface SkuDetailsListener {
	void onSkuDetailsResult(i_2 result, ArrayList skuDetailsList);
}
