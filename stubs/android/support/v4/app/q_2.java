// Stand-in for the Play billing library's acknowledge parameters: c is the purchase token.
package android.support.v4.app;

public final class q_2 {

	public String c;

	public q_2(int kind) {
	}

	public q_2(int kind, Object owner) {
	}
}
