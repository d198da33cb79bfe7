// Stand-in for the app's server (the real one cannot be had): money transfer for walk-in senders
// (senders, beneficiaries, account verification, transfers, report, refunds). Banks are not
// rebuilt: a transfer is recorded as done, except that one to an account number ending in 0 is
// recorded as FAILED (its deduction can then be refunded with an OTP). Not part of the app.
package in.telnovex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import in.telnovex.stub.StubServer.Call;
import in.telnovex.stub.StubServer.Reply;


class MoneyTransferEndpoints {
    static final String SENDER = "Sender";
    static final String BENEFICIARY = "Beneficiary";
    static final String BANK = "Bank";
    static final String TRANSFER = "MoneyTransfer";

    static void register(StubServer server) {
        server.add("MoneyTransfer.asmx/SenderDetails", MoneyTransferEndpoints::senderDetails);
        server.add("MoneyTransfer.asmx/BankList", MoneyTransferEndpoints::bankList);
        server.add("MoneyTransfer.asmx/AddSenderBeneficiary", MoneyTransferEndpoints::addSenderBeneficiary);
        server.add("MoneyTransfer.asmx/VerifyAccount", MoneyTransferEndpoints::verifyAccount);
        server.add("MoneyTransfer.asmx/UpdateVerifyFlag", MoneyTransferEndpoints::updateVerifyFlag);
        server.add("MoneyTransfer.asmx/VerifyOTP", MoneyTransferEndpoints::verifyOtp);
        server.add("MoneyTransfer.asmx/CheckDefaultIFSC", MoneyTransferEndpoints::checkDefaultIfsc);
        server.add("MoneyTransfer.asmx/Transfer", MoneyTransferEndpoints::transfer);
        server.add("MoneyTransfer.asmx/MoneyTransferReport", MoneyTransferEndpoints::report);
        server.add("MoneyTransfer.asmx/Refund", MoneyTransferEndpoints::refund);
        server.add("MoneyTransfer.asmx/RefundOTP", MoneyTransferEndpoints::refundOtp);
    }

    /** The first record of the kind whose key has this value as text, or null. */
    static JsonObject find(String kind, String key, String value) {
        for (JsonObject record : Store.records(kind)) {
            if (record.has(key) && record.get(key).getAsString().equals(value)) return record;
        }
        return null;
    }

    static int nextId(String kind, String key) {
        int max = 0;
        for (JsonObject record : Store.records(kind)) max = Math.max(max, record.get(key).getAsInt());
        return max + 1;
    }

    /** The beneficiary with the request's BeneficiaryID, when it belongs to the sender MobileNo. */
    static JsonObject beneficiaryOf(Call call) {
        JsonObject sender = find(SENDER, "MobileNo", call.get("MobileNo"));
        JsonObject beneficiary = find(BENEFICIARY, "BeneficiaryID", call.get("BeneficiaryID"));
        return sender != null && beneficiary != null && beneficiary.get("SenderID").equals(sender.get("SenderID")) ? beneficiary : null;
    }

    static Reply message(String message, JsonObject ids) throws Exception {
        JsonObject reply = new JsonObject();
        reply.addProperty("Message", message);
        if (ids != null) {
            reply.add("SenderID", ids.get("SenderID"));
            reply.add("BeneficiaryID", ids.get("BeneficiaryID"));
        }
        return Reply.success(reply.toString());
    }

    /** The sender's beneficiaries; a sender without any gets one entry with BeneficiaryID 0. */
    static Reply senderDetails(Call call) throws Exception {
        if (!call.get("MobileNo").matches("[0-9]{10}")) return Reply.status("Invalid Mobile Number");
        JsonObject sender = find(SENDER, "MobileNo", call.get("MobileNo"));
        if (sender == null) return Reply.success("No Sender Found");
        JsonArray reply = new JsonArray();
        for (JsonObject beneficiary : Store.records(BENEFICIARY)) {
            if (beneficiary.get("SenderID").equals(sender.get("SenderID"))) reply.add(beneficiary);
        }
        if (reply.size() == 0) {
            JsonObject none = new JsonObject();
            none.add("SenderID", sender.get("SenderID"));
            none.addProperty("BeneficiaryID", 0);
            reply.add(none);
        }
        return Reply.success(reply.toString());
    }

