/*
 * Sends each server request of the app through one object. sendRequest picks the ApiService call
 * for an action string, enqueues it, and on the reply calls back the presenter field that belongs
 * to that action. The action string is the key shared by all the switch methods. A new action
 * therefore needs a case in sendRequest and in every handler switch it should reach, and its
 * presenter field must be set before the reply arrives. Each reply first hides progress, then goes
 * to handleSuccess, handleFailure, showMessage or showHttpError by status and HTTP code. Transport
 * errors go to handleNetworkFailure.
 */
package in.telnovex.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.telnovex.login.LoginPresenter;
import in.telnovex.recharge.RechargePresenter;
import in.telnovex.freeUserRegistration.FreeUserRegistrationContract;
import in.telnovex.purchaseReport.PurchaseReportPresenter;
import in.telnovex.userActivation.UserActivationContract;
import in.telnovex.report.lasttransaction.LastTransactionPresenter;
import in.telnovex.report.complaintReport.ComplaintReportPresenter;
import in.telnovex.changePassword.ChangePasswordPresenter;
import in.telnovex.report.searchMobile.SearchNumberPresenter;
import in.telnovex.report.dayreport.DayReportPresenter;
import in.telnovex.balanceTransfer.TransferPresenter;
import in.telnovex.availableBalance.AvailableBalancePresenter;
import in.telnovex.downlinelist.DownlineListPresenter;
import in.telnovex.report.balanceReport.BalanceReportPresenter;
import in.telnovex.stockRequest.StockRequestPresenter;
import in.telnovex.recharge.electricity.ElectricityPresenter;
import in.telnovex.Addcomplaint.AddComplaintPresenter;
import in.telnovex.report.commissionStructure.CommissionStructurePresenter;
import in.telnovex.notification.NotificationCallback;
import in.telnovex.report.StockReport.StockReportPresenter;
import in.telnovex.changeMobileNumber.ChangeMobileNumberPresenter;
import in.telnovex.logging.LogWriter;
import in.telnovex.userContent.Messages;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Every presenter field is public and starts null, and the caller assigns only the ones its
 * actions use. When a switch reaches the case for an action whose presenter is still null, that
 * call throws NullPointerException.
 */
public class RequestDispatcher {
    /**
     * Serves Login, LoginWithOTP and ForgotPassword, each in every switch that has a case for it.
     */
    public LoginPresenter loginHandler = null;
    /**
     * Serves Operator, Recharge and LastTransactionInRecharge. Only the first two also hide
     * progress and show messages through it.
     */
    public RechargePresenter rechargeHandler = null;
    /**
     * Serves FreeUserRegistration, whose success and failure bodies both go to onMessageReceived.
     */
    public FreeUserRegistrationContract freeUserRegistrationHandler = null;
    /**
     * Serves PurchaseReport and PurchaseReportCredit, which use different endpoints but share
     * every handler method.
     */
    public PurchaseReportPresenter purchaseReportHandler = null;
    /**
     * Serves UserActivation, whose success and failure bodies both go to onResponse.
     */
    public UserActivationContract userActivationHandler = null;
    /**
     * Serves LastTransaction only. The variant LastTransactionInRecharge goes to rechargeHandler.
     */
    public LastTransactionPresenter lastTransactionHandler = null;
    /**
     * Serves the ViewComplaint action.
     */
    public ComplaintReportPresenter complaintReportHandler = null;
    /**
     * Serves ChangePassword and ChangePin.
     */
    public ChangePasswordPresenter changePasswordHandler = null;
    /**
     * Serves the SearchNumber action.
     */
    public SearchNumberPresenter searchMobileHandler = null;
    /**
     * Serves the DayReport action.
     */
    public DayReportPresenter dayReportHandler = null;
    /**
     * Serves four actions: BalanceTransfer, BalanceReverse, DownLineForDropDown and ViewUser.
     */
    public TransferPresenter balanceTransferHandler = null;
    /**
     * Serves the CheckAvailableBalance action.
     */
    public AvailableBalancePresenter balanceCheckHandler = null;
    /**
     * Serves the DownLineList action, which is sent with an empty data argument.
     */
    public DownlineListPresenter downlineListHandler = null;
    /**
     * Serves BalanceTransReport, BalanceReceiveReport and WalletTranReport with one set of
     * methods.
     */
    public BalanceReportPresenter balanceReportHandler = null;
    /**
     * Serves the StockRequest action.
     */
    public StockRequestPresenter stockRequestHandler = null;
    /**
     * Serves Electricity and ElectricityBillPay, which have separate success and failure methods
     * but share progress and message methods.
     */
    public ElectricityPresenter electricityHandler = null;
    /**
     * Serves the AddComplaint action.
     */
    public AddComplaintPresenter addComplaintHandler = null;
    /**
     * Serves the action spelled CommmissionStructure, with three m's. Every switch uses that
     * spelling, so a caller must send it the same way.
     */
    public CommissionStructurePresenter commissionStructureHandler = null;
    /**
     * Serves GetNotification, which has cases only in handleSuccess and handleFailure. Its replies
     * hide no progress and show no message.
     */
    public NotificationCallback notificationHandler = null;
    /**
     * Serves the StockReport action.
     */
    public StockReportPresenter stockReportHandler=null;
    /**
     * Serves ChangeMobileNo. This presenter names its methods dismissProgress and showError.
     */
    public ChangeMobileNumberPresenter changeMobileNumberHandler=null;
    /**
     * Built once per dispatcher from the shared Retrofit instance and reused for every action sent
     * through it.
     */
    ApiService apiService= ApiService.apiRetrofit.create(ApiService.class);
    /**
     * Holds the call built most recently. sendRequest reassigns it only for an action it has a
     * case for.
     */
    Call<ApiResponse> call;
    LogWriter logger = new LogWriter();

