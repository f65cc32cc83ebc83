// Stand-in for the ads SDK's FullScreenContentCallback (shrunk name f2.k_2): a dismissed,
// b failed to show, c shown.
package f2;

public abstract class k_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
