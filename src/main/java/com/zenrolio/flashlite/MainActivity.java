/*
 * Drives a one-button torch, with the button and the auto-off timer both going through setFlash.
 * setFlash sets the torch on the flash camera found at creation, then re-arms or clears the
 * auto-off timer. The "flashlite" prefs are read at creation for auto-on and at each click for
 * vibration. They are also read in applySettings, which runs on every resume and every update
 * broadcast to refresh the notification, battery text, floating service and timer. Ads are wired
 * at creation: a banner in the ad container, an interstitial shown from the settings button, and a
 * native ad dialog on back.
 */
package com.zenrolio.flashlite;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdListener;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdDialog;

import com.zenrolio.flashlite.Utils.FloatingViewService;

/**
 * Main screen: flashButton turns the torch on and off; the "flashlite" prefs that SettingActivity
 * writes decide auto-on, vibration, auto-off, the notification, the battery level and the floating
 * button, and are read again on each "com.zenrolio.flashlite.update" broadcast.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static, so code outside the activity reaches it through the class; each onCreate overwrites
     * it with the newest screen's button.
     */
    public static Button flashButton;
    public TextView batteryText;
    public SharedPreferences prefs;
    public CameraManager cameraManager;
    /**
     * Id of the first camera that reports a flash, or null when none does or the camera list
     * cannot be read.
     */
    public String cameraId;
    /**
     * Set only after setTorchMode succeeds, so it holds the last state this activity applied.
     */
    public boolean isFlashOn;
    /**
     * Bound to the main looper, so the auto-off runnable runs on the UI thread where setFlash
     * changes the button text.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public InterstitialAdManager adManager;
    public NativeAdDialog nativeAdDialog;

    /**
     * Posted only by scheduleAutoOff; turning the torch off through setFlash also clears any later
     * pending copy.
     */
    public Runnable autoOffRunnable = new Runnable() {
        @Override
        public void run() {
            setFlash(false);
        }
    };

    /**
     * Lets the settings screen push changes while this activity is alive, without waiting for the
     * next onResume.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            applySettings();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefs = MainActivity.this.getSharedPreferences("flashlite", Context.MODE_PRIVATE);
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        // Must come after the camera manager lookup, since findFlashCamera queries it.
        cameraId = findFlashCamera();

        flashButton = findViewById(R.id.flashButton);
        batteryText = findViewById(R.id.battery);

        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the last applied state; if the torch call throws, state and label
                // stay as they were, yet the vibration below still runs.
                setFlash(!isFlashOn);
                if (prefs.getBoolean("isVibration", false)) {
                    Vibrator mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // VibrationEffect needs API 26, so older devices take the plain duration
                    // overload; either way the pulse is 50 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mVibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        mVibrator.vibrate(50);
                    }
                }
            }
        });

        // The listener is set before the first load so the load's outcome reaches the container:
        // shown with the banner on success, left hidden and empty on failure.
        adManager = new InterstitialAdManager(this, findViewById(R.id.adContainer), getWindowManager());
        adManager.bannerAdView.setAdListener(new BannerAdListener(adManager));
        adManager.bannerAdView.loadAd(new f2.e_2(new f2.e_2.a_2()));
        nativeAdDialog = new NativeAdDialog(this);

        findViewById(R.id.btnSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The held interstitial is shown once; its dismissal loads the next one.
                if (adManager.interstitialAd != null) {
                    adManager.interstitialAd.show(MainActivity.this);
                }
                // Settings opens whether or not an interstitial was held.
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });

        IntentFilter filter = new IntentFilter("com.zenrolio.flashlite.update");
        // From API 33 the flag is required and keeps other apps' broadcasts out; older versions
        // register without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateReceiver, filter);
        }

        // Defaults to true, so with empty prefs the torch comes on as the screen opens.
        if (prefs.getBoolean("isAutoOn", true)) {
            setFlash(true);
        }
    }

    /**
     * Re-read on every return from the settings screen, so its changes show at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        applySettings();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never finishes the activity by itself; leaving goes through
        // the dialog.
        nativeAdDialog.show(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; removing the callback keeps a pending auto-off
        // from firing after destruction.
        unregisterReceiver(updateReceiver);
        handler.removeCallbacks(autoOffRunnable);
    }

    public String findFlashCamera() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing characteristic as no flash.
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            Log.e("MainActivity", "Camera not available", e);
        }
        // Reached both when no camera has a flash and when listing throws.
        return null;
    }

    public void setFlash(boolean on) {
        try {
            cameraManager.setTorchMode(cameraId, on);
        } catch (CameraAccessException e) {
            Log.e("MainActivity", "Torch not available", e);
            // Returning before the state change keeps isFlashOn, the label and the timer unchanged
            // when the torch call throws.
            return;
        }
        isFlashOn = on;
        flashButton.setText(on ? "ON" : "OFF");
        // Every change re-arms or clears the timer: on with auto-off set starts a fresh countdown,
        // off cancels it.
        scheduleAutoOff();
    }

    /**
     * While the torch is on and isAutoOFF is stored, it goes off after the stored "Time", e.g.
     * "10Sec" is 10 s and "3Min" is 3 min.
     */
    public void scheduleAutoOff() {
        // Cleared first so at most one countdown is pending; each call restarts the delay rather
        // than adding another.
        handler.removeCallbacks(autoOffRunnable);
        if (isFlashOn && prefs.getBoolean("isAutoOFF", false)) {
            String time = prefs.getString("Time", "Never");
            // The last three characters are the unit and the rest the count, so "1Min" gives 1 ×
            // 60000 = 60000 ms; any label not ending in "Sec" counts as minutes.
            long unit = time.endsWith("Sec") ? 1000L : 60000L;
            handler.postDelayed(autoOffRunnable, Long.parseLong(time.substring(0, time.length() - 3)) * unit);
        }
    }

    public void applySettings() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Defaults to true; id 1 is used both to post and to cancel, so the later cancel removes
        // exactly this notification.
        if (prefs.getBoolean("isNotiOn", true)) {
            Notification.Builder builder = new Notification.Builder(this);
            // Channels exist only from API 26, so older builds post without a channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel("flashlite",
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
                builder.setChannelId("flashlite");
            }
            notificationManager.notify(1, builder.setSmallIcon(R.drawable.flash_placeholder)
                    .setContentTitle(getString(R.string.app_name)).setContentText("Flashlight is ready").build());
        } else {
            notificationManager.cancel(1);
        }

        if (prefs.getBoolean("isBattery", true)) {
            BatteryManager batteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
            // Read fresh on each call, so the text changes only on resume or an update broadcast;
            // a capacity of 80 shows "Battery: 80%".
            batteryText.setText("Battery: " + batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) + "%");
            batteryText.setVisibility(View.VISIBLE);
        } else {
            batteryText.setVisibility(View.GONE);
        }

        // Needs both the stored switch, default off, and overlay permission at the time of the
        // call; a refused permission starts nothing.
        if (prefs.getBoolean("isOnScreen", false) && Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingViewService.class));
        }

        // Re-run so a changed auto-off setting applies to a torch that is already on, restarting
        // its countdown from now.
        scheduleAutoOff();
    }
}
