// Stand-in for the ads SDK's flag values behind k3.wo: a gives a flag's set value, else its
// default. Only a test's own call sets one.
package k3;

import java.util.HashMap;
import java.util.Map;

public class FlagValues {
    public final Map<ns<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T a(ns<T> flag) {
        return values.containsKey(flag) ? (T) values.get(flag) : flag.a;
    }
}
