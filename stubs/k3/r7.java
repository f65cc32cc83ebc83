// Stand-in for the ads SDK's keyset (shrunk name k3.r7): its serialized bytes.
package k3;

public class r7 {
    public final byte[] a;

    public r7(byte[] a) {
        this.a = a;
    }
}
