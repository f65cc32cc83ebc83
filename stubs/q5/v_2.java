// Stand-in for a shrunk options holder (q5.v_2) that ViewTransitionUtils builds once.
package q5;

public class v_2 {
    public v_2(boolean enabled) {
    }
}
