// Stand-in for the Play billing library's result type (BillingResult), which no registry here
// serves. Only the response code is used: 0 ok, 1 cancelled, 3 billing unavailable, 7 already owned.
package g0;

public final class i_2 {

	public final int responseCode;

	public i_2(int responseCode) {
		this.responseCode = responseCode;
	}
}
