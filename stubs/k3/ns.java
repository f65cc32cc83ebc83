// Stand-in for the ads SDK's flag (shrunk name k3.ns): a is its default value.
package k3;

public class ns<T> {
    public final T a;

    public ns(T defaultValue) {
        a = defaultValue;
    }
}
