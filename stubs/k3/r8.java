// Stand-in for the ads SDK's reflective lookup (shrunk name k3.r8): its arguments are hidden names,
// which this stand-in does not decode, so c finds no method.
package k3;

import java.lang.reflect.Method;

public class r8 {
    public Method c(String className, String methodName) {
        return null;
    }
}
