/*
 * Carries an in-app donation purchase through its billing callbacks for DuaFragment. Once the
 * client is ready, onQueryResult asks for details of the queued product ids. onSkuDetailsResult
 * then launches the purchase flow for each entry matching the fragment's productId, and onResult
 * records the purchase with markProductPurchased and shows a toast. Each step ends quietly on a
 * non-zero response code.
 */
package app.dua.view;

import android.arch.lifecycle.FlowParams;
import android.support.v4.app.ParamsBuilder;
import android.widget.Toast;

import g0.i_2;
import app.billing.PurchaseListener;
import app.billing.PurchaseQueryListener;
import app.billing.SkuDetailsListener;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class DonationBillingListener implements PurchaseListener, PurchaseQueryListener, SkuDetailsListener {

    public final DuaFragment fragment;

    public DonationBillingListener(DuaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryResult(i_2 billingResult) {
        // Both a zero response code and a ready client are required; otherwise nothing is queried
        // and nothing is reported.
        if (billingResult.responseCode == 0
                && fragment.purchaseManager.isReady()) {

            // The request uses a copy of pendingProducts, so ids queued later do not change it.
            ArrayList<String> inAppSKUList = new ArrayList<>(fragment.pendingProducts);

            // 6: SKU details query parameters
            ParamsBuilder donationSkuQuery = new ParamsBuilder(6);
            donationSkuQuery.data = "inapp";
            donationSkuQuery.skuList = inAppSKUList;
            // A fresh listener on the same fragment receives the details, so the purchase
            // continues in onSkuDetailsResult.
            fragment.purchaseManager.querySkuDetailsAsync(donationSkuQuery, new DonationBillingListener(fragment));
        }
    }

    @Override
    public void onSkuDetailsResult(i_2 billingResult, ArrayList skuDetailsList) {

        if (billingResult.responseCode != 0) {
            return;
        }

        // Every returned entry whose productId equals the fragment's productId launches a flow; if
        // none match, nothing happens.
        for (Object item : skuDetailsList) {
            SkuDetails productDetails = (SkuDetails) item;
            if (productDetails.parsedJson.optString("productId").equals(fragment.productId)) {
                // 5: billing flow parameters
                ParamsBuilder purchaseParams = new ParamsBuilder(5);
                ArrayList<SkuDetails> detailsList = new ArrayList<>();
                detailsList.add(productDetails);
                purchaseParams.data = detailsList;
                FlowParams donationFlowParams = purchaseParams.build();
                fragment.purchaseManager.launchBillingFlow(fragment.getActivity(), donationFlowParams);
            }
        }
    }

    @Override
    public void onResult(i_2 billingResult) {
        if (billingResult.responseCode != 0) {
            return;
        }

        // The purchase is recorded against the fragment's productId as it stands when the result
        // arrives.
        DuaFragment.markProductPurchased(fragment.getActivity().getApplicationContext(), fragment.productId);
        Toast.makeText(fragment.getActivity().getApplicationContext(), "جزاك الله خير", Toast.LENGTH_LONG).show();
    }
}
