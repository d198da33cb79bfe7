/*
 * Requests notifications with a key from KeyProvider and registers itself on the dispatcher as the
 * handler for the reply. It then decrypts the returned string, parses it as a JSON array of
 * Notification and passes the list to the listener given at construction. Failures are only
 * decrypted and logged.
 */
package in.telnovex.notification;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.api.RequestDispatcher;
import in.telnovex.model.Notification;
import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

//It gets the notifications from the server
public class NotificationFetcher implements NotificationCallback{

    /**
     * A null listener makes handleResponse throw inside its try, so the list is silently dropped.
     */
    NotificationBatchListener listener;

    public NotificationFetcher(NotificationBatchListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestNotifications() {
        String keyData = new KeyProvider().getKey();
        RequestDispatcher requestDispatcher = new RequestDispatcher();
        // Registered before sendRequest so the handler is already set when the request goes out;
        // the request data is an empty string.
        requestDispatcher.notificationHandler = this;
        requestDispatcher.sendRequest("", keyData, "GetNotification");
    }

    @Override
    public void handleResponse(String response) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        Gson gson = new Gson();
        String body;
        try {

            body = cryptoHelper.decrypt(response);
            Log.i("Body", body);

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Notification objects instead of maps.
            Type listType = new TypeToken<ArrayList<Notification>>() {
            }.getType();

            ArrayList<Notification> notifications = gson.fromJson(body, listType);


            // Gson returns null for an empty body, which is skipped here; an empty array still
            // reaches the listener as an empty list.
            if(notifications != null){
                listener.onNotificationsReceived(notifications);
                Log.i("Notificatin",notifications.toString());
            }
        } catch (Exception e) {
            // responses that cannot be decrypted or parsed are ignored
        }
    }

    @Override
    public void handleFailure(String response) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        CryptoHelper cryptoHelper = new CryptoHelper();
        String body = cryptoHelper.decrypt(response);
        Log.i("BodyFFNoti",body);
    }
}
