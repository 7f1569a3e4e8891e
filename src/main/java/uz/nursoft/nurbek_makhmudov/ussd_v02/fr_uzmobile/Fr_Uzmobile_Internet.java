/*
 * Shows the Uzmobile internet section as tabbed pages. A pager adapter built on the child fragment
 * manager supplies the pages, and the tab strip is linked to the pager. It writes false through
 * shP.mSetnBackPressed. When this screen itself is removed, onDetach clears its tabs and puts a
 * new Fr_Uzmobile_Home into the activity's ac_basic_fr_container_rl.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.uzmobile.FrUzmobileInternetPagerAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

public class Fr_Uzmobile_Internet extends Fragment {

    private TabLayout fr_uzmobile_internet_tablay;
    private ViewPager fr_uzmobile_internet_container_pager;
    private RetMet retMet;
    private ShP shP;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr__uzmobile__internet, container, false);

        mFindListner(v);
        mFragmentBackPeresed();

        //pager
        mSetupViewPager(fr_uzmobile_internet_container_pager);
        // Linking after the adapter is set lets the tab strip build one tab per adapter page,
        // using the page titles.
        fr_uzmobile_internet_tablay.setupWithViewPager(fr_uzmobile_internet_container_pager);

        return v;
    }

    private void mFindListner(View v) {
        fr_uzmobile_internet_tablay = v.findViewById(R.id.fr_uzmobile_internet_tablay);
        fr_uzmobile_internet_container_pager = v.findViewById(R.id.fr_uzmobile_internet_container_pager);
    }

    private void mSetupViewPager(ViewPager viewPager) {
        // The child manager makes the page fragments belong to this fragment rather than to the
        // activity.
        FrUzmobileInternetPagerAdapter adapter = new FrUzmobileInternetPagerAdapter(getActivity(), getChildFragmentManager());
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from another screen or app, jumps back to the first
        // page.
        fr_uzmobile_internet_container_pager.setCurrentItem(0);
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
        // The tab strip field still refers to the last created view here, since onDetach runs
        // after that view is destroyed.
        fr_uzmobile_internet_tablay.removeAllTabs();
        fr_uzmobile_internet_tablay.removeAllViews();
        fr_uzmobile_internet_tablay.removeAllViewsInLayout();
        // On removal, Fr_Uzmobile_Home is placed in ac_basic_fr_container_rl, not in
        // frUzmobileHome1Container, which Fr_Uzmobile_Basic uses.
        retMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Uzmobile_Home(), R.id.ac_basic_fr_container_rl);
    }
}
