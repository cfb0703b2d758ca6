package app.network;

import com.garterix.ucpubg.ScratchActivity;

import libs.mjn.prettydialog.PrettyDialog;

public class ScratchStopDialogListener implements j.a.a.e_2 {

    public final ScratchActivity.ScratchListener owner;
    public final PrettyDialog dialog;

    public ScratchStopDialogListener(ScratchActivity.ScratchListener owner, PrettyDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void a() {
        owner.activity.sadSound.stop();
        dialog.dismiss();
    }
}
