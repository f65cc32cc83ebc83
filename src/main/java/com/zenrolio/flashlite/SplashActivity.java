/*
 * Shows the splash layout and at once starts a SplashCountDownTimer that is given the layout's
 * timer TextView.
 */
package com.zenrolio.flashlite;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import splash.SplashCountDownTimer;

public class SplashActivity extends AppCompatActivity {

    public long splashDuration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        TextView timerText = findViewById(R.id.timer);

        // Passes 3000 ms as the total and 1000 ms as the interval.
        new SplashCountDownTimer(SplashActivity.this, 3000L, 1000L, timerText).start();
    }
}