    /**
     * Turns off the loading indicator of the presenter that owns the action. Presenters name this
     * hideProgress, hideLoading or dismissProgress. LastTransactionInRecharge and GetNotification
     * have no case, so their replies hide nothing. It runs from both callbacks before anything
     * else, so the indicator is cleared whatever the outcome.
     */
    private void hideProgress(String action) {
        switch (action) {
            case "Login":
            case "LoginWithOTP":
            case "ForgotPassword":
                loginHandler.hideProgress();
                break;
            case "Operator":
            case "Recharge":
                // Operator and Recharge share the recharge screen's indicator.
                rechargeHandler.hideLoading();
                break;
            case "FreeUserRegistration":
                freeUserRegistrationHandler.hideProgress();
                break;
            case "UserActivation":
                userActivationHandler.hideProgress();
                break;
            case "LastTransaction":
                lastTransactionHandler.hideProgress();
                break;
            case "DayReport":
                dayReportHandler.hideProgress();
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportHandler.hideLoading();
                break;
            case "ChangePassword":
            case "ChangePin":
                changePasswordHandler.hideProgress();
                break;
            case "BalanceTransfer":
            case "BalanceReverse":
            // The member lookups for the transfer screen clear the same indicator as the transfer
            // itself.
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferHandler.hideProgress();
                break;
            case "CheckAvailableBalance":
                balanceCheckHandler.hideProgress();
                break;
            case "DownLineList":
                downlineListHandler.hideProgress();
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportHandler.hideLoading();
                break;
            case "StockRequest":
                stockRequestHandler.hideProgress();
                break;
            case "StockReport":
                stockReportHandler.hideLoading();
                break;
            case "SearchNumber":
                searchMobileHandler.hideProgress();
                break;
            case "Electricity":
            case "ElectricityBillPay":
                electricityHandler.hideProgress();
                break;
            case "CommmissionStructure":
                commissionStructureHandler.hideProgress();
                break;
            case "AddComplaint":
                addComplaintHandler.hideProgress();
                break;
            case "ViewComplaint":
                complaintReportHandler.hideProgress();
                break;
            case "ChangeMobileNo":
                changeMobileNumberHandler.dismissProgress();
                break;
        }
    }

