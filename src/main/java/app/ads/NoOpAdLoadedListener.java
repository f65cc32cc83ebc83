/*
 * Shared stateless listener whose callback ignores its result; NativeAdLoader passes INSTANCE to
 * lr.b().d.
 */
package app.ads;

public final class NoOpAdLoadedListener implements l2.b_2 {
    public static final NoOpAdLoadedListener INSTANCE = new NoOpAdLoadedListener();

    @Override
    public final void a(l2.a_2 result) {
    }
}
