/*
 * Robolectric tests of the app's visible flow on a device given flash camera "0". They cover the
 * splash countdown into MainActivity, the flash button's toggle and auto-on, vibration, auto-off
 * timing, the notification, battery text, floating service start and the settings button. Settings
 * are written straight into the "flashlite" prefs. Changes reach the activity through a newly
 * opened screen, a click, or the update broadcast. Torch state is read from the camera shadow, not
 * from the activity's field.
 */
package com.zenrolio.flashlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.zenrolio.flashlite.Utils.FloatingViewService;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** The splash, the flash button and the stored settings, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app;
    SharedPreferences prefs;
    CameraManager cameraManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RunApp.addFlashCamera(app);
        cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        prefs = app.getSharedPreferences("flashlite", Context.MODE_PRIVATE);
    }

    boolean torchOn() {
        // Camera "0" is the one addFlashCamera adds, so it is also the id findFlashCamera returns.
        return shadowOf(cameraManager).getTorchMode("0");
    }

    MainActivity openMain() {
        // Setup runs through resume, so auto-on and applySettings have already acted when this
        // returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void splashCountsDownThenOpensMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView timer = splash.findViewById(R.id.timer);
        // The timer starts at 3 and drops by one each second.
        assertEquals("3", timer.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", timer.getText().toString());
        // Nothing is launched before the countdown ends.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Two more seconds reach the 3 s end, where onFinish launches MainActivity and finishes
        // the splash.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void flashButtonTogglesTorchAndAutoOnTurnsItOnAtOpening() {
        openMain();
        // Empty prefs leave auto-on at its default of true.
        assertTrue(torchOn());
        assertEquals("ON", MainActivity.flashButton.getText().toString());

        MainActivity.flashButton.performClick();
        assertFalse(torchOn());
        assertEquals("OFF", MainActivity.flashButton.getText().toString());
        MainActivity.flashButton.performClick();
        assertTrue(torchOn());

        prefs.edit().putBoolean("isAutoOn", false).apply();
        // Turned off first, so the torch can be on afterwards only if auto-on ran again.
        MainActivity.flashButton.performClick();
        openMain();
        assertFalse(torchOn());
    }

    @Test
    public void toggleVibratesOnlyWhenVibrationIsStored() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        openMain();
        MainActivity.flashButton.performClick();
        // Vibration defaults to off.
        assertFalse(shadowOf(vibrator).isVibrating());

        // Read at each click, so no broadcast or reopening is needed.
        prefs.edit().putBoolean("isVibration", true).apply();
        MainActivity.flashButton.performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void autoOffTurnsTorchOffAfterStoredTime() {
        prefs.edit().putString("Time", "10Sec").putBoolean("isAutoOFF", true).apply();
        openMain();
        // At 9 s of the 10 s delay the torch is still on; the last second fires auto-off.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertTrue(torchOn());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(torchOn());
        assertEquals("OFF", MainActivity.flashButton.getText().toString());

        // "Never" stored and broadcast while the torch is on keeps it on.
        MainActivity.flashButton.performClick();
        prefs.edit().putString("Time", "Never").putBoolean("isAutoOFF", false).apply();
        // The broadcast runs applySettings, whose scheduleAutoOff clears the 10 s countdown armed
        // by the click above.
        app.sendBroadcast(new Intent("com.zenrolio.flashlite.update"));
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES);
        assertTrue(torchOn());
    }

    @Test
    public void notificationFollowsStoredSettingAndUpdateBroadcast() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        openMain();
        // Notifications default to on, so opening posts one.
        assertEquals(1, shadowOf(notifications).size());

        prefs.edit().putBoolean("isNotiOn", false).apply();
        app.sendBroadcast(new Intent("com.zenrolio.flashlite.update"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void batteryLevelShownOnlyWhileStored() {
        TextView battery = openMain().findViewById(R.id.battery);
        assertEquals(View.VISIBLE, battery.getVisibility());
        assertTrue(battery.getText().toString().startsWith("Battery: "));

        prefs.edit().putBoolean("isBattery", false).apply();
        // Reopening applies the changed pref through the new screen's resume.
        battery = openMain().findViewById(R.id.battery);
        assertEquals(View.GONE, battery.getVisibility());
    }

    @Test
    public void floatingServiceStartsOnlyWhenStoredAndOverlaysAllowed() {
        prefs.edit().putBoolean("isOnScreen", true).apply();
        openMain();
        // Overlay permission is not granted by default, so the stored switch alone starts nothing.
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        // The new screen's resume sees the granted permission and starts the service.
        openMain();
        assertEquals(FloatingViewService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void settingsButtonOpensSettingsScreen() {
        MainActivity main = openMain();
        main.findViewById(R.id.btnSetting).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
