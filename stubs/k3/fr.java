// Stand-in for the ads SDK's AdRequest builder (shrunk name k3.fr): d the test device ids.
package k3;

import java.util.HashSet;

public class fr {
    public final HashSet<String> d = new HashSet<>();
}
