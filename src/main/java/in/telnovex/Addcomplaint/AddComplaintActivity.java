/*
 * Lets a user file a complaint. The subject spinner decides which operator list is loaded and
 * which input fields are shown, and the submit button hands control to AddComplaintPresenterImpl.
 * That presenter reads the form back through this activity's getters and answers through the show*
 * methods. The subject and operator fields hold the current spinner choices, kept up to date by
 * the spinner listeners, so the presenter sees whatever was last selected. Success and error
 * replies both show a dialog and then clear the form.
 */
package in.telnovex.Addcomplaint;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.dialog.MessageDialog;

public class AddComplaintActivity extends AppCompatActivity implements AddComplaintView {
    Button submitButton;
    Button resetButton;
    EditText descriptionField;
    EditText transactionNoField;
    EditText customerNumberField;
    Spinner subjectSpinner;
    Spinner operatorSpinner;
    MessageDialog messageHelper;
    AddComplaintPresenter presenter;
    TextView customerNumberLabel;
    TextView transactionNoLabel,operatorLabel,customerNumberLabelAlt;
    ArrayAdapter<String> operatorAdapter;
    LinearLayout operatorLayout;

    String subject;
    String operator;
    String selectedSubjectItem;

    /**
     * Builds a fresh adapter over options and installs it on the operator spinner; the selection
     * listener reads the chosen entry from the same options array that backs the adapter, so
     * operator matches the entry shown at that position.
     */
    private void populateOperators(ArrayAdapter<String> operatorAdapter, final String[] options) {

        operatorAdapter = new ArrayAdapter(this, R.layout.spinner_layout, R.id.txt, options);
        operatorSpinner.setAdapter(operatorAdapter);


        operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                operator = options[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Picks the operator string array for the current subject by case-insensitive match, so "dth
     * complaint" loads R.array.opDth, and shows the operator row. A subject matching none of the
     * five names leaves the row's visibility and the spinner's contents as they were.
     */
    private void updateOperatorList() {
        if (subject.equalsIgnoreCase("Prepaid Complaint")) {
            operatorLayout.setVisibility(View.VISIBLE);

            populateOperators(operatorAdapter, this.getResources().getStringArray(R.array.opPrepaid));
        } else if(subject.equalsIgnoreCase("Postpaid Complaint")) {
            operatorLayout.setVisibility(View.VISIBLE);
            populateOperators(operatorAdapter, this.getResources().getStringArray(R.array.opPostpaid));
        }else if(subject.equalsIgnoreCase("Dth Complaint")) {
            operatorLayout.setVisibility(View.VISIBLE);

            populateOperators(operatorAdapter, this.getResources().getStringArray(R.array.opDth));
        }else if(subject.equalsIgnoreCase("Electricity Complaint")) {
            operatorLayout.setVisibility(View.VISIBLE);

            populateOperators(operatorAdapter, this.getResources().getStringArray(R.array.opElectricity));
        }else if(subject.equalsIgnoreCase("Other Complaint")){
            operatorLayout.setVisibility(View.VISIBLE);
            populateOperators(operatorAdapter, this.getResources().getStringArray(R.array.operator));
        }
    }

    /**
     * Clears the three text fields and moves both spinners back to their first entry; when the
     * subject position actually changes, the subject listener runs again and recomputes the
     * subject, operator list and field visibility.
     */
    private void resetForm() {
        descriptionField.setText("");
        transactionNoField.setText("");
        customerNumberField.setText("");
        subjectSpinner.setSelection(0);
        operatorSpinner.setSelection(0);
    }

    @Override
    public void showSuccess(final String successMessage) {
        // Called by the presenter with the decrypted server reply; the form is cleared afterwards
        // so the next complaint starts empty.
        messageHelper.showMessage(successMessage);
        resetForm();
    }

    @Override
    public void showError(final String errorMessage) {
        // Errors clear the form as well, so after a failed submission every field has to be
        // entered again.
        messageHelper.showAlert(errorMessage);
        resetForm();
    }

    @Override
    public String getSubject() {
        // Null until the subject spinner has reported a selection; after that it is the entry of
        // R.array.subject at the selected position.
        return subject;
    }

    @Override
    public String getOperator() {
        // Null until an operator list has been installed and a selection reported on it.
        return operator;
    }

    @Override
    public String getDescription() {
        return descriptionField.getText().toString();
    }

    @Override
    public String getCustomerNumber() {
        return customerNumberField.getText().toString();
    }

    @Override
    public String getTransactionNumber() {
        return transactionNoField.getText().toString();
    }



    @Override
    public void showSubjectError() {
        messageHelper.showAlert("Please select subject");
    }



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_add_complaint);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // The constructor only stores this view, and fields are read later on submit, so the
        // presenter can be created before the widgets below are looked up.
        presenter = new AddComplaintPresenterImpl(this);
        messageHelper = new MessageDialog(this);

        submitButton = (Button) findViewById(R.id.btnAddComplaint);
        resetButton = (Button) findViewById(R.id.btnReset);
        descriptionField = (EditText) findViewById(R.id.edtDescription);
        transactionNoField = (EditText) findViewById(R.id.edtTransactionNo);
        customerNumberField = (EditText) findViewById(R.id.edtCustomernumber);
        subjectSpinner = (Spinner) findViewById(R.id.spSubject);
        operatorSpinner=(Spinner)findViewById(R.id.spOperatorr);
        customerNumberLabel=(TextView)findViewById(R.id.txtcustno);
        transactionNoLabel=(TextView)findViewById(R.id.txttranno);
        operatorLabel=(TextView)findViewById(R.id.txtoperator);
        customerNumberLabelAlt=(TextView)findViewById(R.id.txtcustno);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        operatorLayout=(LinearLayout)findViewById(R.id.layoutOperator);
        // Stays hidden until a subject selection maps to one of the operator lists in
        // updateOperatorList.
        operatorLayout.setVisibility(View.GONE);

        getSupportActionBar().setTitle("Add Complaint");
        // The plain title set just above is replaced by a span that colours all 13 characters of
        // "Add Complaint" white.
        SpannableString title = new SpannableString("Add Complaint");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Add Complaint".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        Drawable homeIcon=getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(homeIcon);

        ArrayAdapter subjectAdapter = new ArrayAdapter(
                this, R.layout.spinner_layout, R.id.txt, this.getResources().getStringArray(R.array.subject)
        );

        subjectSpinner.setAdapter(subjectAdapter);
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Read from the same R.array.subject resource that fills this spinner, so it
                // equals the displayed entry; updateOperatorList depends on it being set first.
                subject = AddComplaintActivity.this.getResources().getStringArray(R.array.subject)[position];
                updateOperatorList();

                selectedSubjectItem = (String) subjectSpinner.getItemAtPosition(position);
                // "Other Complaint" needs no operator, customer or transaction details
                int visibility=View.VISIBLE;
                if(selectedSubjectItem.equalsIgnoreCase("Other Complaint")){
                    // For "Other Complaint", updateOperatorList still shows the operator row and
                    // fills it from R.array.operator, while this hides the spinner itself; every
                    // other subject makes the spinner and the fields below visible again.
                    operatorSpinner.setVisibility(visibility = View.GONE);
                }else{
                    operatorSpinner.setVisibility(visibility = View.VISIBLE);
                }
                // The assignment inside setVisibility above carries one value to the transaction,
                // operator-label and customer-number views, so they all follow the subject
                // together.
                transactionNoField.setVisibility(visibility);
                operatorLabel.setVisibility(visibility);
                transactionNoLabel.setVisibility(visibility);
                customerNumberField.setVisibility(visibility);
                customerNumberLabelAlt.setVisibility(visibility);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and sending happen in the presenter; an invalid form produces one of
                // the show*Error alerts below and nothing is sent.
                presenter.submitComplaint();
            }
        });


        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the form locally without contacting the presenter.
                resetForm();
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen; the item is still passed on to the
        // superclass.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void showOperatorError() {
        // Shown when the operator spinner still holds the entry the presenter treats as
        // unselected, "SELECT OPERATOR" in any case.
        messageHelper.showAlert("Please select operator");

    }

    @Override
    public void showDescriptionError() {
        messageHelper.showAlert("Please enter description");
    }

    @Override
    public void showCustomerNumberError() {
        messageHelper.showAlert("Please enter cunstomer number");
    }

    @Override
    public void showTransactionNumberError() {
        messageHelper.showAlert("Please enter transaction number");
    }
}
