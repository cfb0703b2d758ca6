/*
 * Dialog-button callback that closes the win dialog, plays the celebration sound, and streams
 * confetti across the konfetti view of the host listener's activity.
 */
package app.network;

import android.graphics.Color;
import android.media.MediaPlayer;

import com.garterix.ucpubg.PlayActivity;
import com.garterix.ucpubg.gameboy_x.R;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class WinCelebrationListener implements PrettyDialogCallback {
    public final PlayResponseListener host;
    public final PrettyDialog dialog;

    public WinCelebrationListener(PlayResponseListener host, PrettyDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        dialog.dismiss();
        // Any earlier player is released before a new one replaces it on the activity, so repeated
        // wins do not pile up players.
        if (host.activity.mediaPlayer != null) {
            host.activity.mediaPlayer.release();
        }
        // MediaPlayer.create returns an already prepared player, so start can follow directly.
        host.activity.mediaPlayer = MediaPlayer.create(host.activity.getApplicationContext(),R.raw.celebration);
        host.activity.mediaPlayer.start();
        new ParticleSystem(host.activity.konfettiView)
                .addColors(Color.YELLOW,Color.GREEN,Color.MAGENTA)
                .setDirection(0.0,359.0)
                .setSpeed(1.0f, 5.0f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT,Shape.CIRCLE)
                .addSizes(new Size(12, 5.0f))
                .setPosition(-50.0f, host.activity.konfettiView.getWidth() + 50.0f, -50.0f, -50.0f)
                .streamFor(300, 5000L);
    }
}
