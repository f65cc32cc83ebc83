// Stand-in for the ads SDK's keyset handle (shrunk name k3.g22): a the keyset it holds.
package k3;

public class g22 {
    public final r7 a;

    public g22(r7 a) {
        this.a = a;
    }
}
