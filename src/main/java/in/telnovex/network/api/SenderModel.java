/*
 * Creates the API for each call, sends the sender lookup asynchronously and routes the reply by
 * status, checking in the same order as ApiRequest. callback is public and starts null, so it must
 * be set before getSenderDetails is called; it is read only when the reply arrives.
 */
package in.telnovex.network.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.telnovex.api.ApiResponse;
import in.telnovex.moneyTransfer.sender.SenderDetailsCallback;
import in.telnovex.userContent.Messages;

/**
 * Looks up a sender by mobile number and hands the reply to callback: a SUCCESS body to
 * handleSenderDetailsResponse, a FAILURE body to handleSenderDetailsFailResponse, any other status
 * (or no reply) to onErrorAlert.
 */
public class SenderModel {
    public SenderDetailsCallback callback = null;

    public void getSenderDetails(String data, String keyData) {
        MoneyTransferApi api = MoneyTransferApi.retrofit.create(MoneyTransferApi.class);
        api.getSenderDetails(data, keyData).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Any code other than 200 shows the fixed wrongResponseMessage; the statuses below
                // are matched ignoring case.
                if (response.code() != 200) {
                    callback.onErrorAlert(Messages.wrongResponseMessage);
                } else if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                    callback.handleSenderDetailsResponse(response.body().getBody());
                } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                    callback.handleSenderDetailsFailResponse(response.body().getBody());
                } else {
                    // Reached for any other status or for an empty body, and shows the status text
                    // itself.
                    callback.onErrorAlert(response.body().getStatus());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Network errors get the same generic message as a code other than 200.
                callback.onErrorAlert(Messages.wrongResponseMessage);
            }
        });
    }
}
