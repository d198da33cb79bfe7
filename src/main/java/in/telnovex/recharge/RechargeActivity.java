/*
 * Hosts one recharge screen chosen by the "btnPress" extra of the launching intent. The extra sets
 * the toolbar title, drawn in white through a span. For DTH, Prepaid or Postpaid it also swaps the
 * matching fragment into R.id.content_recharge. BalanceReport and SaleSummary only set a title
 * here and attach no fragment. The toolbar's home arrow closes the activity.
 */
package in.telnovex.recharge;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import in.telnovex.R;
import in.telnovex.recharge.a.DthRechargeFragment;
import in.telnovex.recharge.a.PostpaidRechargeFragment;
import in.telnovex.recharge.a.PrepaidRechargeFragment;

public class RechargeActivity extends AppCompatActivity {
    Context context = this;
    String title;
    String buttonPress;
    FragmentManager fragmentManager;
    /**
     * Refreshed by initFragmentTransaction before each use, because a committed transaction cannot
     * be committed again.
     */
    FragmentTransaction fragmentTransaction;
    Bundle arguments;



    /**
     * Must run before each fragment swap so that every commit uses a new transaction.
     */
    private void initFragmentTransaction() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        // The launching intent must carry extras containing "btnPress". Its value is compared
        // without regard to case below, so "dth" and "DTH" behave alike.
        buttonPress = getIntent().getExtras().getString("btnPress");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {

            if (buttonPress.equalsIgnoreCase("Prepaid")) {
                title = "Prepaid Recharge";
            } else if (buttonPress.equalsIgnoreCase("Postpaid")) {
                title = "Postpaid Recharge";
            } else if (buttonPress.equalsIgnoreCase("DTH")) {
                title = "DTH Recharge";
            } else if (buttonPress.equalsIgnoreCase("BalanceReport")) {
                title = "Transfer Report";
            } else if (buttonPress.equalsIgnoreCase("SaleSummary")) {
                title = "SaleSummary Report";
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(title);
                // The span covers the whole title, so the entire text shows white.
                SpannableString spannableTitle = new SpannableString(title);
                spannableTitle.setSpan(new ForegroundColorSpan(getResources().getColor(
                        R.color.white)), 0, title.length(), Spanned.SPAN_PRIORITY);

                getSupportActionBar().setTitle(spannableTitle);

        }

        //Dth  recharge

        if (buttonPress.equalsIgnoreCase("DTH")) {
            DthRechargeFragment dthFragment = new DthRechargeFragment();
            initFragmentTransaction();
            dthFragment.setArguments(arguments);
            // replace removes any fragment already in the container before adding the new one.
            fragmentTransaction.replace(R.id.content_recharge, dthFragment);
            fragmentTransaction.commit();
        }

        //Prepaid Mobile Recharge

        if (buttonPress.equalsIgnoreCase("Prepaid")) {
            PrepaidRechargeFragment prepaidFragment = new PrepaidRechargeFragment();
            initFragmentTransaction();
            prepaidFragment.setArguments(arguments);
            fragmentTransaction.replace(R.id.content_recharge, prepaidFragment);
            fragmentTransaction.commit();
        }

        //Postpaid Mobile Recharge

        if (buttonPress.equalsIgnoreCase("Postpaid")) {
            PostpaidRechargeFragment postPaidFragment = new PostpaidRechargeFragment();
            initFragmentTransaction();
            postPaidFragment.setArguments(arguments);
            fragmentTransaction.replace(R.id.content_recharge, postPaidFragment);
            fragmentTransaction.commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
