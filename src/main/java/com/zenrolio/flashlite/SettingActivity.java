/*
 * Shows a settings screen and keeps each toggle and the auto-off timer in the private
 * SharedPreferences file "flashlite". onCreate loads the stored values into the switches before it
 * attaches any listener, so only later user changes are written back, one key per switch. The
 * timer row opens a single-choice dialog: the chosen position is turned into a label and stored
 * under "Time" together with the flag "isAutoOFF", and refreshTimerSelection maps the stored label
 * back to a position. Timer picks and notification-switch changes send the broadcast action
 * "com.zenrolio.flashlite.update". Turning on the on-screen switch may open the overlay permission
 * screen, and onActivityResult unchecks the switch when that permission was not granted.
 */
package com.zenrolio.flashlite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SettingActivity extends AppCompatActivity {

    /**
     * Bound in onCreate; each switch's listener writes its own boolean key, and the key names
     * differ from the field names (for example onScreenSwitch writes isOnScreen).
     */
    public Switch vibrationSwitch, onScreenSwitch, autoOnSwitch, notificationSwitch, batterySwitch;
    public TextView timerText;
    /**
     * Label of the current timer choice; refreshTimerSelection reloads it from the "Time" key, and
     * a pick in the dialog copies the new label from timerText.
     */
    public String selectedTime = "Never";
    /**
     * Entries shown by the timer dialog, loaded from R.array.list; the dialog stores labels by
     * position, so position 0 must be the ten-second entry and position 8 the never entry.
     */
    public String[] timeOptions;
    public SharedPreferences prefs;
    /**
     * Position pre-checked in the dialog, 0 to 8; it keeps its previous value (0 at start) when
     * the stored label matches none of the nine labels.
     */
    public int selectedTimeIndex;
    /**
     * The same object as this activity, used by the anonymous listeners to send broadcasts.
     */
    public Context context;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 0 comes only from the overlay permission request in the on-screen switch.
        // The overlay settings screen returns no OK result, so the permission itself is checked;
        // without it the switch is turned off, which stores it, and the activity is rebuilt.
        if (requestCode == 0) {
            if (!Settings.canDrawOverlays(SettingActivity.this)) {
                onScreenSwitch.setChecked(false);
                Toast
                        .makeText(SettingActivity.this, "Draw over other app permission not available. Closing the application", Toast.LENGTH_SHORT)
                        .show();

                // recreate() runs onCreate again, which reads isOnScreen back as false into the
                // switch.
                recreate();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting);

        // MODE_PRIVATE limits the file to this app; every listener below writes into this one
        // file.
        prefs = SettingActivity.this.getSharedPreferences("flashlite", Context.MODE_PRIVATE);

        context = SettingActivity.this;
        timeOptions = getResources().getStringArray(R.array.list);

        timerText = findViewById(R.id.btnAutoOff);
        autoOnSwitch = findViewById(R.id.swich_autoOn);
        notificationSwitch = findViewById(R.id.swich_noti);
        vibrationSwitch = findViewById(R.id.sw_vibration);
        onScreenSwitch = findViewById(R.id.sw_on_screen);
        batterySwitch = findViewById(R.id.sw_battery_level);

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Defaults apply when a key was never written: auto-on, notification and battery start on,
        // while vibration and on-screen start off.
        Boolean isAutoOn = prefs.getBoolean("isAutoOn", true);
        Boolean isNotiOn = prefs.getBoolean("isNotiOn", true);
        Boolean isVibration = prefs.getBoolean("isVibration", false);
        Boolean isOnScreen = prefs.getBoolean("isOnScreen", false);
        Boolean isBattery = prefs.getBoolean("isBattery", true);

        // Runs before the switches are set so that timerText shows the stored timer label from the
        // start; it needs prefs and timerText to be assigned above.
        refreshTimerSelection();

        // State is applied before any listener is attached, so these calls neither rewrite the
        // preferences nor vibrate, broadcast or ask for the overlay permission; attaching the
        // listeners first would trigger all of that every time the screen opens.
        autoOnSwitch.setChecked(isAutoOn);
        notificationSwitch.setChecked(isNotiOn);
        vibrationSwitch.setChecked(isVibration);
        onScreenSwitch.setChecked(isOnScreen);
        batterySwitch.setChecked(isBattery);

        timerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reloads the stored label first so the pre-checked item matches the preferences
                // even if they changed after onCreate.
                refreshTimerSelection();

                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setTitle("Choose an item");
                // The dialog can't be cancelled, so it closes only through the item click below,
                // which always dismisses it.
                builder.setCancelable(false);
                builder.setSingleChoiceItems(timeOptions, selectedTimeIndex, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Each position writes a fixed label and sets isAutoOFF to true, except
                        // position 8, which writes "Never" and false; for example, tapping
                        // position 2 stores "1Min" and shows it. Each key is written by its own
                        // apply().
                        if (which == 0) {
                            prefs.edit().putString("Time", "10Sec").apply();
                            prefs.edit().putBoolean("isAutoOFF", true).apply();
                            timerText.setText("10Sec");

                        } else if (which == 1) {
                            prefs.edit().putString("Time", "20Sec").apply();
                            prefs.edit().putBoolean("isAutoOFF", true).apply();
                            timerText.setText("20Sec");

                        } else if (which == 2) {
                            prefs.edit().putString("Time", "1Min").apply();
                            prefs.edit().putBoolean("isAutoOFF", true).apply();
                            timerText.setText("1Min");

                        } else if (which == 3) {
                            prefs.edit().putString("Time", "3Min").apply();
                            prefs.edit().putBoolean("isAutoOFF", true).apply();
                            timerText.setText("3Min");

                        } else if (which == 4) {
                            prefs.edit().putString("Time", "5Min").apply();
                            prefs.edit().putBoolean("isAutoOFF", true).apply();
                            timerText.setText("5Min");

                        } else if (which == 5) {
                            prefs.edit().putString("Time", "10Min").apply();
                            prefs.edit().putBoolean("isAutoOFF", true).apply();
                            timerText.setText("10Min");

                        } else if (which == 6) {
                            prefs.edit().putString("Time", "20Min").apply();
                            prefs.edit().putBoolean("isAutoOFF", true).apply();
                            timerText.setText("20Min");

                        } else if (which == 7) {
                            prefs.edit().putString("Time", "30Min").apply();
                            prefs.edit().putBoolean("isAutoOFF", true).apply();
                            timerText.setText("30Min");

                        } else if (which == 8) {
                            prefs.edit().putString("Time", "Never").apply();
                            prefs.edit().putBoolean("isAutoOFF", false).apply();
                            timerText.setText("Never");
                        }
                        // Only a known option updates the remembered selection
                        if (which >= 0 && which <= 8) {
                            selectedTime = timerText.getText().toString();
                        }

                        // Sent after the preferences are updated, for any clicked position,
                        // carrying only the action string and no extras.
                        Intent updateIntent = new Intent("com.zenrolio.flashlite.update");
                        context.sendBroadcast(updateIntent);

                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // Stores the switch state under isAutoOn and nothing else; unlike the notification switch,
        // it sends no broadcast.
        autoOnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    prefs.edit().putBoolean("isAutoOn", true).apply();

                } else {
                    prefs.edit().putBoolean("isAutoOn", false).apply();
                }
            }
        });


        // Stores the switch state under isBattery only, also without a broadcast.
        batterySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    prefs.edit().putBoolean("isBattery", true).apply();

                } else {
                    prefs.edit().putBoolean("isBattery", false).apply();
                }
            }
        });

        vibrationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    prefs.edit().putBoolean("isVibration", true).apply();
                    // Turning vibration on gives a 500 ms buzz as feedback; turning it off is
                    // silent.
                    Vibrator mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // VibrationEffect exists from API 26 (O); older devices use the long-argument
                    // vibrate with the same 500 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mVibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        mVibrator.vibrate(500);
                    }

                } else {
                    prefs.edit().putBoolean("isVibration", false).apply();
                }
            }
        });


        // Both branches write isNotiOn and then send the same update broadcast, so the write
        // always comes before the broadcast.
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    prefs.edit().putBoolean("isNotiOn", true).apply();

                    Intent updateIntent = new Intent("com.zenrolio.flashlite.update");
                    context.sendBroadcast(updateIntent);

                } else {
                    prefs.edit().putBoolean("isNotiOn", false).apply();

                    Intent updateIntent = new Intent("com.zenrolio.flashlite.update");
                    context.sendBroadcast(updateIntent);

                }
            }
        });

        onScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // isOnScreen is stored as true before the permission is known; if the user
                    // then does not grant it, onActivityResult clears the key by unchecking the
                    // switch.
                    prefs.edit().putBoolean("isOnScreen", true).apply();
                    // Below API 23 (M) there is no runtime overlay permission, so only the
                    // preference is written.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if (!Settings.canDrawOverlays(SettingActivity.this)) {
                            Intent overlayIntent = new Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getPackageName()));
                            // Request code 0 is the one onActivityResult checks; if it changes
                            // here, it must change there too.
                            startActivityForResult(overlayIntent, 0);
                        }
                    }
                } else {
                    prefs.edit().putBoolean("isOnScreen", false).apply();
                }
            }
        });

    }


    /**
     * Maps the stored "Time" label to its dialog position and shows that label in timerText, using
     * "Never" when the key is missing; for example, a stored "3Min" gives index 3. An unrecognised
     * label updates selectedTime but leaves selectedTimeIndex and timerText as they were.
     */
    public void refreshTimerSelection() {
        selectedTime = prefs.getString("Time", "Never");
        if (selectedTime.equals("Never")) {
            selectedTimeIndex = 8;
            timerText.setText("Never");
        } else if (selectedTime.equals("10Sec")) {
            selectedTimeIndex = 0;
            timerText.setText("10Sec");
        } else if (selectedTime.equals("20Sec")) {
            selectedTimeIndex = 1;
            timerText.setText("20Sec");
        } else if (selectedTime.equals("1Min")) {
            selectedTimeIndex = 2;
            timerText.setText("1Min");
        } else if (selectedTime.equals("3Min")) {
            selectedTimeIndex = 3;
            timerText.setText("3Min");
        } else if (selectedTime.equals("5Min")) {
            selectedTimeIndex = 4;
            timerText.setText("5Min");
        } else if (selectedTime.equals("10Min")) {
            selectedTimeIndex = 5;
            timerText.setText("10Min");
        } else if (selectedTime.equals("20Min")) {
            selectedTimeIndex = 6;
            timerText.setText("20Min");
        } else if (selectedTime.equals("30Min")) {
            selectedTimeIndex = 7;
            timerText.setText("30Min");
        }
    }

}
