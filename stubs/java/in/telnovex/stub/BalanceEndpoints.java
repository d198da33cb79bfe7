// Stand-in for the app's server (the real one cannot be had): the downline, balance transfer,
// reverse and wallet transfer, stock requests, the balance and purchase reports and user
// activation. Not part of the app.
package in.telnovex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import in.telnovex.stub.StubServer.Call;
import in.telnovex.stub.StubServer.Reply;

import java.util.ArrayList;
import java.util.List;

class BalanceEndpoints {
    static final String NOT_IN_DOWNLINE = "Please select member from downline";

    static void register(StubServer server) {
        server.add("DownlineReport.asmx/DownlineMember", BalanceEndpoints::downline);
        server.add("BalanceTransfer.asmx/WalletReceiver", BalanceEndpoints::viewUser);
        server.add("BalanceTransfer.asmx/BalTransfer", BalanceEndpoints::transfer);
        server.add("BalanceReverse.asmx/BalReverse", BalanceEndpoints::transfer);
        server.add("BalanceTransferReport.asmx/BalanceTransfer", call -> transfers(call, "Sender"));
        server.add("BalanceTransferReport.asmx/BalanceReceive", call -> transfers(call, "Receiver"));
        server.add("BalanceRequest.asmx/BalRequest", BalanceEndpoints::stockRequest);
        server.add("BalanceRequest.asmx/RequestReport", BalanceEndpoints::stockReport);
        server.add("UserActivation.asmx/UserRegistration", BalanceEndpoints::activate);
    }

