// Stand-in for Material's BottomSheetDialogFragment (shrunk name b_2): show puts the view that A
// builds into a Dialog over the activity; X dismisses it; a dismissal detaches it and calls B.
package com.google.android.material.bottomsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.fragment.app.p_2;
import androidx.fragment.app.x;

public class b_2 extends p_2 implements DialogInterface.OnDismissListener {
    public Dialog dialog;

    /**
     * Takes an Activity and shows a plain Dialog, whereas Material's show takes a FragmentManager
     * and a tag.
     */
    public void show(Activity activity) {
        z_2 = new x(activity);
        dialog = new Dialog(activity);
        dialog.setContentView(A(LayoutInflater.from(activity), null, null));
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    public void X() {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        z_2 = null;
        B();
    }
}
