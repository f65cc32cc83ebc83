// Stand-in for the ads SDK's video options parcel (shrunk name k3.ds).
package k3;

public class ds {
    public ds(f2.s_2 options) {
    }
}
