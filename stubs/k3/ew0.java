// Stand-in for a shrunk ads SDK callback type (k3.ew0) that ViewTransitionUtils builds once.
package k3;

public class ew0 {
    public ew0(int kind) {
    }
}
