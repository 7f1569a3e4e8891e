/*
 * Supplies the six tabs of a ViewPager. For each position from 0 to 5, getItem creates a new
 * fragment of the matching class and getPageTitle returns the matching string resource, read
 * through the stored context. getCount fixes the number of pages at six, so the two methods and
 * the count must be changed together when a tab is added, removed or moved.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ums;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums.Fr_Ums_Internet_Daily;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums.Fr_Ums_Internet_Monthly;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums.Fr_Ums_Internet_Nightly;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums.Fr_Ums_Internet_Nightly_Drive;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums.Fr_Ums_Internet_Onnet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums.Fr_Ums_Internet_Weekly;

public class FrUmsInternetPagerAdapter extends FragmentStatePagerAdapter {
    private Context nContext;

    public FrUmsInternetPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        nContext = context;
    }


    /**
     * FragmentStatePagerAdapter calls this whenever a page needs a fragment, including after it
     * has destroyed an off-screen one, so each call returns a fresh instance. Positions outside 0
     * to 5 yield null.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment nFragment = null;
        if (position == 0){
            nFragment = new Fr_Ums_Internet_Monthly();
        }else  if (position == 1){
            nFragment = new Fr_Ums_Internet_Nightly();
        }else  if (position == 2){
            nFragment = new Fr_Ums_Internet_Nightly_Drive();
        }else if (position == 3){
            nFragment = new Fr_Ums_Internet_Weekly();
        }else if (position == 4){
            nFragment = new Fr_Ums_Internet_Daily();
        }else if (position == 5){
            nFragment = new Fr_Ums_Internet_Onnet();
        }

        return nFragment;
    }

    /**
     * Delegating to the base returns POSITION_UNCHANGED for every object, so notifyDataSetChanged
     * keeps the fragments already created instead of rebuilding them.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    /**
     * For example, position 2 gives the ums_internet_nightly_driver string for the tab that
     * getItem fills with Fr_Ums_Internet_Nightly_Drive.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0){
            return nContext.getResources().getString(R.string.ums_internet_monthly);
        }else  if (position == 1){
            return nContext.getResources().getString(R.string.ums_internet_nightly);
        }else  if (position == 2){
            return nContext.getResources().getString(R.string.ums_internet_nightly_driver);
        }else if (position == 3){
            return nContext.getResources().getString(R.string.ums_internet_weekly);
        }else if (position == 4){
            return nContext.getResources().getString(R.string.ums_internet_daily);
        }else if (position == 5){
            return nContext.getResources().getString(R.string.ums_internet_onnet);
        } return null;
    }

    @Override
    public int getCount() {
        return 6;
    }
}
