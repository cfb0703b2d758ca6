// Stand-in for the PrettyDialog library (no registry serves it): a plain Dialog showing an icon,
// a title, a message and one button per added button, laid out in code.
package libs.mjn.prettydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PrettyDialog extends Dialog {

    private final LinearLayout layout;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView messageView;

    public PrettyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);

        iconView = new ImageView(context);
        iconView.setVisibility(View.GONE);
        layout.addView(iconView, new LinearLayout.LayoutParams(dp(64), dp(64)));

        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        layout.addView(titleView);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        layout.addView(messageView);

        setContentView(layout);
    }

    public PrettyDialog setIcon(Integer iconRes) {
        if (iconRes == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public PrettyDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public PrettyDialog setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public PrettyDialog addButton(String text, Integer textColorRes, Integer backgroundColorRes,
                                  final PrettyDialogCallback callback) {
        Button button = new Button(getContext());
        button.setText(text);
        if (textColorRes != null) {
            button.setTextColor(getContext().getColor(textColorRes));
        }
        if (backgroundColorRes != null) {
            button.setBackgroundColor(getContext().getColor(backgroundColorRes));
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick();
                }
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(8);
        layout.addView(button, params);
        return this;
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