    /**
     * Passes a successful, non-empty body to the handler. "BalanceTransfer" and "BalanceReverse"
     * go to handleTransferResponse. "DownLineForDropDown" and "ViewUser" go to
     * handleMemberListResponse, although all four share one presenter.
     */
    private void handleSuccess(String responseBody, String action) {
        // An action with no case here matches nothing, so its success body is dropped without any
        // call.
        switch (action) {
            case "Login":
            case "LoginWithOTP":
                loginHandler.onLoginDataResponse(responseBody);
                break;
            case "Operator":
                rechargeHandler.handleOperatorResponse(responseBody);
                break;
            case "Recharge":
                rechargeHandler.handleRechargeResponse(responseBody);
                break;
            case "FreeUserRegistration":
                freeUserRegistrationHandler.onMessageReceived(responseBody);
                break;
            case "UserActivation":
                userActivationHandler.onResponse(responseBody);
                break;
            case "LastTransaction":
                lastTransactionHandler.handleResponse(responseBody);
                break;
            // Uses the same endpoint as LastTransaction, but the rows go to the recharge
            // presenter.
            case "LastTransactionInRecharge":
                rechargeHandler.handleTransactionsResponse(responseBody);
                break;
            case "DayReport":
                dayReportHandler.onReportResponse(responseBody);
                break;
            // Both purchase report variants are parsed by one method. Only the endpoint chosen in
            // sendRequest differs.
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportHandler.handleReportBodyResponse(responseBody);
                break;
            case "ChangePassword":
            case "ChangePin":
                changePasswordHandler.handleSuccessResponse(responseBody);
                break;
            case "BalanceTransfer":
            case "BalanceReverse":
                balanceTransferHandler.handleTransferResponse(responseBody);
                break;
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferHandler.handleMemberListResponse(responseBody);
                break;
            case "CheckAvailableBalance":
                balanceCheckHandler.handleBalanceResponse(responseBody);
                break;
            case "DownLineList":
                downlineListHandler.onListResponse(responseBody);
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportHandler.onReportBodyResponse(responseBody);
                break;
            case "StockRequest":
                stockRequestHandler.handleSuccess(responseBody);
                break;
            case "StockReport":
                stockReportHandler.onReportResponse(responseBody);
                break;
            // Notifications reach a presenter only through this case and the one in handleFailure.
            case "GetNotification":
                notificationHandler.handleResponse(responseBody);
                break;
            case "SearchNumber":
                searchMobileHandler.handleResponse(responseBody);
                break;
            case "Electricity":
                electricityHandler.onElectricityResponse(responseBody);
                break;
            case "ElectricityBillPay":
                electricityHandler.onBillPayResponse(responseBody);
                break;
            case "CommmissionStructure":
                commissionStructureHandler.onStructureResponse(responseBody);
                break;
            case "AddComplaint":
                addComplaintHandler.onResponseSuccess(responseBody);
                break;
            case "ViewComplaint":
                complaintReportHandler.onComplaintsResponse(responseBody);
                break;
            case "ChangeMobileNo":
                changeMobileNumberHandler.handleChangeResponse(responseBody);
                break;
            // ForgotPassword has its own success method on loginHandler, while Login and
            // LoginWithOTP share onLoginDataResponse.
            case "ForgotPassword":
                loginHandler.onForgotPasswordResponse(responseBody);
                break;

        }
    }

