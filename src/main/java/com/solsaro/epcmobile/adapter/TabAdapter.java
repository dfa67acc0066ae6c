/*
 * Backs a fragment pager with two parallel lists, fragments and tab titles, which addFragment
 * fills together so that index i of one matches index i of the other. The page count follows the
 * fragment list.
 */
package com.solsaro.epcmobile.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<Fragment>();
    private final List<String> mFragmentTitles = new ArrayList<String>();

    public TabAdapter(FragmentManager fm){
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mFragmentTitles.add(title);
    }

    /**
     * Empties both lists but does not call notifyDataSetChanged.
     */
    public void clear() {
        mFragments.clear();
        mFragmentTitles.clear();
    }

    // 修改tab标题
    public void editTitle(String title,int index) {
        // Replaces the title in place. An index outside the list throws before the pager is
        // notified.
        mFragmentTitles.remove(index);
        mFragmentTitles.add(index, title);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position){
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitles.get(position);
    }

}
