/*
 * Checks ViewTransitionUtils under Robolectric on real View objects. It covers frame, alpha and
 * visibility helpers, matrix conversion between a child's local coordinates and the window, id
 * lookup in a view tree, Base64 and number mappings, keyset loading from a flag or a reflective
 * getter, and the callback methods. initKeysets keeps its result in the static keysetRegistry and
 * reads static flag values, registry entries and catalogues. Every test therefore relies on reset
 * running first to clear that shared state.
 */
package common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import k3.a32;
import k3.bh;
import k3.d22;
import k3.r8;
import k3.ss;
import k3.w42;
import k3.wo;
import k3.y72;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The view helpers, encodings, keysets and callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ViewTransitionUtilsTest {
    final ViewTransitionUtils utils = ViewTransitionUtils.defaultInstance;
    final byte[] keyset = {-5, -1, -2, 1};

    @Before
    public void reset() {
        // Without this, a keyset cached by an earlier test would make initKeysets return true at
        // once, as the second call in initKeysetsFromFlagIsCached shows.
        ViewTransitionUtils.keysetRegistry = null;
        // The flag map, the registry entries, the catalogues and the registered list are all
        // static, so they outlive a test in the same JVM.
        wo.d.c.values.clear();
        w42.a.y().clear();
        a32.catalogues.clear();
        a32.registered.clear();
    }

    /**
     * Public, static and without parameters, so getMethod can find it and it can be called without
     * an instance; initKeysetsFromReflectiveGetter checks the bytes that come from it.
     */
    public static String keysetFromGetter() {
        return "-_-_";
    }

    @Test
    public void viewHelpers() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The arguments are left, top, right, bottom, so the width is 11 - 1 = 10 and the height
        // is 22 - 2 = 20.
        utils.setFrame(view, 1, 2, 11, 22);
        assertEquals(10, view.getWidth());
        assertEquals(20, view.getHeight());

        view.setAlpha(0.8f);
        utils.saveTransitionAlpha(view);
        view.setAlpha(0.4f);
        // The second save keeps the first saved 0.8. The asserts fit a transition alpha equal to
        // the view alpha over the saved alpha: 0.4 / 0.8 = 0.5, and setting 0.25 gives 0.25 × 0.8
        // = 0.2.
        utils.saveTransitionAlpha(view);
        assertEquals(0.5f, utils.getTransitionAlpha(view), 0.001f);
        utils.setTransitionAlpha(view, 0.25f);
        assertEquals(0.2f, view.getAlpha(), 0.001f);
        // While the view is invisible the saved value survives the clear, so 0.2 / 0.8 is still
        // 0.25; once the view is visible the clear takes effect and the raw 0.2 comes back.
        view.setVisibility(View.INVISIBLE);
        utils.clearSavedAlpha(view);
        assertEquals(0.25f, utils.getTransitionAlpha(view), 0.001f);
        view.setVisibility(View.VISIBLE);
        utils.clearSavedAlpha(view);
        assertEquals(0.2f, utils.getTransitionAlpha(view), 0.001f);

        // Only the visibility bits (mask 0xC) are cleared before the new bits are set.
        view.setVisibility(View.GONE);
        // GONE is 8 and INVISIBLE is 4; if the old bit were kept, 8 | 4 = 12 would not read as
        // INVISIBLE. The disabled state checks that the other flag bits stay as they were.
        view.setEnabled(false);
        utils.setViewFlagsBits(view, View.INVISIBLE);
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertFalse(view.isEnabled());
    }

    @Test
    public void matrixToGlobalAndBackToLocal() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        parent.addView(child);
        parent.layout(100, 200, 400, 600);
        child.layout(10, 20, 60, 80);
        parent.scrollTo(0, 5);
        // With pivot 0 the scale stretches x away from the child's left edge instead of its
        // centre, which keeps the expected numbers simple.
        child.setScaleX(2f);
        child.setPivotX(0f);

        Matrix global = new Matrix();
        utils.transformMatrixToGlobal(child, global);
        float[] point = {3, 4};
        global.mapPoints(point);
        // For the point (3, 4), the scale gives (6, 4), the child's offset gives (16, 24), the
        // parent's scroll of 5 gives (16, 19), and the parent's own position gives (116, 219).
        assertArrayEquals(new float[] {116, 219}, point, 0.001f);

        Matrix local = new Matrix();
        utils.transformMatrixToLocal(child, local);
        // The local matrix undoes the global one, so the same point maps back to (3, 4).
        local.mapPoints(point);
        assertArrayEquals(new float[] {3, 4}, point, 0.001f);
    }

    @Test
    public void findChildViewByIdSkipsTheViewItself() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View match = new View(RuntimeEnvironment.getApplication());
        parent.setId(7);
        match.setId(7);
        group.addView(match);
        // A plain child comes first, so the search must pass over a non-matching child and go down
        // into group.
        parent.addView(new View(RuntimeEnvironment.getApplication()));
        parent.addView(group);
        // parent also has id 7 but is not itself a candidate, so the nested match is found.
        assertSame(match, ViewTransitionUtils.findChildViewById(parent, 7));
        // match has the id but no children, so a search that starts from it finds nothing.
        assertNull(ViewTransitionUtils.findChildViewById(match, 7));
        assertNull(ViewTransitionUtils.findChildViewById(parent, 8));
    }

    @Test
    public void encodingsAndCodes() {
        // As the two expected strings show, true gives the URL-safe alphabet without padding and
        // false gives the standard one with = padding.
        assertEquals("-__-AQ", ViewTransitionUtils.base64Encode(keyset, true));
        assertEquals("+//+AQ==", ViewTransitionUtils.base64Encode(keyset, false));
        assertArrayEquals(keyset, ViewTransitionUtils.base64Decode("-__-AQ", true));
        assertArrayEquals(keyset, ViewTransitionUtils.base64Decode("+//+AQ==", false));
        assertEquals(0, ViewTransitionUtils.base64Decode("", true).length);
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> ViewTransitionUtils.base64Decode(" ", true));
        // The message is "Unable to decode " followed by the input, which here is a single space.
        assertEquals("Unable to decode  ", error.getMessage());

        bh buffer = new bh();
        // The last three bytes are the low three bytes of 0x07011170 in big-endian order, and the
        // top byte 0x07 does not appear. The buffer starts empty, so the expected length of 7 also
        // checks how far the method grows it.
        ViewTransitionUtils.writeLegacyPrefix(0x7011170, buffer);
        assertArrayEquals(new byte[] {-84, 64, -1, -1, 0x01, 0x11, 0x70}, buffer.b);

        assertEquals(3, ViewTransitionUtils.enumValueToNumber(5));
        assertEquals(-2, ViewTransitionUtils.enumValueToNumber(0));
        assertThrows(IllegalArgumentException.class, () -> ViewTransitionUtils.enumValueToNumber(1));

        // Codes 0 to 5 map to code + 2, and both ends, -1 and 6, map to 0; for example, code 3
        // reads expected[4] = 5.
        int[] expected = {0, 2, 3, 4, 5, 6, 7, 0};
        for (int code = -1; code <= 6; code++) {
            assertEquals(expected[code + 1], ViewTransitionUtils.mapStatusCode(code));
        }
    }

    @Test
    public void initKeysetsFromFlagIsCached() throws Exception {
        // With no flag value and no getter, or with a getter whose lookup finds no method, there
        // is nothing to load and the result is false.
        assertFalse(ViewTransitionUtils.initKeysets(null));
        assertFalse(ViewTransitionUtils.initKeysets(new r8()));
        wo.d.c.values.put(ss.L1, "-__-AQ");
        assertTrue(ViewTransitionUtils.initKeysets(null));
        // keysetRegistry.a is the keyset and its field a holds the bytes, which equal the decoded
        // flag value.
        assertArrayEquals(keyset, ViewTransitionUtils.keysetRegistry.a.a);

        // @ is not a Base64 character, yet the cached registry still makes the call return true.
        // After the cache is cleared, the bad value gives false rather than an exception.
        wo.d.c.values.put(ss.L1, "@@@");
        assertTrue(ViewTransitionUtils.initKeysets(null));
        ViewTransitionUtils.keysetRegistry = null;
        assertFalse(ViewTransitionUtils.initKeysets(null));
    }

    @Test
    public void initKeysetsFromReflectiveGetter() throws Exception {
        // The override ignores the names it is asked for and returns keysetFromGetter. No flag
        // value is put in this test, so the keyset must come from the getter.
        r8 getter = new r8() {
            @Override
            public Method c(String className, String methodName) {
                try {
                    return ViewTransitionUtilsTest.class.getMethod("keysetFromGetter");
                } catch (NoSuchMethodException e) {
                    throw new AssertionError(e);
                }
            }
        };
        assertTrue(ViewTransitionUtils.initKeysets(getter));
        assertArrayEquals(new byte[] {-5, -1, -65}, ViewTransitionUtils.keysetRegistry.a.a);
    }

    @Test
    public void initKeysetsChecksEntries() throws Exception {
        wo.d.c.values.put(ss.L1, "-__-AQ");
        final Object keyManager = new Object();
        final Object wrapper = new Object();
        a32.catalogues.put("Custom", new d22<Object>() {
            @Override
            public Object zza() {
                return keyManager;
            }

            @Override
            public Object b() {
                return wrapper;
            }
        });
        // No catalogue named TinkAead is put, and a32.a would throw for it, so the true result and
        // the size of 2 show that this entry is passed over. The Custom entry registers its key
        // manager before its wrapper.
        w42.a.y().add(new y72("type", "aead", "TinkAead", true));
        w42.a.y().add(new y72("type", "custom", "Custom", true));
        assertTrue(ViewTransitionUtils.initKeysets(null));
        assertEquals(2, a32.registered.size());
        assertSame(keyManager, a32.registered.get(0));
        assertSame(wrapper, a32.registered.get(1));

        // Each row leaves out the type url, the primitive name or the catalogue name, or names a
        // catalogue that a32.a cannot find and throws for.
        String[][] bad = {{"", "p", "Custom"}, {"t", "", "Custom"}, {"t", "p", ""}, {"t", "p", "Unknown"}};
        for (String[] names : bad) {
            // Clears the previous row's entry and result so that each row is tested alone.
            reset();
            wo.d.c.values.put(ss.L1, "-__-AQ");
            w42.a.y().add(new y72(names[0], names[1], names[2], false));
            assertFalse(ViewTransitionUtils.initKeysets(null));
            // A failure leaves nothing cached, so a later call tries again.
            assertNull(ViewTransitionUtils.keysetRegistry);
        }
    }

    @Test
    public void callbacks() {
        AtomicBoolean destroyed = new AtomicBoolean();
        AtomicBoolean called = new AtomicBoolean();
        // d takes an Object and casts it to df0 before calling destroy, so the String at the end
        // throws ClassCastException.
        utils.d((k3.df0) () -> destroyed.set(true));
        utils.e_4((k3.e80) () -> called.set(true));
        // f takes the error without throwing it; the test passes only if the call returns
        // normally.
        utils.f(new RuntimeException("ignored"));
        assertTrue(destroyed.get() && called.get());
        assertThrows(ClassCastException.class, () -> utils.d("not destroyable"));
    }
}
