/*
 * Shows one full-window progress dialog that cannot be cancelled. show first dismisses any dialog
 * still showing, then creates a new one with a custom layout stretched to fill the window. The new
 * dialog stays open; callers close it through the static progressDialog field.
 */
package app.applist.listener;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.jalvomex.lyrical.photovideomaker.R;

@SuppressLint("WrongConstant")
public class LoadingDialog {
    public static ProgressDialog progressDialog;
    public static void show(Context mContext){
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(mContext, R.style.MyProgressDialog){
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.layout_progress_dialog);
                // -1 is MATCH_PARENT for both width and height, so the dialog window fills the
                // screen.
                getWindow().setLayout( -1, -1);
            }
        };
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
