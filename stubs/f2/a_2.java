// Stand-in for the ads SDK's AdError (shrunk name f2.a_2): a code, a message and a domain.
package f2;

public class a_2 {
    public static final String DOMAIN = "com.google.android.gms.ads";
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        a = code;
        b = message;
        c = domain;
    }
}
