/*
 * Contract for one notification fetch: requestNotifications starts it, and the server's raw string
 * then goes to handleResponse or handleFailure, which may throw the checked exceptions of
 * decrypting it.
 */
package in.telnovex.notification;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface NotificationCallback {

    void requestNotifications();

    void handleResponse(String response);

    void handleFailure(String response) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
