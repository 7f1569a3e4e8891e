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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ucell.FrUcellMinSmsPagerAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

/**
 * Hosts the minutes and SMS tabs in a pager, and puts the home fragment back into the container
 * when removed.
 */
public class Fr_Ucell_MinSMS extends Fragment {

    private TabLayout fr_ucell_min_sms_tablay;
    private ViewPager fr_ucell_min_sms_container_pager;
    private ShP shP;
    private RetMet retMet;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ucell__min_sm, container, false);
        mFindListner(view);
        mFragmentBackPeresed();
        mSetupViewPager(fr_ucell_min_sms_container_pager);

        // This must come after setAdapter in mSetupViewPager, because the tabs are built from the
        // pages the adapter already holds.
        fr_ucell_min_sms_tablay.setupWithViewPager(fr_ucell_min_sms_container_pager);
        return view;
    }

    private void mFindListner(View view) {
        fr_ucell_min_sms_tablay = view.findViewById(R.id.fr_ucell_min_sms_tablay);
        fr_ucell_min_sms_container_pager = view.findViewById(R.id.fr_ucell_min_sms_container_pager);
    }

    private void mSetupViewPager(ViewPager viewPager) {
        FrUcellMinSmsPagerAdapter adapter = new FrUcellMinSmsPagerAdapter(getActivity(), getChildFragmentManager());
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume opens the first tab instead of the one last shown.
        fr_ucell_min_sms_container_pager.setCurrentItem(0);
    }

    //Start Fragment back Pressed in Activity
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
        // The tabs are cleared and then Fr_Ucell_Home replaces this fragment in
        // ac_basic_fr_container_rl, so a pop of this screen ends on the home fragment.
        fr_ucell_min_sms_tablay.removeAllTabs();
        fr_ucell_min_sms_tablay.removeAllViews();
        fr_ucell_min_sms_tablay.removeAllViewsInLayout();
        // set Home
        RetMet.rmReplaceFragment(
                getActivity().getSupportFragmentManager(),
                new Fr_Ucell_Home(),
                R.id.ac_basic_fr_container_rl
        );
    }
}
