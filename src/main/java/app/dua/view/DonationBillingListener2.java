/*
 * Continues the donation started by ActionClickListener2. The SKU query covers every id queued in
 * pendingProducts, but only details whose productId matches the fragment's productId open a
 * purchase flow. A non-zero response code, or a client that is not ready, ends the chain silently
 * at whichever step it occurs.
 */
package app.dua.view;

import android.arch.lifecycle.FlowParams;
import android.support.v4.app.ParamsBuilder;
import android.widget.Toast;

import g0.i_2;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * The same three-step donation chain as DonationBillingListener, started from the donation button.
 * A finished purchase is recorded with markBookmarkProductPurchased.
 */
public final class DonationBillingListener2 implements app.billing.PurchaseListener, app.billing.PurchaseQueryListener, app.billing.SkuDetailsListener {


    public final DuaFragment fragment;

    public DonationBillingListener2(DuaFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onQueryResult(i_2 billingResult) {

        // A zero code alone is not enough; the nested check also requires the client to report
        // ready.
        if(billingResult.responseCode == 0) {

            if(fragment.purchaseManager.isReady()) {

                ParamsBuilder donationSkuQuery;

                ArrayList<String> inAppSKUList;

                // The list is copied from pendingProducts, so ids queued after this point are not
                // part of the query.
                inAppSKUList = new ArrayList<>(fragment.pendingProducts);

                // 6: SKU details query parameters
                donationSkuQuery = new ParamsBuilder(6);
                donationSkuQuery.data = "inapp";
                donationSkuQuery.skuList = inAppSKUList;
                // The results come back to a new DonationBillingListener2 bound to the same
                // fragment.
                fragment.purchaseManager.querySkuDetailsAsync(donationSkuQuery, new DonationBillingListener2(fragment));

            }
        }
    }

    @Override
    public void onSkuDetailsResult(i_2 billingResult, ArrayList skuDetailsList) {

        if(billingResult.responseCode == 0) {

            // Each matching entry launches its own flow, and details for the other queued ids are
            // passed over.
            for (final Object item : skuDetailsList) {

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
    }

    @Override
    public void onResult(i_2 billingResult) {

        if(billingResult.responseCode == 0) {

            // This uses markBookmarkProductPurchased rather than DonationBillingListener's
            // markProductPurchased, keyed by the fragment's productId at the time the result
            // arrives.
            DuaFragment.markBookmarkProductPurchased(fragment.getActivity().getApplicationContext(), fragment.productId);

            Toast.makeText(fragment.getActivity().getApplicationContext(), "جزاك الله خير", Toast.LENGTH_LONG).show();
        }
    }
}
