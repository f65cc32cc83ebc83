// Stand-in for the ads SDK's VideoController (shrunk name f2.r_2): a the lock, b the attached
// controller; a(a_2) sets the callbacks.
package f2;

public class r_2 {
    public final Object a = new Object();
    public Object b;
    public a_2 callbacks;

    public void b(Object controller) {
        synchronized (a) {
            b = controller;
        }
    }

    public void a(a_2 callbacks) {
        synchronized (a) {
            this.callbacks = callbacks;
        }
    }

    public abstract static class a_2 {
        public void a() {
        }
    }
}
