// Stand-in for the ads SDK's flag list (shrunk name k3.ss): L1 the keyset flag, empty by default.
package k3;

public class ss {
    public static final ns<String> L1 = new ns<>("");
}
