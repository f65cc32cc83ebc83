// Stand-in for the ads SDK's AdRequest (shrunk name k3.gr).
package k3;

public class gr {
    public gr(fr builder) {
    }
}
