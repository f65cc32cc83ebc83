// Stand-in for the ads SDK's flag access (shrunk name k3.wo): d.c reads flag values.
package k3;

public class wo {
    public static final wo d = new wo();
    public final FlagValues c = new FlagValues();
}
