/*
 * Shows a tabbed pager: a ViewPager fed by FrUmsInternetPagerAdapter through the child manager,
 * with a TabLayout linked to it. onCreateView sets the adapter before linking the tabs, onResume
 * returns to the first page, and when this screen itself is popped, onDetach clears the tabs and
 * puts a new Fr_Ums_Home into the activity's ac_basic_fr_container_rl.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ums.FrUmsInternetPagerAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

public class Fr_Ums_Internet extends Fragment {

    private ShP shP;
    private RetMet retMet;
    private TabLayout fr_ums_internet_tablay;
    private ViewPager fr_ums_internet_container_pager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr__ums__internet, container, false);

        mFindListner(v);
        // Stores false in the ShP back flag, as Fr_Ums_Basic does.
        mFragmentBackPeresed();

        mSetupViewPager(fr_ums_internet_container_pager);
        // The adapter must be set first, since the tabs are built from the adapter's pages.
        fr_ums_internet_tablay.setupWithViewPager(fr_ums_internet_container_pager);

        return v;
    }

    private void mFindListner(View v) {
        fr_ums_internet_tablay = v.findViewById(R.id.fr_ums_internet_tablay);
        fr_ums_internet_container_pager = v.findViewById(R.id.fr_ums_internet_container_pager);
    }

    private void mSetupViewPager(ViewPager viewPager) {
        // The child manager keeps the pager's pages nested in this screen, so they go away with
        // it.
        FrUmsInternetPagerAdapter adapter = new FrUmsInternetPagerAdapter(getActivity(), getChildFragmentManager());
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume, even one coming back from the background, shows the first tab again.
        fr_ums_internet_container_pager.setCurrentItem(0);

    }

    private void mFragmentBackPeresed() {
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
        fr_ums_internet_tablay.removeAllTabs();
        fr_ums_internet_tablay.removeAllViews();
        fr_ums_internet_tablay.removeAllViewsInLayout();
        // Uses the activity's manager and ac_basic_fr_container_rl, not the frUmsHome1Container
        // that Fr_Ums_Basic's back key targets.
        retMet.rmReplaceFragment(getActivity().getSupportFragmentManager(),
                new Fr_Ums_Home(), R.id.ac_basic_fr_container_rl);
    }
}
