// Stand-in for the ads SDK's NativeAd (shrunk name t2.b_2): a the media content, b the star
// rating or null; c_2 the listener that gets a loaded ad.
package t2;

public abstract class b_2 {
    public abstract k3.or a();

    public abstract Double b();

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
