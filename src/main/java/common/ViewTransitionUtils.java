/*
 * Gathers several unrelated groups of helpers behind one class. The view helpers look up View's
 * hidden setFrame method and mViewFlags field once, caching each result and a done flag in static
 * fields shared by all instances, and keep a view's non-transition alpha in a view tag so
 * transition alpha is applied as a factor of it. The matrix helpers recurse up the parent chain to
 * map between a view's coordinates and the root's. initKeysets fills the static keysetRegistry
 * once and reports success, using base64Decode to turn its input into bytes. The rest are Base64,
 * byte and integer helpers, shared constant instances, and interface methods that cast their
 * argument and call one method on it or do nothing.
 */
package common;

import android.graphics.Matrix;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zenrolio.flashlite.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

import k3.a32;
import k3.bh;
import k3.bq1;
import k3.d12;
import k3.d22;
import k3.df0;
import k3.e80;
import k3.ei;
import k3.ew0;
import k3.g22;
import k3.gh0;
import k3.km1;
import k3.p22;
import k3.r7;
import k3.r8;
import k3.ss;
import k3.w42;
import k3.wo;
import k3.y72;
import k3.z42;
import k3.zn1;

import q5.v_2;

/**
 * Uses reflective access to hidden members of {@link View} to set transitional properties,
 * and holds shared keyset, encoding and state helpers.
 */
public class ViewTransitionUtils implements d12, km1 {

