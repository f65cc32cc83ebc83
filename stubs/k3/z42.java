// Stand-in for the ads SDK's keyset loader (shrunk name k3.z42).
package k3;

public class z42 {
    public static g22 a(r7 keyset) {
        return new g22(keyset);
    }
}
