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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.uzmobile.FrUzmobileMinSmsPagerAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

/**
 * Hosts the minutes and SMS pages in a ViewPager with tabs. It returns to the first tab on every
 * resume and restores Fr_Uzmobile_Home on removal.
 */
public class Fr_Uzmobile_MinSMS extends Fragment {
    private ViewPager fr_uzmobile_min_sms_container_pager;
    private TabLayout fr_uzmobile_min_sms_tablay;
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fr__uzmobile__min_sm, container, false);

        // Must run first, because it assigns the pager and tab layout used on the following lines.
        findListner(view);
        fragmentBackPeresed();

        setupViewPager(fr_uzmobile_min_sms_container_pager);
        // Runs after the adapter is set, since TabLayout builds its tabs from the pager's adapter.
        fr_uzmobile_min_sms_tablay.setupWithViewPager(fr_uzmobile_min_sms_container_pager);

        return view;
    }

    private void findListner(View view) {

        fr_uzmobile_min_sms_tablay = view.findViewById(R.id.fr_uzmobile_min_sms_tablay);
        fr_uzmobile_min_sms_container_pager = view.findViewById(R.id.fr_uzmobile_min_sms_container_pager);
    }

    // Pagerni sozlash!

    private void setupViewPager(ViewPager mViewPager) {
        FrUzmobileMinSmsPagerAdapter pagerAdapter = new FrUzmobileMinSmsPagerAdapter(getActivity(), getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every return to this screen shows the first tab again.
        fr_uzmobile_min_sms_container_pager.setCurrentItem(0);
    }

    private void fragmentBackPeresed() {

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

        // The tabs are cleared before Fr_Uzmobile_Home takes over the container.
        fr_uzmobile_min_sms_tablay.removeAllTabs();
        fr_uzmobile_min_sms_tablay.removeAllViews();
        fr_uzmobile_min_sms_tablay.removeAllViewsInLayout();

        retMet.rmReplaceFragment(getActivity().getSupportFragmentManager(),
                new Fr_Uzmobile_Home(), R.id.ac_basic_fr_container_rl);
    }
}
