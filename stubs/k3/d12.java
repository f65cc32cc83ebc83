// Stand-in for an ads SDK callback interface (shrunk name k3.d12) that ViewTransitionUtils
// implements.
package k3;

public interface d12 {
    void d(Object resource);

    void f(Throwable error);
}
