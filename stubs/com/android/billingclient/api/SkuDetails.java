// Stand-in for the Play billing library's SkuDetails: the product's JSON.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class SkuDetails {

	public JSONObject parsedJson;
}
