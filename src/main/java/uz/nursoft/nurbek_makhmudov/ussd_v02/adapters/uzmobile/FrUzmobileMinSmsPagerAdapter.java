/*
 * Supplies a two-page pager: position 0 builds Fr_Uzmobile_Min and position 1 builds
 * Fr_Uzmobile_SMS, each titled from a string resource through the stored Context. getCount returns
 * 2, so the pager never requests another position, and it never reaches the null fallbacks in
 * getItem and getPageTitle.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.uzmobile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile.Fr_Uzmobile_Min;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile.Fr_Uzmobile_SMS;

public class FrUzmobileMinSmsPagerAdapter extends FragmentStatePagerAdapter {

    private Context nContext;

    public FrUzmobileMinSmsPagerAdapter(Context pContext, FragmentManager fm) {
        super(fm);
        this.nContext = pContext;
    }

    /**
     * A new fragment is built on each call; FragmentStatePagerAdapter restores any saved state
     * into it.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new Fr_Uzmobile_Min();
        } else if (position == 1) {
            return new Fr_Uzmobile_SMS();
        }
        return null;
    }

    /**
     * Keeps the default, under which existing pages count as unchanged and are not recreated on
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return nContext.getResources().getString(R.string.ums_min_sms_minutes);
        } else if (position == 1) {
            return nContext.getResources().getString(R.string.ums_min_sms_smss);
        }
        return null;
    }
}