    /**
     * The Done flags become true after the first attempt even when the lookup fails, so a missing
     * member is looked up only once and later calls do nothing.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsLookupDone;
    public static Method setFrameMethod;
    public static boolean setFrameLookupDone;

    /**
     * Calls the hidden setFrame through reflection; an IllegalAccessException is ignored, and an
     * exception thrown inside setFrame is rethrown unchecked with its cause.
     */
    public void setFrame(View view, int left, int top, int right, int bottom) {
        if (!setFrameLookupDone) {
            try {
                setFrameMethod = View.class.getDeclaredMethod("setFrame", int.class, int.class,
                        int.class, int.class);
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            setFrameLookupDone = true;
        }

        if (setFrameMethod != null) {
            try {
                setFrameMethod.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException e) {
                // Do nothing
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    /**
     * Forgets the saved alpha only while the view is VISIBLE; otherwise the tag stays and later
     * alpha calls keep scaling by it.
     */
    public void clearSavedAlpha(View view) {
        if (view.getVisibility()== View.VISIBLE) {
            view.setTag(R.id.save_non_transition_alpha, null);
        }
    }

    /**
     * Reports alpha relative to the saved value: saved 0.8 and current 0.4 give 0.5; with nothing
     * saved it is the plain alpha.
     */
    public float getTransitionAlpha(View view) {
        Float savedAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (savedAlpha != null) {
            return view.getAlpha() / savedAlpha;
        } else {
            return view.getAlpha();
        }
    }

    /**
     * Saves the current alpha only when nothing is saved yet, so repeated calls keep the first
     * value.
     */
    public void saveTransitionAlpha(View view) {
        if (view.getTag(R.id.save_non_transition_alpha) == null) {
            view.setTag(R.id.save_non_transition_alpha, view.getAlpha());
        }
    }

    /**
     * The inverse of getTransitionAlpha: saved 0.8 and alpha 0.5 set the view's alpha to 0.4.
     */
    public void setTransitionAlpha(View view, float alpha) {
        Float savedAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (savedAlpha != null) {
            view.setAlpha(savedAlpha * alpha);
        } else {
            view.setAlpha(alpha);
        }
    }

    /**
     * Replaces the bits under mask 0xC in mViewFlags as bits | (old & ~0xC); for example, old 0x1D
     * with bits 0x8 gives 0x19. Any bits outside 0xC are ORed in as well.
     */
    public void setViewFlagsBits(View view, int bits) {
        if (!viewFlagsLookupDone) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsLookupDone = true;
        }

        if (viewFlagsField != null) {
            try {
                final int oldFlags = viewFlagsField.getInt(view);
                final int newFlags = bits | (oldFlags & ~0xC);
                viewFlagsField.setInt(view, newFlags);
            } catch (IllegalAccessException e) {
                // Do nothing
            }
        }
    }

    /**
     * Recurses to the root first, then pre-applies each level's parent scroll, left/top offset and
     * own matrix. Example: a view at left 10, top 200 in a parent scrolled down by 50 maps its (0,
     * 0) to (10, 150) before the parent's own step.
     */
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        final ViewParent parent = view.getParent();
        if (parent instanceof View) {
            final View vp = (View) parent;
            transformMatrixToGlobal(vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        matrix.preTranslate(view.getLeft(), view.getTop());

        final Matrix vMatrix = view.getMatrix();
        if (!vMatrix.isIdentity()) {
            matrix.preConcat(vMatrix);
        }
    }

    /**
     * Undoes transformMatrixToGlobal using post-operations in reverse order; a view matrix that
     * can't be inverted is skipped, so that level adds only its translations.
     */
    public void transformMatrixToLocal(View view, Matrix matrix) {
        final ViewParent parent = view.getParent();
        if (parent instanceof View) {
            final View vp = (View) parent;
            transformMatrixToLocal(vp, matrix);
            matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        final Matrix vMatrix = view.getMatrix();
        if (!vMatrix.isIdentity()) {
            Matrix inverse = new Matrix();
            if (vMatrix.invert(inverse)) {
                matrix.postConcat(inverse);
            }
        }
    }

    public static final v_2 defaultOptions = new v_2(true);

    public static g22 keysetRegistry;

    /**
     * Returns true at once when keysetRegistry is already set. Otherwise it takes a string from
     * wo.d.c.a(ss.L1) or, when that is null or empty, from the static method that keysetManager.c
     * returns for two fixed arguments; if no string results, it returns false. A decode or
     * GeneralSecurityException failure returns false and leaves keysetRegistry unset, while
     * reflection errors propagate to the caller.
     */
    public static boolean initKeysets(r8 keysetManager) throws IllegalAccessException, InvocationTargetException {
        if (keysetRegistry != null) {
            return true;
        }
        String keysetJson = null;
        String testKeysetJson = wo.d.c.a(ss.L1);
        if (testKeysetJson == null || testKeysetJson.length() == 0) {
            if (keysetManager != null) {
                Method keysetGetter = keysetManager.c(
                        "PDJGtr7hH5z8kziZtOwKBHfUklGaxsnuMOcaf4/XJNQXH5uqgOnO+ZxxlrN1G5R2",
                        "8jFByxLLStK1ZA6Q/SQPKITUmXlRJfaQf0bJ+6rt27M=");
                if (keysetGetter != null) {
                    // invoke with a null receiver requires a static method, and its result must be
                    // a String or the cast throws.
                    keysetJson = (String) keysetGetter.invoke(null);
                }
            }
            if (keysetJson == null) {
                return false;
            }
        } else {
            keysetJson = testKeysetJson;
        }
        byte[] decodedKeyset;
        try {
            decodedKeyset = base64Decode(keysetJson, true);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            r7 specs = p22.b(decodedKeyset);
            // An entry without type_url, primitive_name or catalogue_name aborts through
            // GeneralSecurityException, which the catch turns into false; entries whose x() is
            // none of the eight listed names are registered through a32.
            for (y72 entry : w42.a.y()) {
                if (entry.z().isEmpty()) {
                    throw new GeneralSecurityException("Missing type_url.");
                }
                if (entry.y().isEmpty()) {
                    throw new GeneralSecurityException("Missing primitive_name.");
                }
                if (entry.x().isEmpty()) {
                    throw new GeneralSecurityException("Missing catalogue_name.");
                }
                if (!entry.x().equals("TinkAead")
                        && !entry.x().equals("TinkMac")
                        && !entry.x().equals("TinkHybridDecrypt")
                        && !entry.x().equals("TinkHybridEncrypt")
                        && !entry.x().equals("TinkPublicKeySign")
                        && !entry.x().equals("TinkPublicKeyVerify")
                        && !entry.x().equals("TinkStreamingAead")
                        && !entry.x().equals("TinkDeterministicAead")) {
                    d22<?> catalogue = a32.a(entry.x());
                    a32.g(catalogue.zza());
                    a32.e(catalogue.b(), entry.A());
                }
            }
            // Caches only a non-null result; a null leaves the field unset, so the next call
            // repeats the whole setup.
            keysetRegistry = z42.a(specs);
            return keysetRegistry != null;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /**
     * With urlSafe the flags are URL_SAFE, NO_WRAP and NO_PADDING, otherwise only NO_WRAP; an
     * empty input gives an empty array, while a non-empty input that decodes to zero bytes throws
     * IllegalArgumentException.
     */
    public static byte[] base64Decode(String str, boolean urlSafe) {
        byte[] decoded = Base64.decode(str, !urlSafe ? Base64.NO_WRAP
                : Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        if (decoded.length == 0 && str.length() > 0) {
            throw new IllegalArgumentException("Unable to decode ".concat(str));
        }
        return decoded;
    }

    /**
     * Uses the same flag choice as base64Decode, so text encoded with a given urlSafe value
     * decodes back with that same value.
     */
    public static String base64Encode(byte[] bytes, boolean urlSafe) {
        return Base64.encodeToString(bytes, !urlSafe ? Base64.NO_WRAP
                : Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Writes seven bytes into buffer.b after buffer.c(7): four fixed bytes, then the low 24 bits
     * of value, most significant first. Example: 0x012345 gives 0x01, 0x23, 0x45, and any higher
     * bits are dropped.
     */
    public static void writeLegacyPrefix(int value, bh buffer) {
        buffer.c(7);
        byte[] bytes = buffer.b;
        bytes[0] = -84;
        bytes[1] = 64;
        bytes[2] = -1;
        bytes[3] = -1;
        bytes[4] = (byte) ((value >> 16) & 255);
        bytes[5] = (byte) ((value >> 8) & 255);
        bytes[6] = (byte) (value & 255);
    }

    public static final ei emptyCallback = new ei(0);
    public static final ew0 defaultCallback = new ew0(0);
    public static final gh0 defaultRegistry = new gh0(5);
    public static final ViewTransitionUtils defaultInstance = new ViewTransitionUtils();
    public static final bq1 defaultConfig = new bq1();
    public static final zn1 completingAlreadyState = new zn1("COMPLETING_ALREADY");
    public static final zn1 completingWaitingChildrenState = new zn1("COMPLETING_WAITING_CHILDREN");
    public static final zn1 completingRetryState = new zn1("COMPLETING_RETRY");
    public static final zn1 tooLateToCancelState = new zn1("TOO_LATE_TO_CANCEL");

    /**
     * Rejects value 1 as unknown; any other value v gives v - 2, so 5 gives 3 and 0 gives -2.
     */
    public static int enumValueToNumber(int value) {
        if (value != 1) {
            return value - 2;
        } else {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Codes 0 to 5 map to code + 2 (3 gives 5); anything else, negatives included, gives 0.
     */
    public static int mapStatusCode(int code) {
        switch (code) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Searches the children only: each child's findViewById covers that child and its descendants,
     * the first match in child order wins, and the view itself is never matched. A view that isn't
     * a group gives null.
     */
    public static View findChildViewById(View view, int id) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = group.getChildAt(i).findViewById(id);
                if (v != null) {
                    return v;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public void d(Object resource) {
        df0 destroyable = (df0) resource;
        destroyable.destroy();
    }

    /**
     * This class never assigns it, unlike defaultInstance, so it stays null until other code sets
     * it.
     */
    public static ViewTransitionUtils
            sharedInstance;
    /**
     * Holds fourteen entries, descending except for the final 2048, with 800 and 400 each listed
     * twice.
     */
    public static final int[] stateCodes = {
            2002,
            2000,
            1920,
            1601,
            1600,
            1001,
            1000,
            960,
            800,
            800,
            480,
            400,
            400,
            2048};
    public static final zn1 sealedState = new zn1("SEALED");

    @Override
    public void e_4(Object obj) {
        e80 target = (e80) obj;
        target.d();
    }

    @Override
    public void f(Throwable th) {
    }

}
