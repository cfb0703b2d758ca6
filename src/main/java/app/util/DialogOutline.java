package app.util;

import libs.mjn.prettydialog.PrettyDialog;

/**
 * Fills a dialog's icon, title and message; returns the colour for its button text.
 */
public class DialogOutline {

    /**
     * The button text colour is passed straight through, so this call can sit inline as
     * addButton's text colour argument.
     */
    public static Integer prepare(int icon, PrettyDialog dialog, String title, String message, int buttonTextColor) {
        dialog.setIcon(icon);
        dialog.setTitle(title);
        dialog.setMessage(message);
        return buttonTextColor;
    }
}
