/*
 * Runs a service that draws a draggable view over other apps for as long as the service lives.
 * onCreate inflates the layout, adds it to the WindowManager at the top-left corner 100 px down,
 * and installs two listeners: the close button stops the service, and the root container's touch
 * listener either moves the window or, for a nearly still tap, clicks MainActivity.flashButton.
 * onDestroy removes the view, so the overlay ends with the service. The LayoutParams object is
 * shared by onCreate and the touch listener, which changes its x and y in place.
 */
package com.zenrolio.flashlite.Utils;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zenrolio.flashlite.MainActivity;
import com.zenrolio.flashlite.R;

public class FloatingViewService extends Service {

    public WindowManager windowManager;
    public View floatingView;

    @Override
    public IBinder onBind(Intent intent) {
        // Not used
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Create floating view
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating, null);

        // Setup window layout parameters
        int windowType;
        // TYPE_APPLICATION_OVERLAY is required from API 26; earlier versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // FLAG_NOT_FOCUSABLE keeps key input, such as the back key, going to the window
        // underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With TOP|LEFT gravity, x and y are offsets from the top-left corner, which the drag
        // arithmetic below depends on.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 100;

        // Add floating view to window
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // From API 23 this needs the draw-over-other-apps permission, otherwise addView throws.
        windowManager.addView(floatingView, params);

        // Setup button click listeners
        floatingView.findViewById(R.id.collapse_view);
        ImageView closeBtn = floatingView.findViewById(R.id.close_btn);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopSelf();
            }
        });

        // Setup floating view movement
        floatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            public int initialX;
            public int initialY;
            public float touchX;
            public float touchY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // Saves the window position and the raw screen coordinates, which stay
                        // steady while the view itself moves; returning true keeps the MOVE and UP
                        // events coming.
                        initialX = params.x;
                        initialY = params.y;
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        return true;

                    case MotionEvent.ACTION_UP:

                        int Xdiff = (int) (event.getRawX() - touchX);
                        int Ydiff = (int) (event.getRawY() - touchY);

                        /*The check for Xdiff < 10 && YDiff< 10 because sometime elements moves a little while clicking.
                         So that is click event.*/
                        if (Math.abs(Xdiff) < 10 && Math.abs(Ydiff) < 10) {

                            // Needs MainActivity.flashButton to hold a view; the tap is passed on
                            // as a click on it.
                            MainActivity.flashButton.performClick();

                        }
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // Example: a press at raw (200, 300) with the window at (0, 100), dragged
                        // to (260, 310), moves the window to (60, 110).
                        params.x = initialX + (int) (event.getRawX() - touchX);
                        params.y = initialY + (int) (event.getRawY() - touchY);

                        windowManager.updateViewLayout(floatingView, params);
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Remove the floating view from window if it was created
        if (floatingView != null) {
            windowManager.removeView(floatingView);
        }
    }
}
