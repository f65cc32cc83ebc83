/*
 * Bottom-sheet dialog that offers exit and close buttons and shows a native ad above them. Its
 * constructor creates a NativeAdLoader, which starts loading at once; A inflates the layout and
 * fills the ad placeholder only if that load has already delivered an ad. Dismissing the dialog
 * starts another load, so a later showing can display a newer ad.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.x;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenrolio.flashlite.R;

public class NativeAdDialog extends com.google.android.material.bottomsheet.b_2 {
    public Context context;
    public View rootView;
    public NativeAdLoader nativeAdLoader;

    public NativeAdDialog(Context c) {
        context = c;
        nativeAdLoader = new NativeAdLoader(c);
    }

    @Override
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.native_ad_dialog, container, false);
        rootView.findViewById(R.id.btnExit).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);

        // If no ad has arrived yet, the placeholder keeps the layout's own content, and it is not
        // refreshed when the ad comes in later.
        if(this.nativeAdLoader.nativeAd !=null)
        {
            FrameLayout frameLayout =
                    rootView.findViewById(R.id.fl_adplaceholder);
            // Inflated without a parent because it is added to the frame by hand after the old
            // children are removed.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                    .inflate(R.layout.ad_unified, null);
            nativeAdLoader.populateNativeAdView(adView);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }

        // Exit starts the home screen as a new task and then calls X().
        rootView.findViewById(R.id.btnExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Send the user to the home screen
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                x host = NativeAdDialog.this.z_2;
                // Without a host there is no context to start the activity from, so a detached
                // fragment throws here instead.
                if (host == null) {
                    throw new IllegalStateException("Fragment " + NativeAdDialog.this + " not attached to Activity");
                }
                ContextCompat.startActivity(host.i, startMain, null);
                NativeAdDialog.this.X();
            }
        });

        rootView.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close ends the whole process at once rather than just dismissing the dialog.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        return rootView;
    }

    @Override
    public void B() {
        super.J = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Each dismissal sends a new request. The result replaces the loader's ad only on success
        // and is shown only when A runs again.
        this.nativeAdLoader.loadAd(this.nativeAdLoader.context.getString(R.string.nativeAd));
    }
}
