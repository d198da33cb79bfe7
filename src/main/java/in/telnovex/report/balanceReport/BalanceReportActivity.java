/*
 * Shows a balance report screen where the user chooses a transfer type and a date range, then taps
 * Show so that a BalanceReportPresenterImpl fetches the list. The fields fromDate, toDate and
 * transactionType hold the state the presenter reads back through the BalanceReportView getters.
 * For retailers, the spinner is replaced by a fixed receive label and the type is selected for
 * them. Show clears the list and checks connectivity before calling the presenter, and each result
 * replaces the list adapter.
 */
package in.telnovex.report.balanceReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import android.widget.DatePicker;
import android.widget.Toast;

import in.telnovex.ConnectivityChecker;
import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.adapter.BalanceReportAdapter;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.databinding.TransactionHistoryBinding;
import in.telnovex.model.Transaction;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.DateUtils;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.Options;
import in.telnovex.userContent.Roles;
import in.telnovex.userContent.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BalanceReportActivity extends AppCompatActivity implements BalanceReportView {
	BalanceReportPresenter presenter;
	Context context=this;
	ArrayAdapter<String> typeAdapter;
	RecyclerView reportList;
	BalanceReportAdapter reportAdapter;
	Calendar calendar;
	DatePickerDialog.OnDateSetListener fromDateListener;
	DatePickerDialog.OnDateSetListener toDateListener;
	MessageDialog messenger;
	ProgressHelper progressHelper;
	/**
	 * Both start empty and are filled with today's date in dd/MM/yyyy by setDefaultDates during
	 * onCreate; the presenter rejects an empty value.
	 */
	String fromDate="",toDate="";
	/**
	 * Initial type, used until the spinner listener writes a value from Options.transferTypes.
	 */
	String transactionType="Receive";
	ConnectivityChecker networkChecker=new ConnectivityChecker();
	TransactionHistoryBinding binding;

	/**
	 * Uses today for both ends of the range and clears any error marks on the date views. It needs
	 * binding to be set first.
	 */
	private void setDefaultDates()
	{
		String defaultDate=new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		toDate=defaultDate;
		fromDate=defaultDate;
		binding.txtToDate.setText(defaultDate);
		binding.txtToDate.setError(null);
		binding.txtFromDate.setText(defaultDate);
		binding.txtFromDate.setError(null);
	}
	/**
	 * Applies the same today-for-both values again, after the role-based spinner setup in
	 * onCreate.
	 */
	private void resetDefaultDates()
	{
		String defaultDate=new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		toDate=defaultDate;
		fromDate=defaultDate;
		binding.txtToDate.setText(defaultDate);
		binding.txtToDate.setError(null);
		binding.txtFromDate.setText(defaultDate);
		binding.txtFromDate.setError(null);
	}

	@Override
	public void showMessage(String message) {
		messenger.showAlert(message);
	}

	@Override
	public void showReport(ArrayList<Transaction> reports) {
		// A fresh adapter replaces the list content. This method does not hide progress;
		// BalanceReportPresenterImpl.hideLoading does that.
		reportAdapter = new BalanceReportAdapter(context,reports);
		reportList.setAdapter(reportAdapter);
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
	public String getTransactionType() {
		return transactionType;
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
		// Puts the field name into the shared select-field message format.
		messenger.showAlert(String.format(Messages.selectFieldFormat,"From Date"));
	}

	@Override
	public void showToDateError() {
		messenger.showAlert(String.format(Messages.selectFieldFormat, "To Date"));
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Data binding inflates the layout and sets it as the content view; every binding access
		// below, including setDefaultDates, depends on this assignment.
		binding=DataBindingUtil.setContentView(this, R.layout.activity_balance_report);

		Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(myToolbar);
		// Requires the toolbar installed by setSupportActionBar just above.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Balance Report");
		// The coloured span is applied further down, after the list setup, before this title is
		// set.
		SpannableString title = new SpannableString("Balance Report");
		Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
		getSupportActionBar().setHomeAsUpIndicator(upArrow);
		setDefaultDates();



        reportList=(RecyclerView)findViewById(R.id.listv);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
        reportList.setLayoutManager(linearLayoutManager);
        reportList.setItemAnimator(new DefaultItemAnimator());

        // The list starts with no adapter, so nothing shows until a report arrives.
        reportList.setAdapter(null);
		title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Balance Report".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getSupportActionBar().setTitle(title);
		// Options.transferTypes backs both the spinner labels and the type lookup in the selection
		// listener.
		typeAdapter= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Options.transferTypes);
		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		binding.spType.setAdapter(typeAdapter);

		// Hidden by default; only the retailer branch below shows this label.
		binding.layReceiveText.setVisibility(View.GONE);

		messenger=new MessageDialog(this);
		progressHelper=new ProgressHelper(this);
		presenter=new BalanceReportPresenterImpl(this);
		// Retailers get spinner position 1 forced; setSelection triggers onItemSelected, which
		// updates transactionType from Options.transferTypes. This relies on UserSession.userType
		// being non-null.
		if(UserSession.userType.equals(Roles.retailerRole))
		{
			binding.spType.setSelection(1);
			binding.laySpinner.setVisibility(View.GONE);
			binding.layReceiveText.setVisibility(View.VISIBLE);
		}
		else
		{
			binding.layReceiveText.setVisibility(View.GONE);

		}
		resetDefaultDates();

		binding.txtFromDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker opens on today's date. It reads fromDateListener at click time, and
				// onCreate has assigned it by then.
				calendar = Calendar.getInstance();
				new DatePickerDialog(BalanceReportActivity.this, fromDateListener, calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		binding.txtToDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				calendar = Calendar.getInstance();
				new DatePickerDialog(BalanceReportActivity.this, toDateListener, calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		fromDateListener=new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				// The picker's month is zero-based, so day 7 with month index 0 gives 0701
				// followed by the four-digit year, which is the ddMMyyyy input that DateUtils
				// converts.
				String sendingDate = String.format("%02d%02d%d", dayOfMonth, (month + 1), year);
				fromDate= DateUtils.convertDate(sendingDate,"ddMMyyyy","dd/MM/yyyy");
				// The view shows a spelled-out month, while fromDate keeps the slash form the
				// presenter sends.
				String selectedDate= DateUtils.convertDate(sendingDate,"ddMMyyyy","dd MMMM yyyy");
				binding.txtFromDate.setText(selectedDate);
				binding.txtFromDate.setError(null);
			}
		};
		toDateListener=new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				String sendingDate = String.format("%02d%02d%d", dayOfMonth, (month + 1), year);
				// Same conversion as the from-date listener, applied to toDate and its view.
				toDate=DateUtils.convertDate(sendingDate,"ddMMyyyy","dd/MM/yyyy");
				String selectedDate=DateUtils.convertDate(sendingDate,"ddMMyyyy","dd MMMM yyyy");
				binding.txtToDate.setText(selectedDate);
				binding.txtToDate.setError(null);

			}
		};

		binding.btnShow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The list is cleared before the connectivity check, so an old report disappears
				// even when offline or when validation then fails.
				reportList.setAdapter(null);

				if(networkChecker.isOnline(context)){
					presenter.fetchReport();
				}
				else
				{
					// When offline, only a toast is shown; the presenter is not called and no
					// progress is shown.
					Toast.makeText(context,Messages.noInternetMessage,Toast.LENGTH_SHORT).show();
				}
			}
		});

		binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// fetchReport compares this value with the literal strings Transfer, Receive and
				// Wallet Report, so the array entries must match those exactly for a request to be
				// sent.
				transactionType=Options.transferTypes[position];
				}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up navigation launches HomeActivity with a custom transition; super still runs
				// for every item.
				startActivity(new Intent(this, HomeActivity.class));
				overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

}
