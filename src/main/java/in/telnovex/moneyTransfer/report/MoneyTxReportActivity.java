/*
 * Shows the money-transfer report for a date range the user picks. onCreate wires the toolbar, the
 * list, the message and progress helpers and two date pickers, and starts both dates at today. The
 * show button asks MoneyTxReportPresenterImpl for the report and shows progress. The presenter
 * reads the range back through getFromDate and getToDate and answers through showReport or
 * showMessage, each of which hides the progress. verifyOtp and requestRefund forward to the same
 * presenter; the adapter is built with this activity.
 */
package in.telnovex.moneyTransfer.report;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.databinding.TransactionHistoryBinding2;
import in.telnovex.l.ProgressHelper;
import in.telnovex.moneyTransfer.model.response.MoneyTransferItem;
import in.telnovex.moneyTransfer.transfer.TransactionReportAdapter;
import in.telnovex.userContent.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class MoneyTxReportActivity extends AppCompatActivity implements MoneyTxReportView {

    /**
     * After a pick, each date is held as dd/MM/yyyy. The presenter sends these strings as FromDate
     * and ToDate.
     */
    String fromDate = "";
    String toDate = "";


    MoneyTxReportPresenter presenter;

    Context context = this;

    MessageDialog messageHelper;
    ProgressHelper progressHelper;

    TransactionHistoryBinding2 binding;

    /**
     * Hides the progress before the dialog appears, because a failed report fetch ends through
     * here instead of showReport.
     */
    @Override
    public void showMessage(String message) {
        progressHelper.hide();
        messageHelper.showMessage(message);
    }

    /**
     * Forwards to the presenter, whose OTP reply handler fetches the report again using the dates
     * held in this activity.
     */
    public void verifyOtp(String moneyTransferId, String otp) {
       presenter.verifyOtp(moneyTransferId,otp);
    }

    public void requestRefund(String senderNumber, String transactionId, Integer moneyTransferId) {

        presenter.requestRefund(senderNumber,transactionId,moneyTransferId);
    }

    /**
     * Builds a new adapter for each result rather than updating the old one; the adapter also
     * receives this activity.
     */
    @Override
    public void showReport(ArrayList<MoneyTransferItem> report) {
        progressHelper.hide();
        TransactionReportAdapter adapter = new TransactionReportAdapter(context,this,report);
        binding.listView.setAdapter(adapter);
    }

    @Override
    public String getToDate() {
        return toDate;
    }

    @Override
    public String getFromDate() {
        return fromDate;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up starts HomeActivity instead of finishing, so this activity stays on the back
            // stack beneath it.
            case android.R.id.home:
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);

                overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Recreated on every click, so each picker opens at the current day, not at the last date
     * picked.
     */
    Calendar calendar;
    DatePickerDialog.OnDateSetListener fromDateListener;
    DatePickerDialog.OnDateSetListener toDateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_money_tx_report);

        presenter = new MoneyTxReportPresenterImpl(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Report");


        // The spannable title replaces the plain one set just above. Its span runs from 0 to
        // "Report".length(), which is 6, so it covers every character and the whole title is drawn
        // in white.
        SpannableString title = new SpannableString("Report");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Report".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.listView.setLayoutManager(mLayoutManager);
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        messageHelper = new MessageDialog(this);
        progressHelper = new ProgressHelper(this);

        // Both dates start at today
        binding.toDateText.setText(DateUtils.getTodayDisplayDate());
        toDate = DateUtils.getTodayDate();
        binding.fromDateText.setText(DateUtils.getTodayDisplayDate());
        fromDate = DateUtils.getTodayDate();


        // The click handler reads the listener field only when the user clicks. By then onCreate
        // has assigned it below; passing the field's value directly at this point would give null.
        binding.fromDateText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar = Calendar.getInstance();

                new DatePickerDialog(MoneyTxReportActivity.this, fromDateListener, calendar.get( Calendar.YEAR), calendar.get( Calendar.MONTH), calendar.get( Calendar.DAY_OF_MONTH)).show();
            }
        });


        binding.toDateText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar = Calendar.getInstance();

                new DatePickerDialog(MoneyTxReportActivity.this, toDateListener, calendar.get( Calendar.YEAR), calendar.get( Calendar.MONTH), calendar.get( Calendar.DAY_OF_MONTH)).show();
            }
        });


        fromDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // The picker's monthOfYear is zero-based, hence the +1. For example, day 5 with
                // monthOfYear 2 gives "0503" followed by the year, which is read as ddMMyyyy. The
                // same text is then converted once to the stored dd/MM/yyyy value and once to the
                // "dd MMMM yyyy" display.
                String d=String.format("%02d%02d%d",dayOfMonth,(monthOfYear + 1),year);
                fromDate = DateUtils.convertDate(d, "ddMMyyyy", "dd/MM/yyyy");
                d = DateUtils.convertDate(d, "ddMMyyyy", "dd MMMM yyyy");
                binding.fromDateText.setText(d);
                // Clears any error indicator left on the field.
                binding.fromDateText.setError(null);
            }
        };


        toDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String d=String.format("%02d%02d%d",dayOfMonth,(monthOfYear + 1),year);
                toDate = DateUtils.convertDate(d, "ddMMyyyy", "dd/MM/yyyy");
                d = DateUtils.convertDate(d, "ddMMyyyy", "dd MMMM yyyy");
                binding.toDateText.setText(d);
                binding.toDateText.setError(null);
            }
        };


        binding.showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fetchReport is called before the list is cleared and the progress shown. The old
                // rows disappear until showReport sets a new adapter.
                presenter.fetchReport();
                binding.listView.setAdapter(null);
                progressHelper.show();
            }
        });

    }


}
