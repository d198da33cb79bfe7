/*
 * Shows a receipt for one money transfer, built from strings in the starting Intent's extras, and
 * can save the screen as a JPEG. onCreate sets up the toolbar, copies eight extras into the bound
 * views and wires the save button. The button hides itself, calls saveReceiptImage and then shows
 * itself again. saveReceiptImage captures the window, writes the file and passes it to openImage,
 * which asks another app to display it.
 */
package in.telnovex.moneyTransfer.report;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import in.telnovex.R;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.databinding.TransactionReceiptBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportReceiptActivity extends AppCompatActivity {

    Context context=this;

    MessageDialog messageHelper;
    TransactionReceiptBinding binding;

    public static int requestCode = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_receipt);

        messageHelper = new MessageDialog(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Report");


        SpannableString title = new SpannableString("Report");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Report".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // If the Intent has no extras, getExtras returns null and the next line throws. A single
        // missing key gives null instead: the plain text views then show nothing, while the two
        // formatted lines print "null".
        Bundle extras=getIntent().getExtras();
        String transType =extras.getString("TransType");
        String txId = extras.getString("TxId");
        String accountNo = extras.getString("AccountNo");
        String amount = extras.getString("Amount");
        String beneficiaryName = extras.getString("BenifName");
        String bankName = extras.getString("BankName");
        // The value under "SenderName" is shown in the sender-number view.
        String senderNumber = extras.getString("SenderName");
        String payDate = extras.getString("PayDate");


        binding.transTypeText.setText(String.format("Funds Transfer Through –: %s", transType));
        binding.transType2Text.setText(String.format("Your %s request has been initiated. To confirm transaction\nTransaction Ref No is %s", transType,txId));
        binding.accountNoText.setText(accountNo);
        binding.amountText.setText(amount);
        binding.beneficiaryNameText.setText(beneficiaryName);
        binding.bankNameText.setText(bankName);
        binding.senderNoText.setText(senderNumber);
        binding.payDateText.setText(payDate);

        binding.savePdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden first, so the button is left out of the captured screenshot, then shown
                // again so the receipt can be saved once more.
                binding.savePdfButton.setVisibility(View.GONE);
                saveReceiptImage();
                binding.savePdfButton.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes this activity, returning to whichever screen started it.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes a JPEG of the window to the app's external files directory, then opens it in a viewer.
     */
    private void saveReceiptImage()  {


        // The stamp is precise to the second, so two saves within the same second produce the same
        // path, and the second file overwrites the first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        try {
            String mPath = getExternalFilesDir(null) + "/Money Transfer Receipt(" + timeStamp + ") .jpg";

            // Screenshot of the whole window
            View v1 = getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // createBitmap copies the cached image, so the bitmap stays valid after the drawing
            // cache is turned off on the next line.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                // 100 is the top JPEG quality setting, meaning the least compression and the
                // largest file.
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
            } finally {
                // Runs even when compress or flush throws, so the stream is closed before the
                // exception reaches the outer catch.
                outputStream.close();
            }

            // openImage runs inside the try, so a failure to start a viewer also ends in the alert
            // below. The catch takes Throwable, so errors such as running out of memory on a large
            // bitmap reach the alert as well.
            openImage(imageFile);
        } catch (Throwable e) {
            // Capturing or writing the image may fail
            e.printStackTrace();
            messageHelper.showAlert("Unable to save or open the receipt");
        }
    }


    private void openImage(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }
}
