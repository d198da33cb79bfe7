/*
 * Shows a help screen whose only content is one line naming the app and its version, under a
 * toolbar whose Up arrow closes the screen.
 */
package in.telnovex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

/**
 * Help: the app's name and version, as the login screen shows them.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Help");

        TextView helpText = (TextView) findViewById(R.id.txtHelp);
        // Both values are static fields read once, when the screen is created; a null field would
        // show as the text "null". Two spaces separate the name from "Version :".
        helpText.setText(Messages.appName + "  Version :" + UserSession.appVersion);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // finish() returns to the screen below, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
