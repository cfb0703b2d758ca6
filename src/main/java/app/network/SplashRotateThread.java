package app.network;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.garterix.ucpubg.SplashActivity;

public class SplashRotateThread extends Thread {
    public final SplashActivity activity;

    public SplashRotateThread(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        try {
            RotateAnimation rotate2 = new RotateAnimation(0, 90, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate2.setInterpolator(new LinearInterpolator());
            rotate2.setDuration(3000);
            rotate2.setFillAfter(true);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.imageView.startAnimation(rotate2);
                }
            });

            sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
