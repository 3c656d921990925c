// Stand-in for the Play billing library's Purchase: c() product id, a() state (1 purchased,
// 2 pending), b() token, c the purchase's JSON. Only a test builds one.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class Purchase {

	private final String productId;
	private final int state;
	private final String token;
	public final JSONObject c;

	public Purchase(String productId, int state, String token, JSONObject json) {
		this.productId = productId;
		this.state = state;
		this.token = token;
		this.c = json;
	}

	public int a() {
		return state;
	}

	public String b() {
		return token;
	}

	public String c() {
		return productId;
	}
}
