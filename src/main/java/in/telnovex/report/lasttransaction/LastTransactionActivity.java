/*
 * Shows the bill transactions returned by the "LastTransaction" request as a list. onCreate builds
 * the views and a LastTransactionPresenterImpl that keeps this activity as its
 * LastTransactionView. It asks the presenter to fetch only when the connectivity check passes;
 * otherwise the list stays empty and no message is shown. The presenter later calls
 * showTransactions or showMessage on this activity, and the home arrow opens HomeActivity.
 */
package in.telnovex.report.lasttransaction;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import in.telnovex.ConnectivityChecker;
import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.adapter.LastTransactionAdapter2;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.model.BillTransaction;
import in.telnovex.l.ProgressHelper;

import java.util.ArrayList;

public class LastTransactionActivity extends AppCompatActivity implements LastTransactionView {

    RecyclerView recyclerView;
    TextView searchEditText;
    LastTransactionAdapter2 adapter;
    LastTransactionPresenter presenter;
    Context context = this;
    ProgressHelper progressHelper;
    ConnectivityChecker networkChecker = new ConnectivityChecker();
    MessageDialog messenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_transaction);

        searchEditText = (TextView) findViewById(R.id.editSearch);
        recyclerView = (RecyclerView) findViewById(R.id.listView);
        messenger = new MessageDialog(this);
        progressHelper = new ProgressHelper(this);
        // The presenter keeps this activity as its view, so it has to exist before
        // fetchTransactions is called below.
        presenter = new LastTransactionPresenterImpl(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // When offline no request is made and nothing is reported, so the screen shows an empty
        // list.
        if (networkChecker.isOnline(context)) presenter.fetchTransactions();
        // The list starts without an adapter; showTransactions installs one when data arrives.
        recyclerView.setAdapter(null);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        String title = "Last Transaction";

        getSupportActionBar().setTitle(title);

        SpannableString spannableString = new SpannableString(title);

        // The span runs from index 0 to title.length(), so every character is drawn white, and
        // this spannable replaces the plain title set just above.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(spannableString);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home)
        {
            // Up navigation starts a new HomeActivity with custom transition animations instead of
            // finishing this one, and super's result is still returned.
            startActivity(new Intent(LastTransactionActivity.this, HomeActivity.class));
            overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String message) {
        messenger.showAlert(message);
    }

    @Override
    public void showTransactions(ArrayList<BillTransaction> billTransactions) {
        hideProgress();
        // Each delivery builds a new adapter over the given list and replaces any earlier one on
        // the RecyclerView.
        adapter = new LastTransactionAdapter2(context, billTransactions);
        recyclerView.setAdapter(adapter);
    }

    public void hideProgress() {
        progressHelper.hide();
    }

}