    /** Everyone below the user: children, their children, and so on. */
    static List<Store.User> downlineOf(Store.User user) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User child : Store.children(user.userId)) {
            out.add(child);
            out.addAll(downlineOf(child));
        }
        return out;
    }

    static JsonObject account(Store.User user) {
        return user.json("UserID", "ParentID", "UserType", "UserName", "Name", "MobileNo", "MarsID",
                "CurrentBalance", "DMRBalance");
    }

    static Store.User user(String id) {
        try {
            return Store.findUserById(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The amount as a positive number, or null. */
    static Double amount(Call call) {
        try {
            double amount = Double.parseDouble(call.get("Amount"));
            return amount > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Reply downline(Call call) throws Exception {
        JsonArray reply = new JsonArray();
        for (Store.User user : downlineOf(call.caller())) reply.add(account(user));
        return Reply.success(reply.toString());
    }

    static Reply viewUser(Call call) throws Exception {
        Store.User user = Store.findUserByMobile(call.get("MobileNumber"));
        if (user == null) return Reply.failure("No account with this mobile number");
        JsonArray reply = new JsonArray();
        reply.add(account(user));
        return Reply.success(reply.toString());
    }

    /**
     * Type "T": parent to downline; "W": the caller's wallet to any other; "RE" (reverse): a
     * downline member back to its parent. Moves the amount of the BalanceType (DMT or Recharge)
     * and records both sides with opening and closing balances.
     */
    static Reply transfer(Call call) throws Exception {
        Store.User caller = call.caller();
        if (!caller.pin.equals(call.get("RechargePin"))) return Reply.failure("Invalid recharge PIN");
        String type = call.get("Type");
        Store.User sender = user(call.get("SenderID"));
        Store.User receiver = user(call.get("ReceiverID"));
        List<Store.User> downline = downlineOf(caller);
        boolean allowed;
        if (type.equals("W")) {
            allowed = sender == caller && receiver != null && receiver != caller;
        } else if (type.equals("RE")) {
            allowed = downline.contains(sender) && receiver != null && receiver.userId == sender.parentId;
        } else {
            allowed = (sender == caller || downline.contains(sender)) && sender != null
                    && downlineOf(sender).contains(receiver);
        }
        if (!allowed) return Reply.failure(NOT_IN_DOWNLINE);
        Double amount = amount(call);
        if (amount == null) return Reply.failure("Please enter a valid amount");
        boolean dmt = call.get("BalanceType").equals("DMT");
        double senderOpening = dmt ? sender.dmrBalance : sender.currentBalance;
        double receiverOpening = dmt ? receiver.dmrBalance : receiver.currentBalance;
        if (amount > senderOpening) {
            return Reply.failure(String.format("Insufficient balance: %s has Rs %.2f", sender.userName, senderOpening));
        }
        if (dmt) {
            sender.dmrBalance -= amount;
            receiver.dmrBalance += amount;
        } else {
            sender.currentBalance -= amount;
            receiver.currentBalance += amount;
        }
        List<JsonObject> records = Store.records("BalanceTransfer");
        JsonObject record = new JsonObject();
        record.addProperty("BalanceTransferID", records.size() + 1);
        record.addProperty("Date", Store.now());
        record.addProperty("Type", type);
        record.addProperty("BalanceType", dmt ? "DMT" : "Recharge");
        record.addProperty("Amount", amount);
        record.addProperty("SenderID", sender.userId);
        record.addProperty("SenderOpeningBalance", senderOpening);
        record.addProperty("SenderClosingBalance", senderOpening - amount);
        record.addProperty("ReceiverID", receiver.userId);
        record.addProperty("ReceiverOpeningBalance", receiverOpening);
        record.addProperty("ReceiverClosingBalance", receiverOpening + amount);
        records.add(record);
        return Reply.success(String.format("Rs %.2f transferred from %s to %s", amount, sender.userName, receiver.userName));
    }

    /**
     * The transfers whose side ("Sender" or "Receiver") is the caller, between Date and ToDate,
     * with that side's opening and closing balances.
     */
    static Reply transfers(Call call, String side) throws Exception {
        Store.User caller = call.caller();
        JsonArray reply = new JsonArray();
        for (JsonObject record : Store.records("BalanceTransfer")) {
            if (record.get(side + "ID").getAsInt() != caller.userId
                    || !Store.between(record.get("Date").getAsString(), call.get("Date"), call.get("ToDate"))) {
                continue;
            }
            Store.User sender = Store.findUserById(record.get("SenderID").getAsInt());
            Store.User receiver = Store.findUserById(record.get("ReceiverID").getAsInt());
            JsonObject row = record.deepCopy();
            row.addProperty("Sender", sender.userName);
            row.addProperty("SenderName", sender.name);
            row.addProperty("Receiver", receiver.userName);
            row.addProperty("ReceiverName", receiver.name);
            row.add("OpeningBalance", record.get(side + "OpeningBalance"));
            row.add("ClosingBalance", record.get(side + "ClosingBalance"));
            reply.add(row);
        }
        return Reply.success(reply.toString());
    }

    /** Records a balance request from the caller to its parent. */
    static Reply stockRequest(Call call) throws Exception {
        Store.User caller = call.caller();
        Store.User parent = Store.findUserById(caller.parentId);
        if (parent == null) return Reply.failure("There is no parent to request from");
        Double amount = amount(call);
        if (amount == null) return Reply.failure("Please enter a valid amount");
        JsonObject record = new JsonObject();
        record.addProperty("Date", Store.now());
        record.addProperty("UserID", caller.userId);
        record.addProperty("RequestFrom", caller.userName);
        record.addProperty("RequestTo", parent.userName);
        record.addProperty("Amount", amount);
        record.addProperty("PayMode", call.get("PayMode"));
        record.addProperty("BankName", call.get("BankName"));
        record.addProperty("BillNumber", call.get("UTRNo"));
        record.addProperty("Remark", call.get("Remark"));
        record.addProperty("BalanceType", call.get("BalanceType"));
        record.addProperty("Status", "Pending");
        Store.records("StockRequest").add(record);
        return Reply.success(String.format("Request of Rs %.2f sent to %s", amount, parent.userName));
    }

    /** The caller's requests between Date and ToDate with the Status. */
    static Reply stockReport(Call call) throws Exception {
        Store.User caller = call.caller();
        JsonArray reply = new JsonArray();
        for (JsonObject record : Store.records("StockRequest")) {
            if (record.get("UserID").getAsInt() == caller.userId
                    && record.get("Status").getAsString().equalsIgnoreCase(call.get("Status"))
                    && Store.between(record.get("Date").getAsString(), call.get("Date"), call.get("ToDate"))) {
                reply.add(record);
            }
        }
        return Reply.success(reply.toString());
    }

    /**
     * Creates a user of UserTypeID (2 Distributor, 3 Retailer) under ParentID with the ticked
     * Services; an empty RechargePin gets a random 6-digit PIN, "sent" with the login details.
     */
    static Reply activate(Call call) throws Exception {
        String mobile = call.get("MobileNo");
        if (Store.findUserByMobile(mobile) != null) return Reply.failure("Mobile number already registered");
        Store.User user = new Store.User();
        user.userName = call.get("UserName");
        user.name = call.get("Name");
        user.userType = call.get("UserTypeID").equals("2") ? "Distributor" : "Retailer";
        user.password = Store.randomText(8);
        user.pin = call.get("RechargePin").isEmpty() ? String.format("%06d", Store.random.nextInt(1000000)) : call.get("RechargePin");
        user.mobileNo = mobile;
        user.emailId = call.get("EmailId");
        user.parentId = Integer.parseInt(call.get("ParentID"));
        Store.addUser(user);
        user.marsId = String.format("TNX%04d", user.userId);
        JsonObject shop = new JsonObject();
        shop.addProperty("UserID", user.userId);
        shop.addProperty("ShopName", call.get("ShopeName"));
        shop.addProperty("Address", call.get("Address"));
        shop.addProperty("Services", call.get("Services"));
        Store.records("Shop").add(shop);
        Store.sms(mobile, "Your user name is " + user.userName + ", password " + user.password
                + " and recharge PIN " + user.pin);
        return Reply.success(user.userType + " " + user.userName + " activated, login details sent to " + mobile);
    }
}
