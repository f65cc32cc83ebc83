// Stand-in for the ads SDK's shared clients (shrunk name k3.vo): f.b the client factory.
package k3;

public class vo {
    public static final vo f = new vo();
    public final to b = new to();
}
