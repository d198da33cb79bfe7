/*
 * Shows a stock report screen. The user picks a status from a spinner and a from/to date range,
 * then taps Show or swipes to refresh, and the activity hands the work to a
 * StockReportPresenterImpl. That presenter reads the chosen values back through the
 * StockReportView getters. The fields fromDate, toDate and selectedStatus are the state shared
 * between the widgets' listeners and the presenter. Dates start as today in dd/MM/yyyy, and each
 * picker writes that same format into its field while showing a long-month form on screen. Results
 * come back through showReport, which hides the progress indicator and replaces the list adapter.
 */
package in.telnovex.report.StockReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.Spinner;
import android.widget.TextView;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.adapter.StockReportAdapter;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.model.PaymentRequest;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class StockReportActivity extends AppCompatActivity implements StockReportView {

    SwipeRefreshLayout swipeRefreshLayout;
    TextView searchField;
    RecyclerView reportList;
    ArrayAdapter<String> statusAdapter;
    Spinner statusSpinner;
    TextView fromDateView, toDateView;
    MessageDialog messenger;
    ProgressHelper progressHelper;
    StockReportPresenter presenter;
    StockReportAdapter reportAdapter;
    /**
     * Captured at construction; it is the activity itself, used as the context for the adapters.
     */
    Context context=this;
    /**
     * Set only by the spinner listener from the StatusForStockReport array, and sent as the Status
     * field of the request.
     */
    String selectedStatus;
    /**
     * Request dates in the dd/MM/yyyy pattern, written by setDefaultDates or requested from
     * DateUtils by the picker listeners.
     */
    String fromDate,toDate;
    Calendar selectedCalendar;
    /**
     * Assigned near the end of onCreate. The date views' click handlers read these fields only
     * when clicked, so the later assignment is already in place by then.
     */
    DatePickerDialog.OnDateSetListener fromDateListener, toDateListener;
    /**
     * Formats the current date once and uses it for both ends of the range, so the default range
     * starts and ends on the same day. Clearing errors removes any earlier validation mark on the
     * views.
     */
    private void setDefaultDates() {
        String defaultDate= new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        toDate=defaultDate;
        fromDate=defaultDate;
        toDateView.setText(defaultDate);
        toDateView.setError(null);
        fromDateView.setText(defaultDate);
        fromDateView.setError(null);
    }
    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void showMessage(String message) {
        messenger.showAlert(message);
    }

    @Override
    public void showReport(ArrayList<PaymentRequest> reports) {
        hideProgress();
        // A new adapter is built for every result instead of updating the old one, so the list
        // shows exactly the latest response.
        reportAdapter = new StockReportAdapter(context,reports);
        reportList.setAdapter(reportAdapter);

    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public String getStatus() {
        return selectedStatus;
    }

    @Override
    public String getFromDate() {
        return fromDate;
    }

    @Override
    public String getToDate() {
        return toDate;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_report);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        searchField=(TextView)findViewById(R.id.editSearch);
        reportList=(RecyclerView)findViewById(R.id.listView);
        statusSpinner=(Spinner)findViewById(R.id.spType);
        messenger=new MessageDialog(this);
        progressHelper=new ProgressHelper(this);
        presenter=new StockReportPresenterImpl(this);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
        reportList.setLayoutManager(linearLayoutManager);
        reportList.setItemAnimator(new DefaultItemAnimator());
        // No adapter is set until the first report arrives, so the list starts empty.
        reportList.setAdapter(null);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is cleared at once; loading is then shown through the
                // progress helper when the presenter actually dispatches a request.
                swipeRefreshLayout.setRefreshing(false);
                presenter.requestReport();
            }
        });

        fromDateView = (TextView)findViewById(R.id.txtFromDate);
        toDateView = (TextView)findViewById(R.id.txtToDate);


        // Must run after fromDateView and toDateView are found, since it writes into both.
        setDefaultDates();

        statusAdapter= new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,getResources().getStringArray(R.array.StatusForStockReport));
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Reads the same string array the adapter was built from, so the position maps to
                // the label the user sees.
                selectedStatus=getResources().getStringArray(R.array.StatusForStockReport)[position];
                }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Button btnShow=(Button)findViewById(R.id.btnShow);
        btnShow.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                presenter.requestReport();
            }
            });

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // These calls depend on setSupportActionBar having installed the toolbar first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Stock Report");
        SpannableString title = new SpannableString("Stock Report");
        // The span covers the full title length, colouring the whole text white.
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Stock Report".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);


        fromDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, not on the date already chosen.
                selectedCalendar = Calendar.getInstance();
                new DatePickerDialog(StockReportActivity.this, fromDateListener, selectedCalendar.get(Calendar.YEAR),
                        selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        toDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCalendar = Calendar.getInstance();
                new DatePickerDialog(StockReportActivity.this, toDateListener, selectedCalendar.get(Calendar.YEAR),
                        selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        fromDateListener=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Builds ddMMyyyy digits from the picker values. The month is zero-based, so day 7
                // with month index 0 yields 0701 followed by the four-digit year.
                String sendingDate = String.format("%02d%02d%d", dayOfMonth, (month + 1), year);
                fromDate= DateUtils.convertDate(sendingDate,"ddMMyyyy","dd/MM/yyyy");
                // The display text uses a spelled-out month, while fromDate above keeps the slash
                // form sent in requests.
                String selectedDate= DateUtils.convertDate(sendingDate,"ddMMyyyy","dd MMMM yyyy");
                fromDateView.setText(selectedDate);
                fromDateView.setError(null);
            }
        };
        toDateListener=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String sendingDate = String.format("%02d%02d%d", dayOfMonth, (month + 1), year);
                // Same conversion as the from-date listener, writing toDate and the to-date view.
                toDate= DateUtils.convertDate(sendingDate,"ddMMyyyy","dd/MM/yyyy");
                String selectedDate= DateUtils.convertDate(sendingDate,"ddMMyyyy","dd MMMM yyyy");
                toDateView.setText(selectedDate);
                toDateView.setError(null);
            }
        };
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation starts HomeActivity with a custom transition; the super call still
                // runs afterwards for every item.
                startActivity(new Intent(this, HomeActivity.class));
                overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
