/*
 * Callback pair receiving either a result string or an error string.
 */
package in.telnovex.api;

public interface ApiCallback {

    void onSuccess(String result);

    void onFailure(String error);

}
