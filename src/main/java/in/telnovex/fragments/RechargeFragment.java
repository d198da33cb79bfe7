package in.telnovex.fragments;

import in.telnovex.recharge.a.PrepaidRechargeFragment;

/**
 * The retailer's Recharge tab of HomeActivity (icon_mobile): the prepaid mobile recharge page,
 * which refreshes the header's balance. Postpaid and DTH open from the More tab's buttons.
 */
public class RechargeFragment extends PrepaidRechargeFragment {
}
