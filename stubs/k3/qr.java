// Stand-in for the ads SDK's fallback native loader (shrunk name k3.qr): it sends nothing.
package k3;

public class qr implements NativeAdChannel {
    public qr(rr loader) {
    }

    @Override
    public void Z0(Object request) {
    }
}
