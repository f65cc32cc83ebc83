// Stand-in for the ads SDK's OnInitializationCompleteListener (shrunk name l2.b_2).
package l2;

public interface b_2 {
    void a(a_2 status);
}
