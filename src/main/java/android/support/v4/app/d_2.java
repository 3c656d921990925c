package android.support.v4.app;

/** One operation of a transaction (see e_2.a). */
public final class d_2 {

	public final int command;
	public final Fragment fragment;

	public d_2(int command, Fragment fragment) {
		this.command = command;
		this.fragment = fragment;
	}
}
