/*
 * Opens a screen when its button is clicked and passes the optional btnPress text as an Intent
 * extra. The class to open is fixed at construction. LoginActivity takes a confirm path instead: a
 * dialog that cannot be cancelled, whose confirm button opens the login screen and finishes the
 * hosting activity, and whose No button just closes the dialog.
 */
package in.telnovex.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.login.LoginActivity;

/**
 * A button of the home menus: starts its screen. The logout button (LoginActivity) asks first and
 * closes the home screen, as the option list's logout does.
 */
public class MenuClickListener implements View.OnClickListener {

    private final Class<?> screen;
    private String btnPress;

    public MenuClickListener(Class<?> screen) {
        this.screen = screen;
    }

    /** A button of RechargeActivity: btnPress ("Prepaid", "Postpaid", "DTH") picks its page. */
    public MenuClickListener(Class<?> screen, String btnPress) {
        this(screen);
        this.btnPress = btnPress;
    }

    @Override
    public void onClick(View view) {
        final Context context = view.getContext();
        // Classes are compared by identity, so only LoginActivity itself takes the logout path.
        if (screen != LoginActivity.class) {
            // The extra is put even when btnPress is null, so the key is present with a null
            // value.
            context.startActivity(new Intent(context, screen).putExtra("btnPress", btnPress));
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because the dialog cannot be cancelled, back or an outside tap does not close it; only
        // its two buttons do.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView messageText = (TextView) dialog.findViewById(R.id.text_dialog);
        messageText.setText("Are you sure to logout?");
        dialog.findViewById(R.id.btn_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity for finish(), so the clicked view must live in
                // an activity. The login screen is started before the current screen finishes.
                context.startActivity(new Intent(context, LoginActivity.class));
                ((Activity) context).finish();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
