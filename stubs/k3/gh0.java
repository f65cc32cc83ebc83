// Stand-in for a shrunk ads SDK callback type (k3.gh0) that ViewTransitionUtils builds once.
package k3;

public class gh0 {
    public gh0(int kind) {
    }
}
