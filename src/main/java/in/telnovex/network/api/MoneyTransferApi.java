/*
 * Declares the sender, bank, beneficiary, verification, transfer, report and refund calls as
 * Retrofit GET methods. ApiRequest and SenderModel create implementations from the shared retrofit
 * constant and enqueue the calls.
 */
package in.telnovex.network.api;

import in.telnovex.api.ApiResponse;
import in.telnovex.api.ApiService;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The money-transfer endpoints, on the same base URL as ApiService. Each takes the encrypted JSON
 * as Request and the session key as Keydata.
 */
public interface MoneyTransferApi {

    /**
     * A field in an interface is implicitly public static final, so every implementation created
     * from it shares ApiService's Retrofit instance and base URL.
     */
    Retrofit retrofit = ApiService.apiRetrofit;

    /**
     * The relative paths resolve against that base URL. As GET query parameters, Request and
     * Keydata travel in the URL, and Retrofit URL-encodes them. A returned Call sends nothing
     * until it is enqueued or executed.
     */
    @GET("MoneyTransfer.asmx/SenderDetails")
    Call<ApiResponse> getSenderDetails(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("MoneyTransfer.asmx/BankList")
    Call<ApiResponse> getBankList(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("MoneyTransfer.asmx/AddSenderBeneficiary")
    Call<ApiResponse> addSenderBeneficiary(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("MoneyTransfer.asmx/VerifyAccount")
    Call<ApiResponse> verifyAccount(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("MoneyTransfer.asmx/UpdateVerifyFlag")
    Call<ApiResponse> updateVerifyFlag(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("MoneyTransfer.asmx/VerifyOTP")
    Call<ApiResponse> submitOtp(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("MoneyTransfer.asmx/Transfer")
    Call<ApiResponse> transfer(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("MoneyTransfer.asmx/MoneyTransferReport")
    Call<ApiResponse> moneyTransferReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("MoneyTransfer.asmx/Refund")
    Call<ApiResponse> requestRefund(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("MoneyTransfer.asmx/RefundOTP")
    Call<ApiResponse> verifyRefundOtp(@Query("Request") String data, @Query("Keydata") String keyData);
}
