/*
 * Background thread that rotates the splash image once by 90 degrees about its centre over three
 * seconds. It then sleeps for the same three seconds, so run ends roughly when the animation
 * finishes.
 */
package app.network;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.garterix.ucpubg.SplashActivity;

public class SplashRotateThread extends Thread {
    public final SplashActivity activity;

    public SplashRotateThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            RotateAnimation rotate = new RotateAnimation(0, 90, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setDuration(3000);
            // Keeps the image at 90 degrees after the animation ends instead of snapping back.
            rotate.setFillAfter(true);
            // View animations must start on the UI thread, so only the start call is posted there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.imageView.startAnimation(rotate);
                }
            });

            // Keeps this worker alive for the animation's duration without blocking the UI thread.
            sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
