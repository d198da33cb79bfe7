/*
 * Display side that receives the parsed list of balances to show.
 */
package in.telnovex.availableBalance;

import java.util.ArrayList;

import in.telnovex.model.BalanceInfo;

public interface AvailableBalanceView {
    void showBalances(ArrayList<BalanceInfo> list);
}
