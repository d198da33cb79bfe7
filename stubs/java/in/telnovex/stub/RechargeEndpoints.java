// Stand-in for the app's server (the real one cannot be had): operators, recharges and the reports
// on recharges. The telecom operator is not rebuilt: a recharge is recorded as done and debits the
// caller's balance less the retailer's commission of the seed's "Commission" rows (the commission
// structure). Not part of the app.
package in.telnovex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import in.telnovex.stub.StubServer.Call;
import in.telnovex.stub.StubServer.Reply;

import java.util.ArrayList;
import java.util.List;

class RechargeEndpoints {
    static final String NO_RECHARGE = "No recharge found";

    static void register(StubServer server) {
        server.add("androidrecharge.asmx/AllOperator", RechargeEndpoints::operators);
        server.add("AndroidRecharge.ASMX/Recharge", RechargeEndpoints::recharge);
        server.add("LastTenRechargeDetails.asmx/LastTenRechargeReport", RechargeEndpoints::lastTen);
        server.add("QuickSearch.asmx/SelectRechargeReport", RechargeEndpoints::searchNumber);
        server.add("DateWiseReport.asmx/RechargeReport", RechargeEndpoints::dayReport);
    }

    /** The operators of the seed: OperatorID, OperatorName, Service. */
    static Reply operators(Call call) throws Exception {
        return Reply.success(Store.recordsArray("Operator").toString());
    }

    static Reply recharge(Call call) throws Exception {
        Store.User user = call.caller();
        if (!user.pin.equals(call.get("RechargePin"))) return Reply.failure("Invalid recharge PIN");
        String operator = null;
        for (JsonObject row : Store.records("Operator")) {
            if (row.get("OperatorID").getAsString().equals(call.get("OperatorId"))) operator = row.get("OperatorName").getAsString();
        }
        if (operator == null) return Reply.failure("Invalid operator");
        double amount = Double.parseDouble(call.get("Amount"));
        if (amount > user.currentBalance) return Reply.failure("Insufficient balance");
        double percent = 0;
        for (JsonObject row : Store.records("Commission")) {
            if (row.get("Operator").getAsString().equals(operator)) percent = row.get("RetailerCommission").getAsDouble();
        }
        double commission = Math.round(amount * percent) / 100.0;
        List<JsonObject> recharges = Store.records("Recharge");
        int transactionId = 1001 + recharges.size();
        JsonObject record = new JsonObject();
        record.addProperty("TransactionID", transactionId);
        record.addProperty("UserID", user.userId);
        record.addProperty("DOC", Store.now());
        record.addProperty("ConsumerNumber", call.get("ConsumerNo"));
        record.addProperty("OperatorName", operator);
        record.addProperty("Amount", amount);
        record.addProperty("DiscountAmount", commission);
        record.addProperty("OpeningBalance", user.currentBalance);
        user.currentBalance = Math.round((user.currentBalance - amount + commission) * 100) / 100.0;
        record.addProperty("ClosingBalance", user.currentBalance);
        record.addProperty("STATUS", "SUCCESS");
        recharges.add(record);
        return Reply.success("Recharge of Rs. " + amount + " on " + call.get("ConsumerNo")
                + " is successful. Transaction ID: " + transactionId);
    }

    /** The caller's recharges, newest first. */
    static List<JsonObject> rechargesOf(Store.User user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : Store.records("Recharge")) {
            if (record.get("UserID").getAsInt() == user.userId) out.add(0, record);
        }
        return out;
    }

    static Reply list(List<JsonObject> rows) throws Exception {
        if (rows.isEmpty()) return Reply.failure(NO_RECHARGE);
        JsonArray reply = new JsonArray();
        for (JsonObject row : rows) reply.add(row);
        return Reply.success(reply.toString());
    }

    static Reply lastTen(Call call) throws Exception {
        List<JsonObject> rows = rechargesOf(call.caller());
        return list(rows.subList(0, Math.min(10, rows.size())));
    }

    static Reply searchNumber(Call call) throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : rechargesOf(call.caller())) {
            if (record.get("ConsumerNumber").getAsString().contains(call.get("ConsumerNo"))) rows.add(record);
        }
        return list(rows);
    }

    static Reply dayReport(Call call) throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : rechargesOf(call.caller())) {
            if (Store.between(record.get("DOC").getAsString(), call.get("Date"), call.get("ToDate"))) rows.add(record);
        }
        return list(rows);
    }
}
