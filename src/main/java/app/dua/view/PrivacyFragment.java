/*
 * Shows the privacy policy page in a WebView, with a custom action-bar layout holding a title and
 * a back button. Before loading the page, onActivityCreated makes sure the app's database file
 * exists in the database folder, copying it from the bundled assets when absent; openWithSlide is
 * a static helper that slides a ContentFragment over the container.
 */
package app.dua.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import app.dua2.DuaDatabase;
import com.app.cobweb.aldua.R;
import base.ActionClickListener;
import base.HostActivity;
import util.ViewUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PrivacyFragment extends android.support.v4.app.Fragment {



    public DuaDatabase dbHelper;
    public WebView webView;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Wired in onActivityCreated because the action bar's custom view is set in onCreateView,
        // which runs first.
        ImageButton back = (ImageButton) ViewUtils.findView((HostActivity)getActivity(), R.id.privacyBackBtn);
        back.setOnClickListener(new ActionClickListener(10, this));


        View fragmentView = ViewUtils.getActionBarView((HostActivity) getActivity(), true);
        fragmentView.setOnKeyListener(new BackKeyListener(8, this));

        dbHelper = new DuaDatabase(getActivity());

        boolean dbExist = checkDatabase();

        if(!dbExist){
            // Opening and closing a readable database makes the helper create the database folder
            // and file, which copyDatabase then overwrites.
            dbHelper.getReadableDatabase();
            dbHelper.close();
            try{
                copyDatabase(getActivity());
            }catch (Exception e){
                e.printStackTrace();
                // On a failed copy the partial file is deleted, so the next check sees no database
                // and copies again; the method returns before the title and web page are set up.
                getActivity().getDatabasePath("aldua4.0.db").delete();
                return;
            }
        }

        TextView title = fragmentView.findViewById(R.id.privacyTitle);
        title.setText("Privacy Policy");

        // getView is non-null here since onCreateView has already returned the inflated layout.
        webView = getView().findViewById(R.id.privacyWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://policy.example/privacy.html");

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((HostActivity)getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
        ((HostActivity)getActivity()).getSupportActionBar().setCustomView(R.layout.abs_layout_privacy);
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root.
        return inflater.inflate(R.layout.fragment_privacy, null);
    }

    private boolean checkDatabase() {
        // Existence alone counts; a file of any size passes the check.
        File dbFile = getActivity().getApplicationContext().getDatabasePath("aldua4.0.db");
        return dbFile.exists();
    }


    private void copyDatabase(Context con)throws IOException {

        //Open your local db as the input stream
        InputStream myInput  = con.getAssets().open("aldua4.0.db");
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(con.getDatabasePath("aldua4.0.db"));
        //transfer bytes from the inputfile to the output File
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1 at end of stream; a read of 0 would
        // also end the loop.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }
        //Close the output stream
        myOutput.flush();
        myOutput.close();
        myInput.close();
        Log.v("MainActivity", "DB copied");
    }

    public static void openWithSlide(PrivacyFragment fragment){
        android.support.v4.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager,
                R.anim.enter_from_left, R.anim.exit_to_right,
                R.anim.enter_from_right, R.anim.exit_to_left);
        transaction.replace(R.id.container, new ContentFragment(1));
        transaction.commit();
    }

}
