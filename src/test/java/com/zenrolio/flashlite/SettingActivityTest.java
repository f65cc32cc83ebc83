/*
 * Robolectric tests of SettingActivity against the "flashlite" prefs. Each switch must start from
 * the defaults MainActivity reads and store its change, and some changes send the update broadcast
 * that updates() counts. The timer dialog maps a picked row to a "Time" label and the auto-off
 * flag, and refreshTimerSelection maps a stored label back to a row. The on-screen switch runs the
 * overlay permission request and its result handling.
 */
package com.zenrolio.flashlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen shows and stores the "flashlite" prefs. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("flashlite", Context.MODE_PRIVATE);
    }

    SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    long updates() {
        // Counts every update broadcast sent so far in the test, whatever its extras.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "com.zenrolio.flashlite.update".equals(intent.getAction())).count();
    }

    @Test
    public void switchesShowStoredValuesAndStoreChanges() {
        SettingActivity settings = open();
        // These states match MainActivity's defaults: auto-on, notification and battery true,
        // vibration and on-screen false.
        assertTrue(settings.autoOnSwitch.isChecked());
        assertTrue(settings.notificationSwitch.isChecked());
        assertTrue(settings.batterySwitch.isChecked());
        assertFalse(settings.vibrationSwitch.isChecked());
        assertFalse(settings.onScreenSwitch.isChecked());
        assertEquals("Never", settings.timerText.getText().toString());
        // Showing the defaults writes nothing to prefs.
        assertTrue(prefs.getAll().isEmpty());

        settings.autoOnSwitch.setChecked(false);
        settings.batterySwitch.setChecked(false);
        settings.notificationSwitch.setChecked(false);
        assertFalse(prefs.getBoolean("isAutoOn", true));
        assertFalse(prefs.getBoolean("isBattery", true));
        assertFalse(prefs.getBoolean("isNotiOn", true));
        // Three changes sent one broadcast, so not every switch sends one.
        assertEquals(1L, updates());

        settings = open();
        // A new screen reads the stored false back.
        assertFalse(((Switch) settings.findViewById(R.id.swich_autoOn)).isChecked());
        assertFalse(settings.batterySwitch.isChecked());
    }

    @Test
    public void timerDialogStoresLabelAndAutoOffAndBroadcasts() {
        SettingActivity settings = open();
        settings.timerText.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Nine choices: row 2 stores "1Min" and the last row, 8, stores "Never".
        assertEquals(9, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(2);
        assertEquals("1Min", prefs.getString("Time", null));
        // Picking a time also turns auto-off on, which MainActivity's scheduleAutoOff requires
        // before it parses the label.
        assertTrue(prefs.getBoolean("isAutoOFF", false));
        assertEquals("1Min", settings.timerText.getText().toString());
        assertFalse(dialog.isShowing());
        assertEquals(1L, updates());

        settings.timerText.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(8);
        assertEquals("Never", prefs.getString("Time", null));
        // "Never" turns auto-off back off, so scheduleAutoOff never parses that label.
        assertFalse(prefs.getBoolean("isAutoOFF", true));
        assertEquals(2L, updates());
    }

    @Test
    public void refreshTimerSelectionMapsStoredLabelToIndex() {
        SettingActivity settings = open();
        // Written after opening, so only the explicit refresh can pick it up.
        prefs.edit().putString("Time", "3Min").apply();
        settings.refreshTimerSelection();
        // "3Min" maps to row 3, next to "1Min" at row 2.
        assertEquals(3, settings.selectedTimeIndex);
        assertEquals("3Min", settings.timerText.getText().toString());

        // An unknown label leaves the index and the text as they were.
        prefs.edit().putString("Time", "2Hours").apply();
        settings.refreshTimerSelection();
        assertEquals(3, settings.selectedTimeIndex);
        assertEquals("3Min", settings.timerText.getText().toString());
    }

    @Test
    public void vibrationSwitchVibratesFiveHundredMillis() {
        SettingActivity settings = open();
        settings.vibrationSwitch.setChecked(true);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // The switch's own buzz is 500 ms, unlike the 50 ms pulse of a flash toggle.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        assertTrue(prefs.getBoolean("isVibration", false));
    }

    @Test
    public void onScreenSwitchAsksForOverlayAndRefusalRebuildsScreen() {
        SettingActivity settings = open();
        settings.onScreenSwitch.setChecked(true);
        assertTrue(prefs.getBoolean("isOnScreen", false));
        // Turning the switch on stores it, then asks for the overlay settings screen for this
        // package with request code 0.
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals("package:" + app.getPackageName(), request.intent.getData().toString());
        assertEquals(0, request.requestCode);

        // Canceled while overlays are still refused: a toast shows, and the switch ends up stored
        // off.
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Draw over other app permission not available"));
        ShadowLooper.idleMainLooper();
        // Once the looper runs, the original screen instance is destroyed.
        assertTrue(settings.isDestroyed());
        assertFalse(prefs.getBoolean("isOnScreen", true));

        // Once overlays are allowed, the settings screen's cancel result keeps the switch on.
        ShadowSettings.setCanDrawOverlays(true);
        SettingActivity granted = open();
        granted.onScreenSwitch.setChecked(true);
        // Fed the result directly; with overlays allowed, the cancel code leaves the switch on and
        // the screen in place.
        granted.onActivityResult(0, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertFalse(granted.isDestroyed());
        assertTrue(prefs.getBoolean("isOnScreen", false));
    }

    @Test
    public void backClosesScreen() {
        SettingActivity settings = open();
        settings.findViewById(R.id.btnBack).performClick();
        // Back finishes the screen, returning to whatever opened it.
        assertTrue(settings.isFinishing());
    }
}
