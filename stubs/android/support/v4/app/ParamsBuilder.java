// Stand-in for the Play billing library's parameter builders: kind 6 a product details query,
// kind 5 a purchase flow.
package android.support.v4.app;

import android.arch.lifecycle.FlowParams;

import java.util.ArrayList;

public final class ParamsBuilder {

	public Object data;
	public ArrayList skuList;

	public ParamsBuilder(int kind) {
	}

	public FlowParams build() {
		return new FlowParams();
	}
}
