// Stand-in for the ads SDK's named state symbol (shrunk name k3.zn1).
package k3;

public class zn1 {
    public final String a;

    public zn1(String name) {
        a = name;
    }
}
