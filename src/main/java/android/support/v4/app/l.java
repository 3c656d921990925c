package android.support.v4.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The fragment base the app's screens extend, under the short name the files use: m() builds the
 * screen's view (kept in G), l() wires it once the activity is there, o() runs on resume and
 * n() on pause.
 */
public class l extends Fragment {

	public View G;
	public boolean E;

	public final p_2 e() {
		return (p_2) getActivity();
	}

	public final LayoutInflater i() {
		return getLayoutInflater();
	}

	public final void z(Intent intent) {
		startActivity(intent);
	}

	public View m(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	public void l() {
	}

	public void o() {
	}

	public void n() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
		G = m(inflater, container);
		return G;
	}

	@Override
	public void onActivityCreated(Bundle state) {
		super.onActivityCreated(state);
		l();
	}

	@Override
	public void onResume() {
		super.onResume();
		o();
	}

	@Override
	public void onPause() {
		super.onPause();
		n();
	}
}
