package in.telnovex.userActivation;

public interface UserActivationContract {
    void onSubmitClicked();
    void showSuccess(String message);
    void submitRegistration(String name,String mobileNo,String address,String shopName,String userType,String parentId,String layoutName);
    void onResponse(String message);
    void hideProgress();
}
