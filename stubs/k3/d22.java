// Stand-in for the ads SDK's catalogue (shrunk name k3.d22): zza its key manager, b its primitive
// wrapper.
package k3;

public interface d22<P> {
    Object zza();

    Object b();
}
