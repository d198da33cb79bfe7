/*
 * Supplies a ViewPager with fragments and tab titles kept in two parallel lists. addFragment fills
 * both lists together, so index i of each list belongs to the same page. getItem also writes each
 * requested position to the debug log.
 */
package in.telnovex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LoggingTabPagerAdapter extends FragmentPagerAdapter
{
	private final List<Fragment> fragments = new ArrayList<Fragment>();
	private final List<String> titles = new ArrayList<String>();

    public LoggingTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
	public int getItemPosition(Object object){
        // Returning POSITION_NONE makes ViewPager treat every page as gone after
        // notifyDataSetChanged and rebuild them all, instead of keeping existing pages in place.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d("Utility getItem: ", position+"");
        return fragments.get(position);
    }

     public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position){
        return titles.get(position);
    }

}
