package in.telnovex.api;

import in.telnovex.model.ResponseMessage;
import in.telnovex.userContent.Urls;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import app.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(50, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .build();

    Retrofit apiRetrofit = new Retrofit.Builder()
            .baseUrl(Urls.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build();

    Retrofit backupRetrofit = new Retrofit.Builder()
            .baseUrl(Urls.billingUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build();

    @GET("ElectricityViewPay.asmx/PayBill")
    Call<ResponseMessage> payBill(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("CommisionStructure.asmx/SelectCommissionReport")
    Call<ResponseMessage> commissionReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("Complaint.asmx/ComplaintInsert")
    Call<ResponseMessage> insertComplaint(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("Complaint.asmx/ComplaintReport")
    Call<ResponseMessage> complaintReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceRequest.asmx/RequestReport")
    Call<ResponseMessage> balanceRequestReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("ChangeMobileNo.asmx/UpdateMobileNo")
    Call<ResponseMessage> updateMobileNo(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("MoneyTransfer.asmx/CheckDefaultIFSC")
    Call<ApiResponse> checkDefaultIfsc(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("LoginUser.asmx/SelectUser")
    Call<ResponseMessage> selectUser(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("LoginUser.asmx/SelectUserWithOTP")
    Call<ResponseMessage> selectUserWithOtp(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("androidrecharge.asmx/AllOperator")
    Call<ResponseMessage> allOperators(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("LoginUser.asmx/SelectBalance")
    Call<ResponseMessage> selectBalance(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("AndroidRecharge.ASMX/Recharge")
    Call<ResponseMessage> recharge(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("FreeUserRegistration.asmx/UserRegistration")
    Call<ResponseMessage> freeUserRegistration(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("UserActivation.asmx/UserRegistration")
    Call<ResponseMessage> activateUser(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("LastTenRechargeDetails.asmx/LastTenRechargeReport")
    Call<ResponseMessage> lastTenRechargeReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("DateWiseReport.asmx/RechargeReport")
    Call<ResponseMessage> rechargeReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("ChangePassword.asmx/UpdatePassword")
    Call<ResponseMessage> updatePassword(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceTransfer.asmx/BalTransfer")
    Call<ResponseMessage> balanceTransfer(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("DownlineReport.asmx/DownlineMember")
    Call<ResponseMessage> downlineMembers(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("DownlineReport.asmx/DownlineMember")
    Call<ResponseMessage> downlineMemberDetails(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceTransferReport.asmx/BalanceTransfer")
    Call<ResponseMessage> balanceTransferReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceTransferReport.asmx/BalanceReceive")
    Call<ResponseMessage> balanceReceiveReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceRequest.asmx/BalRequest")
    Call<ResponseMessage> balanceRequest(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceTransfer.asmx/WalletReceiver")
    Call<ResponseMessage> walletReceiver(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("update.asmx/UpdatePin")
    Call<ResponseMessage> updatePin(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceReverse.asmx/BalReverse")
    Call<ResponseMessage> balanceReverse(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("Balancetransferreport.asmx/WalletReceiver")
    Call<ResponseMessage> walletReceiverReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("selectNotification.asmx/selectNotification")
    Call<ResponseMessage> selectNotification(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceTransferReport.asmx/BalanceTransfer")
    Call<ResponseMessage> balanceTransferDetails(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("BalanceTransferReport.asmx/BalanceReceive")
    Call<ResponseMessage> balanceReceiveDetails(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("ForgotPassword.asmx/ResetPassword")
    Call<ResponseMessage> resetPassword(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("QuickSearch.asmx/SelectRechargeReport")
    Call<ResponseMessage> selectRechargeReport(@Query("Request") String data, @Query("Keydata") String keyData);

    @GET("ElectricityViewPay.asmx/ViewBill")
    Call<ResponseMessage> viewBill(@Query("Request") String data, @Query("Keydata") String keyData);

}
