// Stand-in for AndroidX's Fragment (shrunk name p_2): z_2 is its host, null while not attached;
// A builds its view; B is called once it is detached.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class p_2 {
    public x z_2;
    public boolean J;

    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void B() {
    }
}
