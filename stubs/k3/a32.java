// Stand-in for the ads SDK's registry (shrunk name k3.a32): a finds a catalogue by name, g and e
// register what a catalogue gives.
package k3;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a32 {
    public static final Map<String, d22<?>> catalogues = new HashMap<>();
    public static final List<Object> registered = new ArrayList<>();

    public static d22<?> a(String name) throws GeneralSecurityException {
        d22<?> catalogue = catalogues.get(name);
        if (catalogue == null) {
            throw new GeneralSecurityException("No catalogue named " + name);
        }
        return catalogue;
    }

    public static void g(Object keyManager) {
        registered.add(keyManager);
    }

    public static void e(Object wrapper, boolean newKeyAllowed) {
        registered.add(wrapper);
    }
}
