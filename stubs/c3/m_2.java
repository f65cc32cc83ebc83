// Stand-in for the ads SDK's Preconditions (shrunk name c3.m_2).
package c3;

public class m_2 {
    /**
     * Returns nothing, unlike Preconditions.checkNotNull, which returns the reference it checked.
     */
    public static void g(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
