package in.telnovex.fragments;

import android.support.v4.app.Fragment;

/**
 * A tab of HomeActivity.
 */
public class RechargeFragment extends Fragment {
}
