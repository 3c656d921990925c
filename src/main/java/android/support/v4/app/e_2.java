package android.support.v4.app;

import com.app.cobweb.aldua.R;

/** A fragment transaction on the host's one container: h() shows a fragment, c() commits. */
public final class e_2 {

	public final FragmentTransaction t;

	public e_2(c0_2 manager) {
		t = manager.m.beginTransaction();
	}

	public final void h(Fragment fragment) {
		t.replace(R.id.container, fragment);
	}

	/** Runs one operation: 6 detaches the fragment, 7 attaches it again. */
	public final void a(d_2 op) {
		if (op.command == 6) {
			t.detach(op.fragment);
		} else {
			t.attach(op.fragment);
		}
	}

	public final int c() {
		return t.commit();
	}
}
