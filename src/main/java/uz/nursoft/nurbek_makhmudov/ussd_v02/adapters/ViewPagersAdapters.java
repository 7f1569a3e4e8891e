/*
 * Feeds a ViewPager from a fixed fragment array, taking each page's title from the title array at
 * the same index.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ViewPagersAdapters extends FragmentStatePagerAdapter {

    private Fragment[] nFragments;
    private String[] nTitle;

    /**
     * Arrays are kept as passed; titles need at least as many entries as fragments, because
     * getCount counts fragments only.
     */
    public ViewPagersAdapters(FragmentManager fm, Fragment[] mFragments, String[] mTitle) {
        super(fm);
        this.nFragments = mFragments;
        this.nTitle = mTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return nFragments[position];
    }

    @Override
    public int getCount() {
        return nFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return nTitle[position];
    }

}
