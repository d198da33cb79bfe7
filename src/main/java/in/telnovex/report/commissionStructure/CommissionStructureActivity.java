/*
 * Sets up the toolbar and the list, shows progress, and then starts the fetch through a new
 * CommissionStructurePresenterImpl. The presenter later calls showStructure, showMessage and
 * hideProgress on this activity.
 */
package in.telnovex.report.commissionStructure;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import in.telnovex.R;
import in.telnovex.adapter.CommissionStructureAdapter;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.l.ProgressHelper;

import java.util.ArrayList;

/**
 * Lists the commission of each service and operator; the adapter shows the column of the
 * logged-in user's role.
 */
public class CommissionStructureActivity extends AppCompatActivity implements CommissionStructureView {

    RecyclerView recyclerView;
    ProgressHelper progressHelper;
    MessageDialog messenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_structure);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        SpannableString title = new SpannableString("Commission Structure");
        // The span runs from 0 to title.length(), so every character of the title is white.
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.mipmap.ic_arroww));

        recyclerView = (RecyclerView) findViewById(R.id.listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messenger = new MessageDialog(this);
        progressHelper = new ProgressHelper(this);
        // Shown before the fetch starts, so it is visible while the request runs; hideProgress is
        // how the presenter ends it.
        progressHelper.show();
        // The presenter is not stored in a field; the dispatcher it creates holds it as its
        // handler.
        new CommissionStructurePresenterImpl(this).fetchStructure();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item still goes to super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String message) {
        messenger.showAlert(message);
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public void showStructure(ArrayList<CommissionEntry> entries) {
        // Each result gets a new adapter, which replaces any earlier list.
        recyclerView.setAdapter(new CommissionStructureAdapter(entries));
    }
}
