/*
 * Supplies the three pages of a pager: positions 0, 1 and 2 map to the monthly, weekly and daily
 * internet fragments and their string-resource titles.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.beeline;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline.Fr_Beeline_Internet_Daily;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline.Fr_Beeline_Internet_Monthly;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline.Fr_Beeline_Internet_Weekly;

public class FrBeelineInternetPagerAdapter extends FragmentStatePagerAdapter {
    private Context nContext;

    public FrBeelineInternetPagerAdapter(Context mContext, FragmentManager fm) {
        super(fm);
        this.nContext = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; FragmentStatePagerAdapter calls this only when it
        // has no fragment for the position, and positions outside 0 to 2 give null.
        return position == 0 ? new Fr_Beeline_Internet_Monthly() : position == 1 ? new Fr_Beeline_Internet_Weekly() : position == 2 ? new Fr_Beeline_Internet_Daily() : null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Deferring to the base keeps POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild
        // existing pages.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from string resources through nContext, so they follow the language chosen in the app.
        return position == 0 ? nContext.getResources().getString(R.string.ums_internet_monthly) : position == 1 ? nContext.getResources().getString(R.string.ums_internet_weekly) : position == 2 ? nContext.getResources().getString(R.string.ums_internet_daily) : null;
    }

    @Override
    public int getCount() {
        // Must match the three branches in getItem and getPageTitle.
        return 3;
    }

}
