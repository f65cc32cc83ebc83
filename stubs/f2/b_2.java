// Stand-in for the ads SDK's AdListener (shrunk name f2.b_2): c on a failed load, e on a load.
package f2;

public abstract class b_2 {
    public void c(l_2 error) {
    }

    public void e() {
    }
}
