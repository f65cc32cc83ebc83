// Stand-in for the ads SDK's VideoOptions (shrunk name f2.s_2) and its builder a_2.
package f2;

public class s_2 {
    public final boolean a;

    public s_2(a_2 builder) {
        a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
