// Stand-in for the ads SDK's byte buffer (shrunk name k3.bh): c makes b at least that long.
package k3;

import java.util.Arrays;

public class bh {
    public byte[] b = new byte[0];

    public void c(int length) {
        if (b.length < length) {
            b = Arrays.copyOf(b, length);
        }
    }
}
