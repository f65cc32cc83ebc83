// Stand-in for an ads SDK callback interface (shrunk name k3.km1) that ViewTransitionUtils
// implements.
package k3;

public interface km1 {
    void e_4(Object target);

    void f(Throwable error);
}
