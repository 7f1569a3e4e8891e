/*
 * Supplies two tabbed pages: getItem builds the Fr_Ucell_MinSMS_Minutes or Fr_Ucell_MinSMS_Sms
 * fragment, and getPageTitle gives the title from resources. The state adapter may call getItem
 * again after destroying a page, so each call returns a new fragment.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ucell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell.Fr_Ucell_MinSMS_Minutes;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell.Fr_Ucell_MinSMS_Sms;

public class FrUcellMinSmsPagerAdapter extends FragmentStatePagerAdapter {
    private Context nContext;

    public FrUcellMinSmsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        nContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 give a fragment, which matches getCount. Any other position
        // returns null.
        return position == 0 ?
                new Fr_Ucell_MinSMS_Minutes() : position == 1 ?
                new Fr_Ucell_MinSMS_Sms() : null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same order as getItem: 0 gives ums_min_sms_minutes and 1 gives
        // ums_min_sms_smss.
        return position == 0 ?
                nContext.getResources().getString(R.string.ums_min_sms_minutes) : position == 1 ?
                nContext.getResources().getString(R.string.ums_min_sms_smss) : null;

    }

    @Override
    public int getCount() {
        return 2;
    }

}
