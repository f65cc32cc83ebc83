// Stand-in for the ads SDK's empty native loader (shrunk name k3.rr), used when building fails.
package k3;

public class rr {
}
