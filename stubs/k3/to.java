// Stand-in for the ads SDK's client factory (shrunk name k3.to).
package k3;

public class to {
}
