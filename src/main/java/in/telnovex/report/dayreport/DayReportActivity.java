/*
 * Lets the user choose a from and a to date, and lists the recharges the presenter returns for
 * that range. Each date field opens a picker that writes the chosen day back into the field as
 * text. Show clears the list and asks the presenter for a report. The presenter then reads the
 * dates back through getFromDate and getToDate, and answers through showReport, showMessage and
 * the progress methods. The two text fields are the only place the chosen range is kept.
 */
package in.telnovex.report.dayreport;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.adapter.LastTransactionAdapter;
import in.telnovex.databinding.TransactionListBinding;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.l.ProgressHelper;
import in.telnovex.model.BillTransaction;
import in.telnovex.userContent.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Day report: the user's recharges between the chosen dates (dd/MM/yyyy, both today at first).
 */
public class DayReportActivity extends AppCompatActivity implements DayReportView {

    TransactionListBinding binding;
    DayReportPresenterImpl presenter;
    ProgressHelper progressHelper;
    MessageDialog messenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_day_report);
        presenter = new DayReportPresenterImpl(this);
        progressHelper = new ProgressHelper(this);
        messenger = new MessageDialog(this);

        // The list needs a layout manager before any adapter can display rows.
        binding.transactionList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.transactionList.setItemAnimator(new DefaultItemAnimator());
        binding.txtFromDate.setText(DateUtils.getTodayDate());
        binding.txtToDate.setText(DateUtils.getTodayDate());

        binding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(binding.txtFromDate);
            }
        });
        binding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(binding.txtToDate);
            }
        });
        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the adapter first empties the list at once. A fresh adapter from
                // showReport then marks a new reply, and a failed or empty reply leaves the list
                // blank.
                binding.transactionList.setAdapter(null);
                presenter.requestReport();
            }
        });
    }

    /**
     * The dialog always opens on today's date, whatever the field already holds.
     */
    void pickDate(final TextView field) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence the + 1. Day 5 with month index 2 gives
                // "05/03/" followed by the unpadded year, the same dd/MM/yyyy form that DateUtils
                // puts in at start.
                field.setText(String.format("%02d/%02d/%d", dayOfMonth, month + 1, year));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public String getFromDate() {
        // Returns the field's text as shown: today's date until the user picks another.
        return binding.txtFromDate.getText().toString();
    }

    @Override
    public String getToDate() {
        return binding.txtToDate.getText().toString();
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public void showMessage(String message) {
        messenger.showAlert(message);
    }

    @Override
    public void showReport(ArrayList<BillTransaction> transactions) {
        // Each reply gets a new adapter that replaces the previous rows rather than updating them.
        binding.transactionList.setAdapter(new LastTransactionAdapter(this, transactions));
    }
}
