/*
 * Ties a CountDownTimer to one activity and one text view; the activity must still be able to
 * start activities when the timer ends, since onFinish launches from it before finishing it.
 */
package splash;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zenrolio.flashlite.MainActivity;

/**
 * Shows the whole seconds left in the timer text on each tick, then opens the main screen and
 * finishes the splash.
 */
public class SplashCountDownTimer extends CountDownTimer {
    public Activity activity;
    public TextView timerText;

    public SplashCountDownTimer(Activity activity, long millisInFuture, long countDownInterval, TextView timerText) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.timerText = timerText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounded up, so a 3000 ms countdown shows 3, 2, 1.
        timerText.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        // Started before finish so the launch comes from the still-live splash; finishing then
        // keeps back from returning to it.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
