package android.support.v4.app;

import android.support.v7.app.AppCompatActivity;

/** The activity the fragments run in; e() gives its fragment manager. */
public class p_2 extends AppCompatActivity {

	public c0_2 e() {
		return new c0_2(getSupportFragmentManager());
	}
}
