// Stand-in for the ads SDK's delivered NativeAd (shrunk name k3.y40): a its assets, c its icon or
// null.
package k3;

public class y40 extends t2.b_2 {
    public final NativeAdEngine a;
    public final NativeAdImage c;
    public final or media;
    public final Double starRating;

    public y40(NativeAdEngine a, NativeAdImage c, Double starRating) {
        this.a = a;
        this.c = c;
        this.starRating = starRating;
        media = new or(a);
    }

    @Override
    public or a() {
        return media;
    }

    @Override
    public Double b() {
        return starRating;
    }
}
