/*
 * Carries an in-app purchase through three callbacks on one DuaSearchFragment. A successful query
 * result asks for SKU details of the fragment's product ids. A SKU details result launches the
 * billing flow for the entry whose productId matches the fragment's. A successful result saves the
 * purchase state and shows a message. Every step proceeds only on responseCode 0 and otherwise
 * does nothing, so a failure ends the chain without feedback.
 */
package app.dua.view;

import android.arch.lifecycle.FlowParams;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ParamsBuilder;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import app.billing.BillingClient;
import app.billing.PurchaseQueryListener;
import app.billing.PurchaseListener;
import app.billing.SkuDetailsListener;
import g0.i_2;

public final class BillingListener implements PurchaseListener, SkuDetailsListener, PurchaseQueryListener {

    public final DuaSearchFragment fragment;

    public BillingListener(DuaSearchFragment duaSearchFragment) {
        this.fragment = duaSearchFragment;
    }

    @Override
    public void onQueryResult(i_2 billingResult) {
        if (billingResult.responseCode == 0) {
            DuaSearchFragment duaSearchFragment = this.fragment;
            // This skips the SKU query when the client reports it is not ready.
            if (duaSearchFragment.billingClient.isReady()) {
                // The query gets a list copied from ownedProductIds, which ActionClickListener
                // filled before connecting.
                ArrayList skuList = new ArrayList(duaSearchFragment.ownedProductIds);
                ParamsBuilder params = new ParamsBuilder(6);
                params.data = "inapp";
                params.skuList = skuList;
                // A fresh listener on the same fragment receives the SKU details result.
                duaSearchFragment.billingClient.querySkuDetailsAsync(params, new BillingListener(duaSearchFragment));
            }
        }
    }

    @Override
    public void onSkuDetailsResult(i_2 billingResult, ArrayList skuDetailsList) {
        if (billingResult.responseCode == 0) {
            int size = skuDetailsList.size();
            for (int i = 0; i < size; i++) {
                SkuDetails next = (SkuDetails) skuDetailsList.get(i);
                // Entries are matched on the productId field of their parsed JSON, and every
                // matching entry launches a billing flow.
                if (next.parsedJson.optString("productId").equals(this.fragment.productId)) {
                    ParamsBuilder params = new ParamsBuilder(5);
                    ArrayList skuList = new ArrayList();
                    skuList.add(next);
                    params.data = skuList;
                    FlowParams flowParams = params.build();
                    BillingClient billingClient = this.fragment.billingClient;
                    FragmentActivity activity = this.fragment.getActivity();
                    // This throws NullPointerException when the fragment is detached, before any
                    // flow is launched.
                    activity.getClass();
                    billingClient.launchBillingFlow(activity, flowParams);
                }
            }
        }
    }

    @Override
    public void onResult(i_2 billingResult) {
        if (billingResult.responseCode == 0) {
            // The purchase state is saved before the toast, so it is recorded even if showing the
            // message fails.
            DuaSearchFragment.savePurchaseState(this.fragment.getActivity().getApplicationContext(), this.fragment.productId);
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.fragment.getActivity().getApplicationContext(), "جزاك الله خير", 1).show();
        }
    }
}
