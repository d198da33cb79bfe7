/*
 * Shows the logged-in user's downline in a list and acts as its own presenter. onCreate sends a
 * "DownLineList" request with the session key and shows progress, and the dispatcher then calls
 * onListResponse or onListFailure with an encrypted body. A response is decrypted, parsed by Gson
 * into UserSummary objects and given to a new DownlineAdapter. A failure body is decrypted and
 * shown as an alert. A body that fails to decrypt or parse is dropped and leaves the list as it
 * was.
 */
package in.telnovex.downlinelist;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.R;
import in.telnovex.adapter.DownlineAdapter;
import in.telnovex.api.RequestDispatcher;
import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.l.ProgressHelper;
import in.telnovex.model.UserSummary;

import java.util.ArrayList;

/**
 * Lists the logged-in user's downline with balances; it sends "DownLineList" and handles the
 * dispatcher's replies itself.
 */
public class DownlineListActivity extends AppCompatActivity implements DownlineListPresenter {

    RecyclerView downlineList;
    ProgressHelper progressHelper;
    MessageDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Downline List");

        downlineList = (RecyclerView) findViewById(R.id.listView);
        // The layout manager is set before any adapter arrives; without one, the RecyclerView lays
        // out no rows.
        downlineList.setLayoutManager(new LinearLayoutManager(this));
        progressHelper = new ProgressHelper(this);
        messageDialog = new MessageDialog(this);

        // The request body is empty; the key tells the server whose downline to list.
        RequestDispatcher requestDispatcher = new RequestDispatcher();
        // The handler is set before sendRequest so that the reply reaches this activity.
        requestDispatcher.downlineListHandler = this;
        requestDispatcher.sendRequest("", new KeyProvider().getKey(), "DownLineList");
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public void showMessage(String message) {
        messageDialog.showAlert(message);
    }

    @Override
    public void onListResponse(String encryptedBody) {
        try {
            String body = new CryptoHelper().decrypt(encryptedBody);
            // The anonymous TypeToken subclass keeps the element type UserSummary at run time.
            // Without it, Gson would fill the list with untyped maps instead of UserSummary
            // objects. The body is expected to be a JSON array of user objects.
            ArrayList<UserSummary> downline = new Gson().fromJson(body, new TypeToken<ArrayList<UserSummary>>() {}.getType());
            // Each reply sets a new adapter, so the list is replaced rather than appended to.
            downlineList.setAdapter(new DownlineAdapter(downline));
        } catch (Exception e) {
        }
    }

    @Override
    public void onListFailure(String encryptedBody) {
        try {
            // The decrypted failure text goes through showMessage, which uses the alert style.
            showMessage(new CryptoHelper().decrypt(encryptedBody));
        } catch (Exception e) {
        }
    }
}
