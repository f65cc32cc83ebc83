// Stand-in for the ads SDK's AdListener wrapper (shrunk name k3.rn): a the listener.
package k3;

public class rn {
    public final f2.b_2 a;

    public rn(f2.b_2 a) {
        this.a = a;
    }
}
