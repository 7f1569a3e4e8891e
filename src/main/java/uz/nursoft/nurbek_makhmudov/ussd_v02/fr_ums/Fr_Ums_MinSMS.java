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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ums.FrUmsMinSmsPagerAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

/**
 * Hosts a tabbed pager whose pages and titles come from FrUmsMinSmsPagerAdapter.
 */
public class Fr_Ums_MinSMS extends Fragment {

    private ShP shP;
    private RetMet retMet;
    private TabLayout fr_ums_min_sms_tablay;
    private ViewPager fr_ums_min_sms_container_pager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP    = new ShP(getActivity());
        retMet = new RetMet(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_ums_min_sms, container, false);
        mFindListner(view);
        mFragmentBackPeresed();
        // The adapter must be set before setupWithViewPager, because that call builds the tabs
        // from the adapter's pages.
        mSetupViewPager(fr_ums_min_sms_container_pager);

        fr_ums_min_sms_tablay.setupWithViewPager(fr_ums_min_sms_container_pager);

        return view;
    }

    private void mFindListner(View view) {
        fr_ums_min_sms_tablay            = view.findViewById(R.id.fr_ums_min_sms_tablay);
        fr_ums_min_sms_container_pager   = view.findViewById(R.id.fr_ums_min_sms_container_pager);

    }

    private void mSetupViewPager(ViewPager pager) {
        // Pages are children of this fragment, so they go with it.
        FrUmsMinSmsPagerAdapter adapter = new FrUmsMinSmsPagerAdapter(getActivity(), getChildFragmentManager());
        pager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from another screen, jumps back to the first tab.
        fr_ums_min_sms_container_pager.setCurrentItem(0);
    }

    private void mFragmentBackPeresed() { shP.mSetnBackPressed(false); }

    /**
     * Its removal clears the tab strip and then puts Fr_Ums_Home in the main container, so a pop of
     * this screen lands on that home fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Only a pop of this screen itself brings the home back, not the teardown of the
        // activity or of the screen that holds it.
        if (!isRemoving()) {
            return;
        }
        fr_ums_min_sms_tablay.removeAllTabs();
        fr_ums_min_sms_tablay.removeAllViews();
        fr_ums_min_sms_tablay.removeAllViewsInLayout();

        RetMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Ums_Home(), R.id.ac_basic_fr_container_rl);
    }
}
