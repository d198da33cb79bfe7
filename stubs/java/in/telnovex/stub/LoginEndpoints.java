// Stand-in for the app's server (the real one cannot be had): login, OTP, password reset, free
// registration, balance and notifications. Not part of the app.
package in.telnovex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import in.telnovex.stub.StubServer.Call;
import in.telnovex.stub.StubServer.Reply;

class LoginEndpoints {
    static final String OTP_SENT = "\"OTP send on registered mobile number\"";

    static void register(StubServer server) {
        server.addOpen("LoginUser.asmx/SelectUser", LoginEndpoints::login);
        server.addOpen("LoginUser.asmx/SelectUserWithOTP", LoginEndpoints::loginWithOtp);
        server.addOpen("ForgotPassword.asmx/ResetPassword", LoginEndpoints::resetPassword);
        server.addOpen("FreeUserRegistration.asmx/UserRegistration", LoginEndpoints::registration);
        server.add("LoginUser.asmx/SelectBalance", LoginEndpoints::balance);
        server.add("selectNotification.asmx/selectNotification", LoginEndpoints::notifications);
    }

    /** The user with this name and password, or null. */
    static Store.User check(Call call) {
        Store.User user = Store.findUserByName(call.get("UserName"));
        return user != null && user.password.equals(call.get("Password")) ? user : null;
    }

    /** The login reply: an array of one profile with a new token. */
    static Reply profile(Store.User user) throws Exception {
        JsonObject profile = user.json("UserID", "ParentID", "UserName", "UserType", "ParentName",
                "CurrentBalance", "EmailID", "MobileNo");
        profile.addProperty("Token", Store.issueToken(user));
        JsonArray reply = new JsonArray();
        reply.add(profile);
        return Reply.success(reply.toString());
    }

    static Reply login(Call call) throws Exception {
        Store.User user = check(call);
        if (user == null) return Reply.failurePlain("Invalid User");
        if (user.otpLogin) {
            Store.newOtp(user.mobileNo);
            return Reply.success(OTP_SENT);
        }
        return profile(user);
    }

    static Reply loginWithOtp(Call call) throws Exception {
        Store.User user = check(call);
        if (user == null) return Reply.failurePlain("Invalid User");
        if (!Store.useOtp(user.mobileNo, call.get("OTP"))) return Reply.failurePlain("Invalid OTP");
        return profile(user);
    }

    static Reply resetPassword(Call call) throws Exception {
        Store.User user = Store.findUserByMobile(call.get("MobileNo"));
        if (user == null) {
            // The app decrypts a reset failure and shows the "body" of the JSON inside.
            JsonObject failure = new JsonObject();
            failure.addProperty("Status", "FAILURE");
            failure.addProperty("body", "Mobile number not registered");
            return Reply.failure(failure.toString());
        }
        user.password = Store.randomText(8);
        Store.sms(user.mobileNo, "Your new password is " + user.password);
        return Reply.success("New password sent on registered mobile number");
    }

    static Reply registration(Call call) throws Exception {
        String mobile = call.get("MobileNo");
        if (mobile.isEmpty() || call.get("Password").isEmpty()) {
            return Reply.failure("Mobile number and password are required");
        }
        if (Store.findUserByMobile(mobile) != null || Store.findUserByName(mobile) != null) {
            return Reply.failure("Mobile number already registered");
        }
        Store.User user = new Store.User();
        user.userName = mobile;
        user.name = (call.get("FirstName") + " " + call.get("LastName")).trim();
        user.userType = "Retailer";
        user.password = call.get("Password");
        user.pin = call.get("Pin");
        user.mobileNo = mobile;
        user.emailId = call.get("EmailID");
        for (Store.User admin : Store.users()) {
            if (admin.userType.equals("Admin")) {
                user.parentId = admin.userId;
                break;
            }
        }
        Store.addUser(user);
        user.marsId = String.format("TNX%04d", user.userId);
        Store.sms(mobile, "Welcome to Telnovex. Your user name is " + mobile);
        return Reply.success("Registration successful. Your user name is " + mobile);
    }

    static Reply balance(Call call) throws Exception {
        JsonArray reply = new JsonArray();
        reply.add(call.caller().json("CurrentBalance", "DMRBalance"));
        return Reply.success(reply.toString());
    }

    static Reply notifications(Call call) throws Exception {
        JsonArray reply = new JsonArray();
        for (JsonObject note : Store.notificationsFor(call.caller().userType)) {
            JsonObject text = new JsonObject();
            text.add("Text", note.get("Text"));
            reply.add(text);
        }
        return Reply.success(reply.toString());
    }
}
