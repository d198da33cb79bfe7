/*
 * Sends six money-transfer requests through one MoneyTransferApi instance and routes every
 * asynchronous reply by an action string. enqueue tags the call, and the three handle methods use
 * that tag to pick a handler field. Transfer replies go to callback and the verify-flag and OTP
 * replies to their own callbacks. Report, refund and refund-OTP replies all go to
 * moneyTxReportPresenter. The handler fields are public, start null and are read only when the
 * reply arrives, so the caller sets the right one on this instance before calling a send method.
 */
package in.telnovex.network.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.telnovex.api.ApiResponse;
import in.telnovex.logging.LogWriter;
import in.telnovex.moneyTransfer.report.MoneyTxReportPresenter;
import in.telnovex.userContent.Messages;

/**
 * Sends the money-transfer requests and hands each reply to the handler field of its action, as
 * RequestDispatcher does: a SUCCESS body to the success method, a FAILURE body to the failure
 * method, any other status (or no reply) as a message. The field for the action must be set
 * before the request is sent.
 */
public class ApiRequest {
    public UpdateVerifyFlagCallback updateVerifyFlagCallback = null;
    public VerifyOtpCallback verifyOtpCallback = null;
    public ResponseCallback callback = null;
    public MoneyTxReportPresenter moneyTxReportPresenter = null;
    /**
     * Built once per ApiRequest from the shared Retrofit instance and reused by every send method.
     */
    MoneyTransferApi api = MoneyTransferApi.retrofit.create(MoneyTransferApi.class);
    LogWriter logger = new LogWriter();

    public void updateVerifyFlag(String data, String keyData) {
        enqueue(api.updateVerifyFlag(data, keyData), "UpdateVerifyFlag");
    }

    public void submitOtp(String data, String keyData) {
        enqueue(api.submitOtp(data, keyData), "SubmitOtp");
    }

    /**
     * Sends the money transfer.
     */
    public void send(String data, String keyData) {
        enqueue(api.transfer(data, keyData), "Transfer");
    }

    public void fetchMoneyTransferReport(String data, String keyData) {
        enqueue(api.moneyTransferReport(data, keyData), "MoneyTransferReport");
    }

    public void requestRefund(String data, String keyData) {
        enqueue(api.requestRefund(data, keyData), "Refund");
    }

    public void verifyOtp(String data, String keyData) {
        enqueue(api.verifyRefundOtp(data, keyData), "RefundOtp");
    }

    /**
     * Has no default branch, so an action not listed here would drop a successful reply; every
     * action the public methods pass is listed.
     */
    private void handleSuccess(String body, String action) {
        switch (action) {
            case "UpdateVerifyFlag":
                updateVerifyFlagCallback.handleUpdateVerifyFlagResponse(body);
                break;
            case "SubmitOtp":
                verifyOtpCallback.handleVerifyOtpResponse(body);
                break;
            case "Transfer":
                callback.onTransferSuccess(body);
                break;
            case "MoneyTransferReport":
                // Report, refund and refund-OTP successes go to separate methods of the same
                // presenter.
                moneyTxReportPresenter.onReportResponse(body);
                break;
            case "Refund":
                moneyTxReportPresenter.onRefundResponse(body);
                break;
            case "RefundOtp":
                moneyTxReportPresenter.onVerifyOtpResponse(body);
                break;
        }
    }

    private void handleFailure(String body, String action) {
        switch (action) {
            case "UpdateVerifyFlag":
                updateVerifyFlagCallback.handleUpdateVerifyFailResponse(body);
                break;
            case "SubmitOtp":
                verifyOtpCallback.handleVerifyOtpFailResponse(body);
                break;
            case "Transfer":
                callback.onTransferFailure(body);
                break;
            // Covers MoneyTransferReport, Refund and RefundOtp, so a failed report reply also
            // reaches onRefundFailure.
            default:
                moneyTxReportPresenter.onRefundFailure(body);
                break;
        }
    }

    private void handleMessage(String message, String action) {
        switch (action) {
            case "UpdateVerifyFlag":
                updateVerifyFlagCallback.showError(message);
                break;
            case "SubmitOtp":
                verifyOtpCallback.showError(message);
                break;
            case "Transfer":
                callback.onTransferMessage(message);
                break;
            // Same grouping as in handleFailure: report, refund and refund-OTP messages all reach
            // onRefundMessage.
            default:
                moneyTxReportPresenter.onRefundMessage(message);
                break;
        }
    }

    private void enqueue(Call<ApiResponse> call, final String action) {
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Logged before any check, so every reply code is recorded, including codes other
                // than 200.
                logger.log("onResponseCode", "" + response.code());
                // Any code other than 200, such as 404 or 500, gets the fixed wrongResponseMessage
                // instead of the server's text.
                if (response.code() != 200) {
                    handleMessage(Messages.wrongResponseMessage, action);
                } else if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                    handleSuccess(response.body().getBody(), action);
                } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                    handleFailure(response.body().getBody(), action);
                } else {
                    // Here the status text itself becomes the message, so a SUCCESS reply whose
                    // body is "" shows "SUCCESS".
                    handleMessage(response.body().getStatus(), action);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                logger.log("onFailure", t.toString());
                // Network errors and other call failures reach the same handler as a bad code,
                // with the same generic message.
                handleMessage(Messages.wrongResponseMessage, action);
            }
        });
    }
}
