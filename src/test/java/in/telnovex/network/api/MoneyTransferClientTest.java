/*
 * Calls the money-transfer API classes directly against the stub server and checks which callback
 * method each reply reaches. Each callback is a dynamic proxy that records its calls in a shared
 * list. expect waits for the oldest entry and removes it, so entries must be expected in the order
 * the calls were made. Requests are encrypted JSON, sent either with the provider's key or with an
 * empty key.
 */
package in.telnovex.network.api;

import static in.telnovex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.TestSupport;
import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.moneyTransfer.sender.SenderDetailsCallback;

/** Each reply reaches the callback method of its status: SUCCESS, FAILURE or any other. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferClientTest {

    /**
     * Filled by whichever thread invokes a proxy and consumed front first by expect.
     */
    final List<String> calls = new ArrayList<>();
    String key;

    @Before
    public void signIn() throws Exception {
        TestSupport.login("moneyretailer", "money123");
        key = new KeyProvider().getKey();
    }

    /** A callback that records the name of each method called on it. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Methods starting with "handle" are recorded by name alone. Any other method also
            // records its first argument, for example "onErrorAlert:Invalid Mobile Number".
            calls.add(method.getName() + (method.getName().startsWith("handle") ? "" : ":" + args[0]));
            return null;
        }));
    }

    private static String request(String json) throws Exception {
        return new CryptoHelper().encrypt(json);
    }

    private void expect(String call) throws Exception {
        waitFor(() -> !calls.isEmpty());
        assertEquals(call, calls.remove(0));
    }

    @Test
    public void senderLookupReplies() throws Exception {
        SenderModel model = new SenderModel();
        model.callback = recorder(SenderDetailsCallback.class);

        model.getSenderDetails(request("{\"MobileNo\":\"8000000001\"}"), key);
        expect("handleSenderDetailsResponse");
        // The same request with an empty key reaches the fail handler.
        model.getSenderDetails(request("{\"MobileNo\":\"8000000001\"}"), "");
        expect("handleSenderDetailsFailResponse");
        // A five-digit mobile number reaches the error alert with the server's message.
        model.getSenderDetails(request("{\"MobileNo\":\"80000\"}"), key);
        expect("onErrorAlert:Invalid Mobile Number");
    }

    @Test
    public void otpReplies() throws Exception {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.verifyOtpCallback = recorder(VerifyOtpCallback.class);
        String otpRequest = "{\"MobileNo\":\"8000000001\",\"Otp\":\"1\",\"BeneficiaryID\":\"1\",\"Actiontype\":";

        apiRequest.submitOtp(request(otpRequest + "\"DELETEBENEFICIARY\"}"), key);
        expect("handleVerifyOtpResponse");
        apiRequest.submitOtp(request(otpRequest + "\"DELETEBENEFICIARY\"}"), "");
        expect("handleVerifyOtpFailResponse");
        // The action type "ADD" is rejected and reported through showError.
        apiRequest.submitOtp(request(otpRequest + "\"ADD\"}"), key);
        expect("showError:Invalid Actiontype");
    }
}