    /**
     * Shows a message for a request that got no HTTP reply at all, after onFailure has hidden
     * progress. Some actions show noInternetMessage and others somethingWrongMessage, as set case
     * by case below. LastTransactionInRecharge and GetNotification have no case, so the user sees
     * nothing for them.
     */
    private void handleNetworkFailure(String action) {
        switch (action) {
            case "Login":
            case "LoginWithOTP":
            case "ForgotPassword":
                loginHandler.showLoginMessage(Messages.noInternetMessage);
                break;
            case "Operator":
            case "Recharge":
                rechargeHandler.showMessage(Messages.noInternetMessage);
                break;
            case "FreeUserRegistration":
                // Registration shows the generic message here even though the request never got a
                // reply.
                freeUserRegistrationHandler.showErrorMessage(Messages.somethingWrongMessage);
                break;
            case "UserActivation":
                userActivationHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "LastTransaction":
                lastTransactionHandler.showMessage(Messages.noInternetMessage);
                break;
            case "DayReport":
                dayReportHandler.showMessage(Messages.noInternetMessage);
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":

                purchaseReportHandler.showMessage(Messages.noInternetMessage);
                break;
            case "ChangePassword":
            case "ChangePin":
                changePasswordHandler.showMessage(Messages.noInternetMessage);
                break;
            case "BalanceTransfer":
                // BalanceTransfer shows noInternetMessage, while the other three actions of this
                // presenter show somethingWrongMessage.
                balanceTransferHandler.showError(Messages.noInternetMessage);
                break;
            case "BalanceReverse":
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferHandler.showError(Messages.somethingWrongMessage);
                break;
            case "CheckAvailableBalance":
                balanceCheckHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "DownLineList":
                downlineListHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportHandler.showError(Messages.noInternetMessage);
                break;
            case "StockRequest":
                stockRequestHandler.showFailure(Messages.noInternetMessage);
                break;
            case "StockReport":
                stockReportHandler.showError(Messages.noInternetMessage);
                break;
            case "SearchNumber":
                searchMobileHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "Electricity":
            case "ElectricityBillPay":
                electricityHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "CommmissionStructure":
                commissionStructureHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "AddComplaint":
                addComplaintHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "ViewComplaint":
                complaintReportHandler.showMessage(Messages.noInternetMessage);
                break;
            case "ChangeMobileNo":
                changeMobileNumberHandler.showError(Messages.noInternetMessage);
                break;


        }
    }

