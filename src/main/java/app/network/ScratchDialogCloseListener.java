package app.network;

import com.garterix.ucpubg.ScratchActivity;

import libs.mjn.prettydialog.PrettyDialog;

public class ScratchDialogCloseListener implements j.a.a.e_2 {

    public final PrettyDialog dialog;

    public ScratchDialogCloseListener(ScratchActivity.ScratchListener owner, PrettyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a() {
        dialog.dismiss();
    }
}
