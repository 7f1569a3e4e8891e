/*
 * Supplies a six-page pager of internet package screens: each position from 0 to 5 maps to its own
 * fragment class and to a title string read through the stored Context. FragmentStatePagerAdapter
 * calls getItem whenever a page is needed and may destroy off-screen fragments while saving their
 * state, so each page's fragment is created anew rather than reused. getCount and both position
 * chains must stay in step when a page is added or moved.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.uzmobile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile.Fr_Uzmobile_InternetTasIx;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile.Fr_Uzmobile_InternetTpConstructor;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile.Fr_Uzmobile_Internet_30_Day;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile.Fr_Uzmobile_Internet_Daily;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile.Fr_Uzmobile_Internet_Nightly;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile.Fr_Uzmobile_Internet_Non_Stop;

public class FrUzmobileInternetPagerAdapter extends FragmentStatePagerAdapter {

    private Context nContext;

    public FrUzmobileInternetPagerAdapter(Context pContext, FragmentManager fm) {
        super(fm);
        this.nContext = pContext;
    }

    /**
     * Positions outside 0 to 5 fall through to null; the pager only asks for positions below
     * getCount, which is 6.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new Fr_Uzmobile_Internet_30_Day();
        } else if (position == 1) {
            return new Fr_Uzmobile_Internet_Daily();
        } else if (position == 2) {
            return new Fr_Uzmobile_Internet_Nightly();
        } else if (position == 3) {
            return new Fr_Uzmobile_InternetTasIx();
        } else if (position == 4) {
            return new Fr_Uzmobile_Internet_Non_Stop();
        } else if (position == 5) {
            return new Fr_Uzmobile_InternetTpConstructor();
        }
        return null;
    }

    /**
     * Delegating keeps the default answer, under which every existing page counts as unchanged, so
     * notifyDataSetChanged does not rebuild it.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return 6;
    }

    /**
     * Titles are read from string resources on each call, so they follow the Context's current
     * configuration; for example, position 3 reads R.string.uzmobile_internet_tasix.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return nContext.getResources().getString(R.string.uzmobile_internet_30_day);
        } else if (position == 1) {
            return nContext.getResources().getString(R.string.uzmobile_internet_daily);
        } else if (position == 2) {
            return nContext.getResources().getString(R.string.uzmobile_internet_nightly);
        } else if (position == 3) {
            return nContext.getResources().getString(R.string.uzmobile_internet_tasix);
        } else if (position == 4) {
            return nContext.getResources().getString(R.string.uzmobile_internet_non_stop);
        } else if (position == 5) {
            return nContext.getResources().getString(R.string.uzmobile_internet_constructor);
        }
        return null;
    }
}
