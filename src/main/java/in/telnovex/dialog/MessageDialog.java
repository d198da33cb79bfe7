/*
 * Shows a modal one-button dialog with no title and the given text, built fresh from the dialog
 * layout on each call. Back presses and outside taps do not close it because of
 * setCancelable(false), so it closes from its button. showMessage and showAlert build the same
 * dialog.
 */
package in.telnovex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import in.telnovex.R;

public class MessageDialog {
    /**
     * Must be a context that can host a dialog window, such as an activity.
     */
    Context context;

    public MessageDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new dialog, so repeated calls stack dialogs on top of each other.
     */
    public void showMessage(String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView messageText = (TextView) dialog.findViewById(R.id.text_dialog);
        messageText.setText(message);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Same layout and behavior as showMessage; only the method name differs.
     */
    public void showAlert(String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView messageText = (TextView) dialog.findViewById(R.id.text_dialog);
        messageText.setText(message);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
