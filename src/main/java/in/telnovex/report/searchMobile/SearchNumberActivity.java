/*
 * Lets the user type a number and lists the matching transaction records. The show button checks
 * the length and connectivity, and then runSearch clears the list and asks
 * SearchNumberPresenterImpl to validate and send. The presenter reads the number back through
 * getNumber and later calls showResults, showMessage, showProgress or hideProgress here. Every
 * view is reached through the data-binding object, so binding must be assigned before any other
 * step in onCreate.
 */
package in.telnovex.report.searchMobile;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import in.telnovex.ConnectivityChecker;
import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.adapter.LastTransactionAdapter3;
import in.telnovex.databinding.BeneficiarySearchBinding;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.Messages;

import java.util.ArrayList;

public class SearchNumberActivity extends AppCompatActivity implements SearchNumberView {

    BeneficiarySearchBinding binding;

    LastTransactionAdapter3 adapter;
    Context context = this;
    ProgressHelper progressHelper;
    SearchNumberPresenterImpl presenter;
    ConnectivityChecker networkChecker = new ConnectivityChecker();
    MessageDialog messenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout and returns the binding whose fields (listView,
        // showButton, searchNumberEdit) all later code uses.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_number);

        presenter = new SearchNumberPresenterImpl(this);
        progressHelper = new ProgressHelper(this);
        messenger = new MessageDialog(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        String title = "Search Number";

        getSupportActionBar().setTitle(title);

        SpannableString spannableTitle = new SpannableString(title);

        // Colors the whole title white, from index 0 to its length, and replaces the plain title
        // set above.
        spannableTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(spannableTitle);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        binding.listView.setLayoutManager(manager);
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        binding.showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Input shorter than four characters never reaches the presenter. For example,
                // "123" shows the invalid-number alert, while "12345" goes on to the connectivity
                // check.
                if (binding.searchNumberEdit.getText().toString().length() >= 4) {
                    if (networkChecker.isOnline(context)) {
                        hideKeyboard();
                        runSearch();
                    } else {
                        // When offline only a short toast appears, and the current list is left as
                        // it is.
                        Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showInvalidNumber();
                }
            }
        });
    }

    /**
     * Sets the window's soft input state to hidden instead of dismissing the keyboard through the
     * input method service.
     */
    public void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void runSearch() {
        // Dropping the adapter clears earlier results, so rows from a previous search are gone
        // before the new request is sent.
        binding.listView.setAdapter(null);
        presenter.validateAndSearch();
    }

    @Override
    public String getNumber() {
        return binding.searchNumberEdit.getText().toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(SearchNumberActivity.this, HomeActivity.class));
            overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String message) {
        messenger.showAlert(message);
    }

    @Override
    public void showResults(ArrayList<TransactionRecord> records) {
        // A new adapter is built for each result list. Progress is not hidden here; that happens
        // only through hideProgress.
        adapter = new LastTransactionAdapter3(context, records);
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void showInvalidNumber() {
        // Messages.enterFieldFormat is filled with "valid number" as its argument.
        messenger.showAlert(String.format(Messages.enterFieldFormat, "valid number"));
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

}
