/*
 * Shows a tab strip over a ViewPager whose pages come from FrUcellInternetPagerAdapter. The
 * adapter uses this fragment's child manager, so the pages belong to this screen. The adapter is
 * attached before setupWithViewPager so the tabs are built from its pages. Every resume returns
 * the pager to its first page. When this screen itself is removed, it clears the tabs and places a
 * new Fr_Ucell_Home in the activity's container.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ucell.FrUcellInternetPagerAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

public class Fr_Ucell_Internet extends Fragment {
    private ShP shP;
    private RetMet retMet;
    private TabLayout fr_ucell_internet_tablay;
    private ViewPager fr_ucell_internet_container_pager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr__ucell__internet, container, false);
        mFindListner(v);
        mFragmentBackPeresed();
        // Must run after mFindListner fills the pager field and before the tab strip is linked to
        // the pager.
        mSetupViewPager(fr_ucell_internet_container_pager);
        fr_ucell_internet_tablay.setupWithViewPager(fr_ucell_internet_container_pager);
        return v;
    }

    private void mFindListner(View v) {
        fr_ucell_internet_tablay = v.findViewById(R.id.fr_ucell_internet_tablay);
        fr_ucell_internet_container_pager = v.findViewById(R.id.fr_ucell_internet_container_pager);
    }

    private void mSetupViewPager(ViewPager pager) {
        FrUcellInternetPagerAdapter adapter = new FrUcellInternetPagerAdapter(getActivity(), getChildFragmentManager());
        pager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen always shows the first tab rather
        // than the last one viewed.
        fr_ucell_internet_container_pager.setCurrentItem(0);
    }

    private void mFragmentBackPeresed() {
        // Stores false, the same value Fr_Ucell_Basic stores. The home screens store true.
        shP.mSetnBackPressed(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only a pop of this screen itself brings the home back, not the teardown of the
        // activity or of the screen that holds it.
        if (!isRemoving()) {
            return;
        }
        fr_ucell_internet_tablay.removeAllTabs();
        fr_ucell_internet_tablay.removeAllViews();
        fr_ucell_internet_tablay.removeAllViewsInLayout();
        // On removal the activity-level container ac_basic_fr_container_rl is filled with
        // Fr_Ucell_Home, which is a different container from the one Fr_Ucell_Basic uses.
        retMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Ucell_Home(),
                R.id.ac_basic_fr_container_rl);
    }
}
