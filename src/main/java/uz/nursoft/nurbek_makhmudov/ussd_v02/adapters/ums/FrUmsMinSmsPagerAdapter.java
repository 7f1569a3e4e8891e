/*
 * Supplies the two tabs of a ViewPager: position 0 is a new Fr_Ums_MinSMS_Minutes with the
 * ums_min_sms_minutes title, and position 1 is a new Fr_Ums_MinSMS_Sms with the ums_min_sms_smss
 * title. getCount returns 2, which must stay in step with the branches of getItem and
 * getPageTitle. Any other position gives null from both.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ums;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums.Fr_Ums_MinSMS_Minutes;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums.Fr_Ums_MinSMS_Sms;

public class FrUmsMinSmsPagerAdapter extends FragmentStatePagerAdapter {
    private Context nContext;

    public FrUmsMinSmsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        nContext = context;
    }


    /**
     * A new fragment is created on each call, since FragmentStatePagerAdapter asks again after
     * destroying an off-screen page.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment nFragment = null;
        if (position == 0){
            nFragment = new Fr_Ums_MinSMS_Minutes();
        }else  if (position == 1){
            nFragment = new Fr_Ums_MinSMS_Sms();
        }


        return nFragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0){
            return nContext.getResources().getString(R.string.ums_min_sms_minutes);
        }else  if (position == 1){
            return nContext.getResources().getString(R.string.ums_min_sms_smss);
        } return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
