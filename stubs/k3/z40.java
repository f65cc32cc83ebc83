// Stand-in for the ads SDK's native ad listener wrapper (shrunk name k3.z40): a the listener.
package k3;

public class z40 {
    public final t2.b_2.c_2 a;

    public z40(t2.b_2.c_2 a) {
        this.a = a;
    }
}
