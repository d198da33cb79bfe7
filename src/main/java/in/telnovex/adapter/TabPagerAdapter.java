/*
 * Supplies a ViewPager with fragments and tab titles from two parallel lists that addFragment
 * fills together, so the title at index i labels fragment i. getItemPosition keeps its default, so
 * existing pages stay in place after notifyDataSetChanged.
 */
package in.telnovex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter
{
	private final List<Fragment> fragments = new ArrayList<Fragment>();
	private final List<String> titles = new ArrayList<String>();

	public TabPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	/**
	 * Pages appear in the order they are added. getCount follows the fragment list, so adding each
	 * fragment with its title keeps getPageTitle in range.
	 */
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
