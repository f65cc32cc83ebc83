// Stand-in for the ads SDK's InterstitialAdLoadCallback (shrunk name p2.b_2): b loaded, a failed.
package p2;

import f2.l_2;

public abstract class b_2 {
    public void b(Object ad) {
    }

    public void a(l_2 error) {
    }
}
