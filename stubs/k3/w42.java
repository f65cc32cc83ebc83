// Stand-in for the ads SDK's registry config (shrunk name k3.w42): a.y() lists its entries.
package k3;

import java.util.ArrayList;
import java.util.List;

public class w42 {
    public static final w42 a = new w42();
    public final List<y72> entries = new ArrayList<>();

    public List<y72> y() {
        return entries;
    }
}
