// Stand-in for the ads SDK's AdRequest (shrunk name f2.e_2) and its builder a_2.
package f2;

public class e_2 {
    /**
     * Ignores the builder, unlike the SDK's AdRequest, which keeps its settings.
     */
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