    static Reply bankList(Call call) throws Exception {
        JsonArray reply = new JsonArray();
        for (JsonObject bank : Store.records(BANK)) {
            JsonObject name = new JsonObject();
            name.add("BankName", bank.get("BankName"));
            reply.add(name);
        }
        return Reply.success(reply.toString());
    }

    /**
     * Actiontype "SenderBenif" registers the sender and a beneficiary, "Benif" a beneficiary of a
     * registered sender; "DELETEBENEFICIARY" sends the sender the OTP that confirms a delete.
     */
    static Reply addSenderBeneficiary(Call call) throws Exception {
        String action = call.get("Actiontype");
        JsonObject sender = find(SENDER, "MobileNo", call.get("MobileNo"));
        if (action.equals("DELETEBENEFICIARY")) {
            JsonObject beneficiary = beneficiaryOf(call);
            if (beneficiary == null) return message("Beneficiary not found", null);
            Store.newOtp(call.get("MobileNo"));
            return message("SUCCESS", beneficiary);
        }
        if (!action.equals("SenderBenif") && !action.equals("Benif")) return Reply.status("Invalid Actiontype");
        if (action.equals("SenderBenif") && sender != null) return Reply.failure("Sender already registered");
        if (action.equals("Benif") && sender == null) return Reply.failure("No Sender Found");
        for (String key : new String[]{"BeneficiaryName", "AccountNo", "BankName", "IFSCCode"}) {
            if (call.get(key).isEmpty()) return Reply.failure(key + " is required");
        }
        if (sender == null) {
            if (call.get("SenderName").isEmpty()) return Reply.failure("SenderName is required");
            sender = new JsonObject();
            sender.addProperty("SenderID", nextId(SENDER, "SenderID"));
            sender.addProperty("MobileNo", call.get("MobileNo"));
            sender.addProperty("Name", call.get("SenderName"));
            Store.records(SENDER).add(sender);
        }
        JsonObject beneficiary = new JsonObject();
        beneficiary.addProperty("BeneficiaryID", nextId(BENEFICIARY, "BeneficiaryID"));
        beneficiary.add("SenderID", sender.get("SenderID"));
        for (String key : new String[]{"BeneficiaryName", "AccountNo", "BankName", "IFSCCode"}) {
            beneficiary.addProperty(key, call.get(key));
        }
        beneficiary.addProperty("IsVerified", false);
        Store.records(BENEFICIARY).add(beneficiary);
        return message("SUCCESS", beneficiary);
    }

    /** The account holder's name as the bank knows it: the name the beneficiary was added with. */
    static Reply verifyAccount(Call call) throws Exception {
        JsonObject beneficiary = beneficiaryOf(call);
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", beneficiary == null ? "FAILURE" : "SUCCESS");
        if (beneficiary != null) {
            reply.add("BeneficiaryName", beneficiary.get("BeneficiaryName"));
            reply.add("BeneficiaryID", beneficiary.get("BeneficiaryID"));
        }
        return Reply.success(reply.toString());
    }

    static Reply updateVerifyFlag(Call call) throws Exception {
        JsonObject beneficiary = find(BENEFICIARY, "BeneficiaryID", call.get("BeneficiaryID"));
        if (beneficiary == null) return Reply.failure("Beneficiary not found");
        beneficiary.addProperty("BeneficiaryName", call.get("BeneficiaryName"));
        beneficiary.addProperty("IsVerified", true);
        return Reply.success("Account verified");
    }

    /** The OTP of a sender action; a wrong one answers Message "Not Verified". */
    static Reply verifyOtp(Call call) throws Exception {
        if (!call.get("Actiontype").equals("DELETEBENEFICIARY")) return Reply.status("Invalid Actiontype");
        JsonObject beneficiary = beneficiaryOf(call);
        if (beneficiary == null) return Reply.failure("Beneficiary not found");
        if (!Store.useOtp(call.get("MobileNo"), call.get("Otp"))) return message("Not Verified", null);
        Store.records(BENEFICIARY).remove(beneficiary);
        return message("Beneficiary Deleted", beneficiary);
    }

