/*
 * Supplies the puzzle layout's completion hook. When the hook fires, a modal win dialog appears
 * whose single button closes both the dialog and the owning PuzzleActivity.
 */
package com.garterix.ucpubg.puzzle;

import com.garterix.ucpubg.gameboy_x.R;

import app.util.DialogOutline;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

/**
 * Shows the win dialog once the puzzle is solved; its OK closes the puzzle.
 */
public class CompleteCallback implements PuzzleLayout.OnCompleteCallback {

    public final PuzzleActivity activity;

    public CompleteCallback(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        final PrettyDialog dialog = new PrettyDialog(activity);
        // With both cancel paths turned off, OK is the only way out of the dialog, so leaving it
        // always finishes the activity.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.addButton("OK", DialogOutline.prepare(R.drawable.ic_celebration, dialog, "Congrats", "You Solved The Puzzle", R.color.pdlg_color_white),
                R.color.pdlg_color_green, new PrettyDialogCallback() {
                    @Override
                    public void onClick() {
                        // The dialog is dismissed before finish so its window is not left attached
                        // to an activity that is being destroyed.
                        dialog.dismiss();
                        activity.finish();
                    }
                });
        dialog.show();
    }
}
