// Stand-in for the ads SDK's LoadAdError (shrunk name f2.l_2).
package f2;

public class l_2 extends a_2 {
    public l_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error that the stand-in gives a request whose ad unit id is empty. */
    public static l_2 emptyAdUnitId() {
        return new l_2(1, "The ad unit id is empty.", DOMAIN);
    }
}