    /** "Found" when the IFSC is a bank's default one, which NEFT does not take. */
    static Reply checkDefaultIfsc(Call call) throws Exception {
        return Reply.success(find(BANK, "IFSCCode", call.get("IFSCCode")) == null ? "Not Found" : "Found");
    }

    /** Debits the amount and a charge of 1% (at least 10) from the caller's DMR balance. */
    static Reply transfer(Call call) throws Exception {
        Store.User caller = call.caller();
        double amount;
        try {
            amount = Double.parseDouble(call.get("Amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) return Reply.failure("Invalid amount");
        JsonObject beneficiary = find(BENEFICIARY, "BeneficiaryID", call.get("BeneficiaryID"));
        if (beneficiary == null) return Reply.failure("Beneficiary not found");
        double deduct = amount + Math.max(10, amount / 100);
        if (caller.dmrBalance < deduct) return Reply.failure("Insufficient DMR balance");
        caller.dmrBalance -= deduct;
        boolean failed = call.get("AccountNo").endsWith("0");
        JsonObject record = new JsonObject();
        int id = nextId(TRANSFER, "MoneyTransferID");
        record.addProperty("MoneyTransferID", id);
        record.addProperty("TransactionID", String.format("MT%06d", id));
        record.addProperty("UserID", caller.userId);
        record.addProperty("SenderNumber", call.get("Mobile"));
        record.addProperty("BeneficiaryAccountNo", call.get("AccountNo"));
        record.addProperty("BeneficiaryIFSCCode", call.get("IFSCCode"));
        record.addProperty("Amount", amount);
        record.addProperty("TransferType", call.get("TransferType"));
        record.addProperty("Date", Store.now());
        record.addProperty("Status", failed ? "FAILED" : "SUCCESS");
        record.addProperty("DeductAmount", deduct);
        record.addProperty("ClosingBal", caller.dmrBalance);
        Store.records(TRANSFER).add(record);
        String text = " Transaction ID " + record.get("TransactionID").getAsString();
        return failed ? Reply.failure("Transfer failed at the bank." + text) : Reply.success("Transfer successful." + text);
    }

    static Reply report(Call call) throws Exception {
        JsonArray reply = new JsonArray();
        for (JsonObject record : Store.records(TRANSFER)) {
            if (record.get("UserID").getAsInt() == call.caller().userId
                    && Store.between(record.get("Date").getAsString(), call.get("FromDate"), call.get("ToDate"))) {
                reply.add(record);
            }
        }
        return Reply.success(reply.toString());
    }

    /** The caller's FAILED transfer with the request's MoneyTransferID, or null. */
    static JsonObject failedTransfer(Call call) {
        JsonObject record = find(TRANSFER, "MoneyTransferID", call.get("MoneyTransferID"));
        boolean own = record != null && record.get("UserID").getAsInt() == call.caller().userId;
        return own && record.get("Status").getAsString().equals("FAILED") ? record : null;
    }

    /** Sends the transfer's sender the OTP that confirms the refund. */
    static Reply refund(Call call) throws Exception {
        JsonObject record = failedTransfer(call);
        if (record == null) return Reply.failure("Only a failed transfer can be refunded");
        Store.newOtp(record.get("SenderNumber").getAsString());
        return Reply.success("OTP sent to the sender's mobile number");
    }

    /** Credits the deducted amount back and marks the transfer REFUNDED. */
    static Reply refundOtp(Call call) throws Exception {
        JsonObject record = failedTransfer(call);
        if (record == null) return Reply.failure("Only a failed transfer can be refunded");
        if (!Store.useOtp(record.get("SenderNumber").getAsString(), call.get("OTP"))) return Reply.failure("Invalid OTP");
        call.caller().dmrBalance += record.get("DeductAmount").getAsDouble();
        record.addProperty("Status", "REFUNDED");
        return Reply.success("Refund successful");
    }
}
