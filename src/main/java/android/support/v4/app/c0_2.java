package android.support.v4.app;

/** The activity's fragment manager, as the files hand it on. */
public final class c0_2 {

	public final FragmentManager m;

	public c0_2(FragmentManager manager) {
		m = manager;
	}
}
