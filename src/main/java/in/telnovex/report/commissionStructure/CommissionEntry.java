package in.telnovex.report.commissionStructure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the commission structure: a service and operator with the retailer's and the
 * distributor's commission. Filled by Gson.
 */
public class CommissionEntry {
    @Expose
    @SerializedName("Service")
    private String service;

    @Expose
    @SerializedName("Operator")
    private String operator;

    @Expose
    @SerializedName("RetailerCommission")
    private String retailerCommission;

    @Expose
    @SerializedName("DistributorCommission")
    private String distributorCommission;

    public String getService() {
        return service;
    }

    public String getOperator() {
        return operator;
    }

    public String getRetailerCommission() {
        return retailerCommission;
    }

    public String getDistributorCommission() {
        return distributorCommission;
    }
}
