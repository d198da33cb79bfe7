/*
 * Declares the Retrofit endpoints of a web service. Every call sends an encoded request string and
 * a key as query parameters and returns a Gson-parsed ApiResponse. The shared OkHttpClient and the
 * two Retrofit instances below are built once, when the interface is first initialized. A caller
 * creates an implementation from one of those Retrofit instances. Each method only builds a Call,
 * which must then be executed or enqueued, and a Call can run only once.
 */
package in.telnovex.api;

import in.telnovex.userContent.Urls;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so one client, with 50-second connect,
     * write and read timeouts, serves every call made through either Retrofit below.
     */
    OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(50, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .build();

    /**
     * Resolves the relative endpoint paths below against Urls.baseUrl and converts response bodies
     * with Gson.
     */
    Retrofit apiRetrofit = new Retrofit.Builder()
            .baseUrl(Urls.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build();

    /**
     * Same client and converter as apiRetrofit but rooted at Urls.billingUrl; a path resolves
     * against whichever instance created the service implementation.
     */
    Retrofit billingRetrofit = new Retrofit.Builder()
            .baseUrl(Urls.billingUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build();

    /**
     * Every endpoint is a GET, so both arguments travel URL-encoded in the query string under the
     * names Request and Keydata.
     */
    @GET("ElectricityViewPay.asmx/PayBill")
    Call<ApiResponse> payBill(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("CommisionStructure.asmx/SelectCommissionReport")
    Call<ApiResponse> commissionReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("Complaint.asmx/ComplaintInsert")
    Call<ApiResponse> insertComplaint(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("Complaint.asmx/ComplaintReport")
    Call<ApiResponse> complaintReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceRequest.asmx/RequestReport")
    Call<ApiResponse> balanceRequestReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("ChangeMobileNo.asmx/UpdateMobileNo")
    Call<ApiResponse> updateMobileNo(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("MoneyTransfer.asmx/CheckDefaultIFSC")
    Call<ApiResponse> checkDefaultIfsc(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("LoginUser.asmx/SelectUser")
    Call<ApiResponse> selectUser(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("LoginUser.asmx/SelectUserWithOTP")
    Call<ApiResponse> selectUserWithOtp(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("androidrecharge.asmx/AllOperator")
    Call<ApiResponse> allOperators(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("LoginUser.asmx/SelectBalance")
    Call<ApiResponse> selectBalance(@Query("Request") String data, @Query("Keydata") String keyData);

    /**
     * Path segments are sent with the letter case written here, so this differs from the lowercase
     * androidrecharge.asmx path used by allOperators.
     */
    @GET("AndroidRecharge.ASMX/Recharge")
    Call<ApiResponse> recharge(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("FreeUserRegistration.asmx/UserRegistration")
    Call<ApiResponse> freeUserRegistration(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("UserActivation.asmx/UserRegistration")
    Call<ApiResponse> activateUser(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("LastTenRechargeDetails.asmx/LastTenRechargeReport")
    Call<ApiResponse> lastTenRechargeReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("DateWiseReport.asmx/RechargeReport")
    Call<ApiResponse> rechargeReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("ChangePassword.asmx/UpdatePassword")
    Call<ApiResponse> updatePassword(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceTransfer.asmx/BalTransfer")
    Call<ApiResponse> balanceTransfer(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("DownlineReport.asmx/DownlineMember")
    Call<ApiResponse> downlineMembers(@Query("Request") String data, @Query("Keydata") String keyData);

    /**
     * Uses the same path and parameters as downlineMembers, so the two methods send identical
     * requests for identical arguments.
     */
    @GET("DownlineReport.asmx/DownlineMember")
    Call<ApiResponse> downlineMemberDetails(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceTransferReport.asmx/BalanceTransfer")
    Call<ApiResponse> balanceTransferReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceTransferReport.asmx/BalanceReceive")
    Call<ApiResponse> balanceReceiveReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceRequest.asmx/BalRequest")
    Call<ApiResponse> balanceRequest(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceTransfer.asmx/WalletReceiver")
    Call<ApiResponse> walletReceiver(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("update.asmx/UpdatePin")
    Call<ApiResponse> updatePin(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceReverse.asmx/BalReverse")
    Call<ApiResponse> balanceReverse(@Query("Request") String data, @Query("Keydata") String keyData);

    /**
     * Balancetransferreport differs in letter case from the BalanceTransferReport paths, and
     * WalletReceiver here sits under a different service than walletReceiver above.
     */
    @GET("Balancetransferreport.asmx/WalletReceiver")
    Call<ApiResponse> walletReceiverReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("selectNotification.asmx/selectNotification")
    Call<ApiResponse> selectNotification(@Query("Request") String data, @Query("Keydata") String keyData);

    /**
     * Sends the same request as balanceTransferReport; balanceReceiveDetails below likewise
     * matches balanceReceiveReport.
     */
    @GET("BalanceTransferReport.asmx/BalanceTransfer")
    Call<ApiResponse> balanceTransferDetails(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceTransferReport.asmx/BalanceReceive")
    Call<ApiResponse> balanceReceiveDetails(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("ForgotPassword.asmx/ResetPassword")
    Call<ApiResponse> resetPassword(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("QuickSearch.asmx/SelectRechargeReport")
    Call<ApiResponse> selectRechargeReport(@Query("Request") String data, @Query("Keydata") String keyData);

    /**
     * ViewBill and PayBill share the ElectricityViewPay service; the host they reach depends on
     * which Retrofit instance built the implementation.
     */
    @GET("ElectricityViewPay.asmx/ViewBill")
    Call<ApiResponse> viewBill(@Query("Request") String data, @Query("Keydata") String keyData);

}
