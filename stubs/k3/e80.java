// Stand-in for an ads SDK callback target (shrunk name k3.e80).
package k3;

public interface e80 {
    void d();
}
