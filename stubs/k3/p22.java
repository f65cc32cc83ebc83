// Stand-in for the ads SDK's keyset reader (shrunk name k3.p22).
package k3;

public class p22 {
    public static r7 b(byte[] serialized) {
        return new r7(serialized);
    }
}
