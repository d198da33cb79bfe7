/*
 * Sends one checkDefaultIfsc call through the shared Retrofit instance and hands the outcome to
 * the ApiCallback in responseHandler. A 200 reply whose Status is SUCCESS or FAILURE, in any
 * letter case, with a non-empty Body reaches onSuccess or onFailure with that Body. A transport
 * error reaches onFailure with noInternetMessage. Any exception while reading a reply also becomes
 * onFailure, with wrongResponseMessage.
 */
package in.telnovex.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.telnovex.logging.LogWriter;
import in.telnovex.recharge.electricity.ElectricityPresenter;
import in.telnovex.userContent.Messages;

/**
 * Sends a single checkDefaultIfsc request and reports the body to responseHandler. responseHandler
 * must be set before the response arrives.
 */
public class ReportRequester {
    public ElectricityPresenter electricityHandler=null;
    public ApiCallback responseHandler=null;
    LogWriter logger=new LogWriter();

    public void sendRequest(final String data, final String keyData){
        // A new ApiService proxy is built from the shared Retrofit instance on every call to
        // sendRequest.
        Call<ApiResponse> call= ApiService.apiRetrofit.create(ApiService.class).checkDefaultIfsc(data,keyData);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // The HTTP code is logged before any check, so replies that lead to no callback still
        // leave a trace.
        logger.log("re",""+response.code());
                try {
                    if (response.code() == 200) {
                        // Both branches need a non-null body, status and Body, and a null one
                        // throws into the catch below. A 200 reply with an empty Body, or with any
                        // status other than SUCCESS or FAILURE, reaches neither branch and calls
                        // nothing. A non-200 code also calls nothing.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBody", response.body().getBody());
                            responseHandler.onSuccess(response.body().getBody());
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                            responseHandler.onFailure(response.body().getBody());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // The handler gets a fixed message here, not the server text, because the
                    // reply could not be read.
                    responseHandler.onFailure(Messages.wrongResponseMessage);
                }
            }

            // A transport failure reaches the handler as noInternetMessage.
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                responseHandler.onFailure(Messages.noInternetMessage);
            }
        });
    }
}
