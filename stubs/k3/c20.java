// Stand-in for the ads SDK's mediation adapter creator (shrunk name k3.c20).
package k3;

public class c20 {
}
