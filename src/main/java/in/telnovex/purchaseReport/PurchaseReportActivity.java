/*
 * Screen that collects a date range and, for some roles, an entry type, then shows the matching
 * report rows in a list. The activity serves as the PurchaseReportView: the presenter reads
 * fromDate, toDate and selectedType through the getters and calls back to show loading, alerts or
 * the report. The date pickers and the type spinner write those three fields. The Show button
 * passes control to the presenter only when the device is online. Each new report replaces the
 * list's adapter, so earlier rows are dropped rather than merged.
 */
package in.telnovex.purchaseReport;

import android.app.DatePickerDialog;
import android.content.Context;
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import in.telnovex.ConnectivityChecker;
import in.telnovex.R;
import in.telnovex.adapter.PurchaseReportAdapter;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.model.BalanceTransfer;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.DateUtils;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.Options;
import in.telnovex.userContent.Roles;
import in.telnovex.userContent.UserSession;

import java.util.ArrayList;
import java.util.Calendar;

public class PurchaseReportActivity extends AppCompatActivity implements PurchaseReportView {
    /**
     * Created in onCreate with this activity as its view; every report request and reply goes
     * through it.
     */
    PurchaseReportPresenter presenter;
    Context context = this;
    RecyclerView recyclerView;
    PurchaseReportAdapter reportAdapter;

    /**
     * Shown or hidden by user role in onCreate; they are not changed again afterwards.
     */
    LinearLayout typeLayout,receiveLayout,senderLayout,dateLayout;
    Calendar calendar;
    /**
     * Assigned later in onCreate than the click handlers that pass them to the dialogs, which
     * works because a handler reads these fields only when tapped, after onCreate has finished.
     */
    DatePickerDialog.OnDateSetListener fromDateListener,toDateListener;
    TextView fromDateView,toDateView;
    /**
     * fromDate and toDate stay empty until a date is picked, and the presenter treats empty as
     * missing and shows an error instead of sending. selectedType starts as "Credit", so the
     * credit request is made unless the spinner reports another entry.
     */
    String fromDate = "", toDate = "",selectedType = "Credit",debitType = "Debit";
    Spinner typeSpinner;
    ArrayAdapter<String> typeAdapter;
    Button showButton;
    ProgressHelper progressHelper;
    MessageDialog messageHelper;
    ConnectivityChecker networkChecker = new ConnectivityChecker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Purchase Report");

        // Same text as the title so that the white color span set below can run from its first to
        // its last character.
        SpannableString title = new SpannableString("Purchase Report");
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        recyclerView = (RecyclerView) findViewById(R.id.listv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // No adapter until showReport delivers data, so the list starts out empty.
        recyclerView.setAdapter(null);

        typeSpinner = (Spinner) findViewById(R.id.spType);
        typeLayout = (LinearLayout) findViewById(R.id.LaySpinner);
        receiveLayout = (LinearLayout) findViewById(R.id.LayReceiveText);
        senderLayout = (LinearLayout)findViewById(R.id.LaySenderText);
        dateLayout = (LinearLayout)findViewById(R.id.dateFieldBackground);

        fromDateView = (TextView) findViewById(R.id.txtFromDate);
        toDateView = (TextView) findViewById(R.id.txtToDate);
        showButton = (Button) findViewById(R.id.btnShow);

        title.setSpan(new ForegroundColorSpan(getResources().getColor(
                R.color.white)), 0, "Purchase Report".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(title);

        // The entries come from Options.entryTypes, and the item listener reads the same array by
        // position, so the spinner's positions and the array must stay in step.
        typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Options.entryTypes);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);

        messageHelper = new MessageDialog(this);
        progressHelper = new ProgressHelper(this);

        presenter = new PurchaseReportPresenterImpl(this);

        // Hide the fields that do not apply to the user's role
        if(UserSession.userType.equals(Roles.retailerRole)) {
            typeSpinner.setSelection(1);
            typeLayout.setVisibility(View.GONE);
            senderLayout.setVisibility(View.GONE);
        }else if(UserSession.userType.equals(Roles.adminRole)) {
            typeLayout.setVisibility(View.GONE);
            senderLayout.setVisibility(View.GONE);
            receiveLayout.setVisibility(View.GONE);
        }else {
            receiveLayout.setVisibility(View.GONE);
            senderLayout.setVisibility(View.GONE);
        }

        fromDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar on each tap makes the dialog open on today's date rather than
                // on the previously picked one.
                calendar = Calendar.getInstance();
                DatePickerDialog dateDialog = new DatePickerDialog(PurchaseReportActivity.this, fromDateListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dateDialog.show();
            }
        });

        toDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar = Calendar.getInstance();
                DatePickerDialog dateDialog = new DatePickerDialog(PurchaseReportActivity.this, toDateListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dateDialog.show();
            }
        });

        fromDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month counts from 0, hence the +1. Day and month are padded to two
                // digits so the text lines up with the "ddMMyyyy" pattern; for example, day 5 with
                // picker month 2 gives "0503" followed by the four-digit year.
                String date = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);
                // The slash form is what the presenter puts in the request; the long month-name
                // form below is only for display.
                fromDate = DateUtils.convertDate(date, "ddMMyyyy","dd/MM/yyyy");
                String dateToShow = DateUtils.convertDate(date, "ddMMyyyy","dd MMMM yyyy");
                fromDateView.setText(dateToShow);
                // Clears any error marker left on the field once a valid date is chosen.
                fromDateView.setError(null);
            }
        };

        toDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Same formatting as the from-date listener, applied to the end of the range.
                String date = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);
                toDate = DateUtils.convertDate(date, "ddMMyyyy","dd/MM/yyyy");
                String dateToShow = DateUtils.convertDate(date, "ddMMyyyy","dd MMMM yyyy");
                toDateView.setText(dateToShow);
                toDateView.setError(null);
            }
        };

        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked on every tap. When offline, only a short toast appears
                // and the presenter is not called.
                if(networkChecker.isOnline(context))
                {
                    presenter.fetchReport();
                }else {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                }

            }
        });

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the entry text, not the position. The presenter sends a credit request
                // only for exactly "Credit"; any other text gets the purchase request.
                selectedType = Options.entryTypes[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showLoading() {
        progressHelper.show();
    }

    @Override
    public void showMessage(String message) {
        messageHelper.showAlert(message);
    }

    @Override
    public void showReport(ArrayList<BalanceTransfer> data) {
        // A new adapter per result means the previous report is replaced as a whole.
        reportAdapter = new PurchaseReportAdapter(data);
        recyclerView.setAdapter(reportAdapter);
    }

    @Override
    public void hideLoading() {
        progressHelper.hide();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if(item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getSelectedType() {
        return selectedType;
    }

    @Override
    public String getFromDate() {
        return fromDate;
    }

    @Override
    public String getToDate() {
        return toDate;
    }

    @Override
    public void showFromDateError() {
        // Both date errors fill the field's label into the shared Messages.enterFieldFormat
        // pattern and show it as an alert rather than on the text field.
        messageHelper.showAlert(String.format(Messages.enterFieldFormat,"From Date"));
    }

    @Override
    public void showToDateError() {
        messageHelper.showAlert(String.format(Messages.enterFieldFormat,"To Date"));
    }
}
