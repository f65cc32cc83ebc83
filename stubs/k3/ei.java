// Stand-in for a shrunk ads SDK callback type (k3.ei) that ViewTransitionUtils builds once.
package k3;

public class ei {
    public ei(int kind) {
    }
}
