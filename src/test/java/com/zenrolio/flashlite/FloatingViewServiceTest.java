/*
 * Robolectric tests for FloatingViewService, started the way MainActivity starts it. Prefs and
 * overlay permission are set, the activity's setup fires startService, and that recorded intent
 * builds the service. Touches sent to the floating view's root container check that a drag moves
 * the window while a short press toggles the torch through MainActivity's button. The close button
 * must stop the service, and destroy must remove the view.
 */
package com.zenrolio.flashlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.zenrolio.flashlite.Utils.FloatingViewService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating button over other apps, started as the main screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class FloatingViewServiceTest {
    ServiceController<FloatingViewService> controller;
    FloatingViewService service;
    View root;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        RunApp.addFlashCamera(app);
        // Auto-on off so the button starts at OFF; on-screen on so applySettings starts the
        // service.
        app.getSharedPreferences("flashlite", Context.MODE_PRIVATE).edit()
                .putBoolean("isOnScreen", true).putBoolean("isAutoOn", false).apply();
        ShadowSettings.setCanDrawOverlays(true);
        // Setup runs onResume, whose applySettings issues the startService call read back just
        // below.
        Robolectric.buildActivity(MainActivity.class).setup();
        controller = Robolectric.buildService(FloatingViewService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        service = controller.get();
        root = service.floatingView.findViewById(R.id.root_container);
    }

    List<View> shownViews() {
        // Views added through the service's own window manager, read from its shadow.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each call builds a fresh single-pointer event at (x, y) and recycles it after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragMovesViewAndTapTogglesFlash() {
        assertTrue(shownViews().contains(service.floatingView));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.floatingView.getLayoutParams();

        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_MOVE, 140, 225);
        touch(MotionEvent.ACTION_UP, 140, 225);
        // A 40 by 25 pixel drag leaves the window at (40, 125) and does not toggle the torch.
        assertEquals(40, params.x);
        assertEquals(125, params.y);
        assertEquals("OFF", MainActivity.flashButton.getText().toString());

        touch(MotionEvent.ACTION_DOWN, 100, 200);
        // A 9 by 9 pixel move between down and up still counts as a tap and turns the torch on.
        touch(MotionEvent.ACTION_UP, 109, 191);
        assertEquals("ON", MainActivity.flashButton.getText().toString());

        touch(MotionEvent.ACTION_DOWN, 100, 200);
        // A 10 pixel move no longer counts as a tap, so the torch stays on; the tap limit lies
        // between 9 and 10.
        touch(MotionEvent.ACTION_UP, 110, 200);
        assertEquals("ON", MainActivity.flashButton.getText().toString());
    }

    @Test
    public void closeStopsServiceAndRemovesView() {
        service.floatingView.findViewById(R.id.close_btn).performClick();
        // Close asks the service to stop itself; the view goes only when the service is destroyed.
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertFalse(shownViews().contains(service.floatingView));
    }
}
