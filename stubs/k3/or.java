// Stand-in for the ads SDK's MediaContent (shrunk name k3.or): a the ad's engine, b its video
// controller.
package k3;

public class or {
    public final NativeAdEngine a;
    public final f2.r_2 b = new f2.r_2();

    public or(NativeAdEngine a) {
        this.a = a;
    }
}
