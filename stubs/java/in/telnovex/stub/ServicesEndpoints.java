// Stand-in for the app's server (the real one cannot be had): electricity bills, complaints,
// commission structure and the changes of mobile number, password and PIN. Not part of the app.
package in.telnovex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import in.telnovex.stub.StubServer.Call;
import in.telnovex.stub.StubServer.Reply;

import java.util.List;

class ServicesEndpoints {

    static void register(StubServer server) {
        server.add("ElectricityViewPay.asmx/ViewBill", ServicesEndpoints::viewBill);
        server.add("ElectricityViewPay.asmx/PayBill", ServicesEndpoints::payBill);
        server.add("CommisionStructure.asmx/SelectCommissionReport", ServicesEndpoints::commission);
        server.add("Complaint.asmx/ComplaintInsert", ServicesEndpoints::addComplaint);
        server.add("Complaint.asmx/ComplaintReport", ServicesEndpoints::complaints);
        server.add("ChangeMobileNo.asmx/UpdateMobileNo", ServicesEndpoints::changeMobile);
        server.add("ChangePassword.asmx/UpdatePassword", ServicesEndpoints::changePassword);
        server.add("update.asmx/UpdatePin", ServicesEndpoints::changePin);
    }

    /** The seeded bill ("ElectricityBill" records) of this operator and consumer number, or null. */
    static JsonObject bill(Call call) {
        for (JsonObject bill : Store.records("ElectricityBill")) {
            if (bill.get("Operator").getAsString().equalsIgnoreCase(call.get("Operator"))
                    && bill.get("ConsumerNo").getAsString().equals(call.get("ConsumerNo"))) {
                return bill;
            }
        }
        return null;
    }

    /** The bill details as one object; an unknown consumer or a paid bill is refused. */
    static Reply viewBill(Call call) throws Exception {
        JsonObject bill = bill(call);
        if (bill == null) return Reply.failure("Consumer number not found");
        if (bill.get("Paid").getAsBoolean()) return Reply.failure("Bill already paid");
        JsonObject reply = new JsonObject();
        for (String key : new String[] {"ConsumerNo", "ConsumerName", "BillingUnit", "BillCycle", "Amount"}) {
            reply.add(key, bill.get(key));
        }
        return Reply.success(reply.toString());
    }

    /** Debits the caller, records the payment and marks the bill paid. */
    static Reply payBill(Call call) throws Exception {
        Store.User user = call.caller();
        JsonObject bill = bill(call);
        if (bill == null) return Reply.failure("Consumer number not found");
        if (bill.get("Paid").getAsBoolean()) return Reply.failure("Bill already paid");
        double amount;
        try {
            amount = Double.parseDouble(call.get("Amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) return Reply.failure("Invalid amount");
        if (amount > user.currentBalance) return Reply.failure("Insufficient balance");
        List<JsonObject> payments = Store.records("ElectricityBillPay");
        JsonObject payment = new JsonObject();
        payment.addProperty("TransactionID", "EB" + (1000 + payments.size() + 1));
        payment.addProperty("UserID", user.userId);
        payment.addProperty("Date", Store.now());
        payment.add("Operator", bill.get("Operator"));
        payment.add("ConsumerNo", bill.get("ConsumerNo"));
        payment.addProperty("Amount", amount);
        payment.addProperty("OpeningBalance", user.currentBalance);
        user.currentBalance -= amount;
        payment.addProperty("ClosingBalance", user.currentBalance);
        payments.add(payment);
        bill.addProperty("Paid", true);
        return Reply.success("Bill of Rs. " + amount + " paid for consumer " + call.get("ConsumerNo")
                + ". Transaction ID " + payment.get("TransactionID").getAsString());
    }

    /** The seeded "Commission" rows: Service, Operator, RetailerCommission, DistributorCommission. */
    static Reply commission(Call call) throws Exception {
        return Reply.success(Store.recordsArray("Commission").toString());
    }

    static Reply addComplaint(Call call) throws Exception {
        Store.User user = call.caller();
        if (call.get("Subject").isEmpty() || call.get("Description").isEmpty()) {
            return Reply.failure("Subject and description are required");
        }
        List<JsonObject> complaints = Store.records("Complaint");
        JsonObject complaint = call.request.deepCopy();
        complaint.addProperty("ComplaintID", complaints.size() + 1);
        complaint.addProperty("UserID", user.userId);
        complaint.addProperty("Date", Store.now());
        complaint.addProperty("Status", "Pending");
        complaints.add(complaint);
        return Reply.success("Complaint registered. Your complaint id is " + complaint.get("ComplaintID"));
    }

    /**
     * The caller's complaints, each with the recharge it is about (its transaction number) and
     * that recharge's amount when a "Recharge" record with this TransactionID exists.
     */
    static Reply complaints(Call call) throws Exception {
        Store.User user = call.caller();
        JsonArray reply = new JsonArray();
        for (JsonObject complaint : Store.records("Complaint")) {
            if (complaint.get("UserID").getAsInt() != user.userId) continue;
            String transaction = complaint.has("TransactionNumber") ? complaint.get("TransactionNumber").getAsString() : "";
            JsonObject row = new JsonObject();
            row.addProperty("RechargeID", transaction.matches("[0-9]{1,9}") ? Integer.parseInt(transaction) : 0);
            row.add("Date", complaint.get("Date"));
            row.add("ConsumerNumber", complaint.get("CustomerNumber"));
            row.add("Status", complaint.get("Status"));
            row.addProperty("Amount", 0.0);
            for (JsonObject recharge : Store.records("Recharge")) {
                if (recharge.has("TransactionID") && recharge.get("TransactionID").getAsString().equals(transaction)) {
                    row.add("Amount", recharge.get("Amount"));
                }
            }
            reply.add(row);
        }
        return Reply.success(reply.toString());
    }

    static Reply changeMobile(Call call) throws Exception {
        Store.User user = call.caller();
        String mobile = call.get("MobileNo");
        if (!mobile.matches("[0-9]{10}")) return Reply.failure("Invalid mobile number");
        Store.User owner = Store.findUserByMobile(mobile);
        if (owner != null && owner != user) return Reply.failure("Mobile number already registered");
        user.mobileNo = mobile;
        Store.sms(mobile, "Your mobile number has been changed");
        return Reply.success("Mobile number changed successfully");
    }

    static Reply changePassword(Call call) throws Exception {
        Store.User user = call.caller();
        if (!user.password.equals(call.get("OldPassword"))) return Reply.failure("Old password is wrong");
        if (call.get("NewPassword").isEmpty()) return Reply.failure("New password is required");
        user.password = call.get("NewPassword");
        return Reply.success("Password changed successfully");
    }

    static Reply changePin(Call call) throws Exception {
        Store.User user = call.caller();
        if (!user.pin.equals(call.get("OldPin"))) return Reply.failure("Old PIN is wrong");
        if (call.get("NewPin").isEmpty()) return Reply.failure("New PIN is required");
        user.pin = call.get("NewPin");
        return Reply.success("PIN changed successfully");
    }
}
