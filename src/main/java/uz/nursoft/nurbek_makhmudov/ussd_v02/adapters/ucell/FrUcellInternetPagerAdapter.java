/*
 * Supplies five tabbed pages: getItem builds a new fragment for positions 0 to 4, and getPageTitle
 * gives the matching title. Four titles come from string resources and the last is a literal. As a
 * FragmentStatePagerAdapter it may destroy pages that leave the screen and call getItem again for
 * them, which is why each call creates a fresh instance. getCount, getItem and getPageTitle must
 * agree on the same position order.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ucell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell.Fr_Ucell_Internet_Daily;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell.Fr_Ucell_Internet_Monthly;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell.Fr_Ucell_Internet_Trafik;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell.Fr_Ucell_Internet_Tungi;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell.Fr_Ucell_Internet_Weekly;

public class FrUcellInternetPagerAdapter extends FragmentStatePagerAdapter {
    private Context nContext;

    /**
     * The context is used only to resolve page titles from resources.
     */
    public FrUcellInternetPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        nContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 4 fall through to null, and getCount keeps the pager within that
        // range.
        return position == 0 ?
                new Fr_Ucell_Internet_Monthly() : position == 1 ?
                        new Fr_Ucell_Internet_Weekly() : position == 2 ?
                        new Fr_Ucell_Internet_Daily() : position == 3 ?
                        new Fr_Ucell_Internet_Tungi() : position == 4 ?
                        new Fr_Ucell_Internet_Trafik() : null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Delegating keeps the base behaviour, which reports every page as unchanged, so
        // notifyDataSetChanged does not recreate existing fragments.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The order must match getItem. For example, position 3 pairs Fr_Ucell_Internet_Tungi with
        // ums_internet_nightly, and position 4 uses the fixed text "Trafik+".
        return position == 0 ?
                nContext.getResources().getString(R.string.ums_internet_monthly) : position == 1 ?
                nContext.getResources().getString(R.string.ums_internet_weekly) : position == 2 ?
                nContext.getResources().getString(R.string.ums_internet_daily) : position == 3 ?
                nContext.getResources().getString(R.string.ums_internet_nightly) : position == 4 ?
                "Trafik+" : null;

    }

    @Override
    public int getCount() {
        return 5;
    }

}
