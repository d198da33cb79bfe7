/*
 * Activity that shows the logged-in user's mobile number, name, role and balance, read straight
 * from UserSession static fields when it is created. It makes the layout's toolbar the action bar,
 * gives it a white title and a custom back arrow, and finishes when that arrow is pressed. The
 * values are read only in onCreate, so later changes to UserSession do not appear until the screen
 * is opened again.
 */
package in.telnovex.userContent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import in.telnovex.R;

public class UserProfile extends AppCompatActivity {
    Context context = this;
    TextView nameText,roleText,mobileText,balanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        roleText = (TextView)findViewById(R.id.txtRole);
        nameText = (TextView)findViewById(R.id.txtUName);
        mobileText = (TextView)findViewById(R.id.txtMobile);
        balanceText = (TextView)findViewById(R.id.txtBalance);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            String profileText = "Profile";
            getSupportActionBar().setTitle(profileText);
            // The plain title set just above is replaced by a span that colours the whole text
            // white, from index 0 to its length.
            SpannableString title = new SpannableString(profileText);
            title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(title);
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }
        mobileText.setText(UserSession.mobileNumber);
        nameText.setText(UserSession.userName);
        roleText.setText(UserSession.userType);
        // currentBalance is turned into text with String.valueOf, so it appears with no currency
        // sign or grouping added.
        balanceText.setText(String.valueOf(UserSession.currentBalance));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId()== android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
