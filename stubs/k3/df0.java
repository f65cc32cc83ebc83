// Stand-in for an ads SDK type that can be destroyed (shrunk name k3.df0).
package k3;

public interface df0 {
    void destroy();
}