    /**
     * Passes the body of a reply with status FAILURE to the presenter for the action. The checked
     * exceptions in the throws clause are not caught here, so any of them from a presenter goes up
     * to onResponse.
     */
    private void handleFailure(String responseBody, String action) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // An action with no case here matches nothing, so its failure body is dropped.
        switch (action) {
            case "Login":
            case "LoginWithOTP":
                loginHandler.onLoginError(responseBody);
                break;
            case "Operator":
                // Operator and Recharge reuse the methods that handle their success bodies, so
                // those methods see failure text too and must tell the two apart from the body
                // itself.
                rechargeHandler.handleOperatorResponse(responseBody);
                break;
            case "Recharge":
                rechargeHandler.handleRechargeResponse(responseBody);
                break;
            case "FreeUserRegistration":
                // Registration and activation likewise give failure bodies to the same method as
                // success bodies.
                freeUserRegistrationHandler.onMessageReceived(responseBody);
                break;
            case "UserActivation":
                userActivationHandler.onResponse(responseBody);
                break;
            case "LastTransaction":
                lastTransactionHandler.handleFailure(responseBody);
                break;
            case "LastTransactionInRecharge":
                rechargeHandler.handleTransactionsFailure(responseBody);
                break;
            case "DayReport":
                dayReportHandler.onReportFailure(responseBody);
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportHandler.handleReportFailure(responseBody);
                break;
            case "ChangePassword":
            case "ChangePin":
                changePasswordHandler.handleFailureResponse(responseBody);
                break;
            case "BalanceTransfer":
            case "BalanceReverse":
            case "DownLineForDropDown":
            case "ViewUser":
                // In handleSuccess these four actions split between two methods, but here they all
                // share one failure method.
                balanceTransferHandler.handleFailure(responseBody);
                break;
            case "CheckAvailableBalance":
                balanceCheckHandler.handleBalanceFailure(responseBody);
                break;
            case "DownLineList":
                downlineListHandler.onListFailure(responseBody);
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportHandler.onReportFailure(responseBody);
                break;
            case "StockRequest":
                stockRequestHandler.handleFailure(responseBody);
                break;
            case "StockReport":
                // StockReport failures go to onMessageResponse, which is not one of the
                // presenter's show methods.
                stockReportHandler.onMessageResponse(responseBody);
                break;
            case "GetNotification":
                notificationHandler.handleFailure(responseBody);
                break;
            case "SearchNumber":
                searchMobileHandler.handleFailure(responseBody);
                break;
            case "Electricity":
                electricityHandler.onElectricityFailure(responseBody);
                break;
            case "ElectricityBillPay":
                electricityHandler.onBillPayFailure(responseBody);
                break;
            case "CommmissionStructure":
                commissionStructureHandler.onStructureFailure(responseBody);
                break;
            case "AddComplaint":
                addComplaintHandler.onResponseError(responseBody);
                break;
            case "ViewComplaint":
                complaintReportHandler.onComplaintsFailure(responseBody);
                break;
            case "ChangeMobileNo":
                changeMobileNumberHandler.handleChangeFailure(responseBody);
                break;
            case "ForgotPassword":
                // ForgotPassword failures have their own method, separate from onLoginError.
                loginHandler.onForgotPasswordFailure(responseBody);
                break;
        }
    }

    /**
     * Shows a fixed message for any HTTP code other than 200, 500 and 404. Most actions get
     * somethingWrongMessage. Recharge, StockReport, ForgotPassword, ViewComplaint and
     * ChangeMobileNo get noInternetMessage instead. For example, a 401 on Recharge shows
     * noInternetMessage, and the same code on Operator shows somethingWrongMessage.
     * LastTransactionInRecharge and GetNotification have no case and show nothing.
     */
    private void showHttpError(String action) {
        switch (action) {
            case "Login":
            case "LoginWithOTP":
                loginHandler.showLoginMessage(Messages.somethingWrongMessage);
                break;
            case "Operator":
                // Operator and Recharge differ here, though handleNetworkFailure gives both
                // noInternetMessage.
                rechargeHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "Recharge":
                rechargeHandler.showMessage(Messages.noInternetMessage);
                break;
            case "FreeUserRegistration":
                freeUserRegistrationHandler.showErrorMessage(Messages.somethingWrongMessage);
                break;
            case "UserActivation":
                userActivationHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "LastTransaction":
                lastTransactionHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "DayReport":
                dayReportHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "ChangePassword":
            case "ChangePin":
                changePasswordHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "BalanceTransfer":
            case "BalanceReverse":
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferHandler.showError(Messages.somethingWrongMessage);
                break;
            case "CheckAvailableBalance":
                balanceCheckHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "DownLineList":
                downlineListHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportHandler.showError(Messages.somethingWrongMessage);
                break;
            case "StockRequest":
                stockRequestHandler.showFailure(Messages.somethingWrongMessage);
                break;
            case "StockReport":
                stockReportHandler.showError(Messages.noInternetMessage);
                break;
            case "ForgotPassword":
                loginHandler.showLoginMessage(Messages.noInternetMessage);
                break;
            case "SearchNumber":
                searchMobileHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "Electricity":
            case "ElectricityBillPay":
                electricityHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "CommmissionStructure":
                commissionStructureHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "AddComplaint":
                addComplaintHandler.showMessage(Messages.somethingWrongMessage);
                break;
            case "ViewComplaint":
                complaintReportHandler.showMessage(Messages.noInternetMessage);
                break;
            case "ChangeMobileNo":
                changeMobileNumberHandler.showError(Messages.noInternetMessage);
                break;

        }
    }

    /**
     * Shows the given text through the presenter's message method for the action. onResponse uses
     * it for a 500 or 404 code, for a 200 reply with an unexpected status, and when the try block
     * throws. With an unexpected status, the raw Status string is what the user sees. For example,
     * a status of PENDING shows the word PENDING. LastTransactionInRecharge and GetNotification
     * have no case, so these messages are dropped for them.
     */
    private void showMessage(String action, String message) {
        switch (action) {
            case "Login":
            case "LoginWithOTP":
                loginHandler.showLoginMessage(message);
                break;
            case "Operator":
            case "Recharge":
                rechargeHandler.showMessage(message);
                break;
            case "ForgotPassword":
                // ForgotPassword messages appear on the login screen, like Login and LoginWithOTP.
                loginHandler.showLoginMessage(message);
                break;
            case "FreeUserRegistration":
                freeUserRegistrationHandler.showErrorMessage(message);
                break;
            case "UserActivation":
                userActivationHandler.showMessage(message);
                break;
            case "LastTransaction":
                lastTransactionHandler.showMessage(message);
                break;
            case "DayReport":
                dayReportHandler.showMessage(message);
                break;
            case "ChangePassword":
            case "ChangePin":
                changePasswordHandler.showMessage(message);
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportHandler.showMessage(message);
                break;
            case "BalanceTransfer":
            case "BalanceReverse":
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferHandler.showError(message);
                break;
            case "CheckAvailableBalance":
                balanceCheckHandler.showMessage(message);
                break;
            case "DownLineList":
                downlineListHandler.showMessage(message);
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportHandler.showError(message);
                break;
            case "StockRequest":
                stockRequestHandler.showFailure(message);
                break;
            case "StockReport":
                stockReportHandler.showError(message);
                break;
            case "SearchNumber":
                searchMobileHandler.showMessage(message);
                break;
            case "Electricity":
            case "ElectricityBillPay":
                electricityHandler.showMessage(message);
                break;
            case "CommmissionStructure":
                commissionStructureHandler.showMessage(message);
                break;
            case "AddComplaint":
                addComplaintHandler.showMessage(message);
                break;
            case "ViewComplaint":
                complaintReportHandler.showMessage(message);
                break;
            case "ChangeMobileNo":
                changeMobileNumberHandler.showError(message);
                break;
        }
    }

    /**
     * Builds the call for the action, enqueues it, and dispatches the result. For some actions,
     * such as "Login", "ForgotPassword" and "FreeUserRegistration", keyData is replaced by an empty
     * string. For "DownLineList", "GetNotification" and "CommmissionStructure", data is replaced
     * by an empty string instead. An action with no case label leaves call unchanged, so the
     * previous call object would be enqueued again; on a fresh instance it is null.
     */
    public void sendRequest(final String data, final String keyData, final String action) {

        // Each case pairs one action with one ApiService endpoint. LastTransaction and
        // LastTransactionInRecharge are the only pair that share an endpoint, and they differ only
        // in where the result goes.
        switch (action) {
            case "Login":
                call = apiService.selectUser(data, "");
                break;
            case "LoginWithOTP":
                call = apiService.selectUserWithOtp(data, "");
                break;
            case "ForgotPassword":
                call = apiService.resetPassword(data, "");
                break;
            case "Operator":
                call = apiService.allOperators(data, keyData);
                break;
            case "Recharge":
                call = apiService.recharge(data, keyData);
                break;
            case "FreeUserRegistration":
                call = apiService.freeUserRegistration(data, "");
                break;
            case "UserActivation":
                call = apiService.activateUser(data, keyData);
                break;
            case "LastTransaction":
                call = apiService.lastTenRechargeReport(data, keyData);
                break;
            case "LastTransactionInRecharge":
                call = apiService.lastTenRechargeReport(data, keyData);
                break;
            case "DayReport":
                call = apiService.rechargeReport(data, keyData);
                break;
            case "PurchaseReport":
                // PurchaseReport asks for transfer details and PurchaseReportCredit for receive
                // details, but both replies are parsed by one presenter method.
                call = apiService.balanceTransferDetails(data, keyData);
                break;
            case "PurchaseReportCredit":
                call = apiService.balanceReceiveDetails(data, keyData);
                break;
            case "ChangePassword":
                call = apiService.updatePassword(data, keyData);
                break;
            case "BalanceTransfer":
                call = apiService.balanceTransfer(data, keyData);
                break;
            case "DownLineForDropDown":
                call = apiService.downlineMemberDetails(data, keyData);
                break;
            case "CheckAvailableBalance":
                call = apiService.selectBalance(data, keyData);
                break;
            case "DownLineList":
                call = apiService.downlineMembers("", keyData);
                break;
            case "BalanceTransReport":
                call = apiService.balanceTransferReport(data, keyData);
                break;
            case "BalanceReceiveReport":
                call = apiService.balanceReceiveReport(data, keyData);
                break;
            case "WalletTranReport":
                call = apiService.walletReceiverReport(data, keyData);
                break;
            case "StockRequest":
                call = apiService.balanceRequest(data, keyData);
                break;
            case "ViewUser":
                // ViewUser fetches the wallet receiver list. Its reply goes to the transfer
                // presenter's member list method.
                call = apiService.walletReceiver(data, keyData);
                break;
            case "ChangePin":
                call = apiService.updatePin(data, keyData);
                break;
            case "BalanceReverse":
                call = apiService.balanceReverse(data, keyData);
                break;
            case "SearchNumber":
                call = apiService.selectRechargeReport(data, keyData);
                break;
            case "GetNotification":
                call = apiService.selectNotification("", keyData);
                break;
            case "Electricity":
                call = apiService.viewBill(data, keyData);
                break;
            case "ElectricityBillPay":
                call = apiService.payBill(data, keyData);
                break;
            case "StockReport":
                call = apiService.balanceRequestReport(data, keyData);
                break;
            case "CommmissionStructure":
                call = apiService.commissionReport("", keyData);
                break;
            case "AddComplaint":
                call = apiService.insertComplaint(data, keyData);
                break;
            case "ViewComplaint":
                call = apiService.complaintReport(data, keyData);
                break;
            case "ChangeMobileNo":
                call = apiService.updateMobileNo(data, keyData);
                break;
        }
        // enqueue returns at once and Retrofit delivers the result later to one of the two
        // callbacks. The callbacks capture the final action parameter, so each reply is routed by
        // the action it was sent with, even if call is reassigned before it arrives.
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Progress is hidden before the code or body is examined, so it is cleared for
                // every HTTP code.
                hideProgress(action);
                // The code is logged first so that every reply leaves a trace, including ones that
                // end in a message.
                logger.log("onResponseCode", "" + response.code());
                try {
                    if (response.code() == 200) {
                        // Success needs both the status "SUCCESS", in any letter case, and a
                        // non-empty body; failure the status "FAILURE", in any letter case. A null
                        // status or body throws, and the catch below shows wrongResponseMessage.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equalsIgnoreCase("")) {
                            // Body and status are logged before dispatch, so the trace survives
                            // even if the presenter then throws.
                            logger.log("onResponseBody", response.body().getBody());
                            logger.log("onResponseSStatus", response.body().getStatus());
                            handleSuccess(response.body().getBody(), action);
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                            // Reached only for status FAILURE with a non-empty body. A SUCCESS or
                            // FAILURE reply with an empty body falls to the final else instead,
                            // which shows the status word itself.
                            logger.log("onResponseFBody", response.body().getBody());
                            logger.log("onResponseFStatus", response.body().getStatus());
                            handleFailure(response.body().getBody(), action);
                        } else
                            showMessage(action, response.body().getStatus());
                    } else {
                        // For a non-200 code, 500 and 404 get specific messages. Every other code
                        // gets each action's fixed fallback message in showHttpError.
                        if (response.code() == 500)
                            showMessage(action, Messages.serverErrorMessage);
                        else if (response.code() == 404)
                            showMessage(action, Messages.pageNotFoundMessage);
                        else
                            showHttpError(action);
                    }
                } catch (Exception e) {
                    // Any exception thrown by a handler, including the crypto exceptions declared
                    // on handleFailure, is printed and shown on the screen as a wrong response.
                    e.printStackTrace();
                    showMessage(action, Messages.wrongResponseMessage);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Retrofit calls onFailure when no HTTP reply could be obtained, such as when
                // there is no connection. Progress is hidden here too, before the per-action
                // message.
                hideProgress(action);
                // t.toString gives the exception class and its message, which is all that reaches
                // the log for a transport error.
                logger.log("onFailure", t.toString());
                handleNetworkFailure(action);
            }
        });
    }

}
