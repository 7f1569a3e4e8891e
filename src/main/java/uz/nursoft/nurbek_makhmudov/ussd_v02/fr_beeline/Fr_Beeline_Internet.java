/*
 * Shows the internet section as tabbed pages: FrBeelineInternetPagerAdapter fills a ViewPager
 * through the child fragment manager, and a TabLayout is linked to that pager. onCreateView must
 * look up both views before it attaches the adapter and links the tabs, because both steps read
 * those fields. onResume sends the pager back to the first page. onDetach acts only when this
 * screen itself is being removed: it clears the tabs and puts a new Fr_Beeline_Home into the
 * activity's container.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.beeline.FrBeelineInternetPagerAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

public class Fr_Beeline_Internet extends Fragment {

    private ShP shP;
    private RetMet retMet;

    //Tab layout settings
    private TabLayout fr_beeline_internet_tablay;
    private ViewPager fr_beeline_internet_container_pager;

    public Fr_Beeline_Internet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fr__beeline__internet, container, false);
        //Find Listner
        mFindListner(v);
        //Leave in previous fragment
        mFragmentBackPeresed();
        //TabLayout method
        mSetupViewPager(fr_beeline_internet_container_pager);
        // This runs after the adapter is set, so the tabs are built from the adapter's pages and
        // then stay in step with swipes.
        fr_beeline_internet_tablay.setupWithViewPager(fr_beeline_internet_container_pager);

        return v;
    }

    /*
    * Find Listner
    * */
    private void mFindListner(View v) {
        fr_beeline_internet_tablay = v.findViewById(R.id.fr_beeline_internet_tablay);
        fr_beeline_internet_container_pager = v.findViewById(R.id.fr_beeline_internet_container_pager);
    }

    /*
    * Setup the ViewPager for displaying the corresponding data
    * */
    private void mSetupViewPager(ViewPager viewPager) {
        // The child manager makes the pages nested fragments of this screen rather than fragments
        // of the activity's manager.
        FrBeelineInternetPagerAdapter pagerAdapter = new FrBeelineInternetPagerAdapter(getActivity(), getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    /*
    * Display default page, opening view
    * */
    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so coming back to this screen shows the first tab, not the
        // one that was open.
        fr_beeline_internet_container_pager.setCurrentItem(0);
    }

    /*
    * Leave in previous fragment
    * */
    private void mFragmentBackPeresed() {
        // This is called from onCreateView, so the flag is written as false again each time this
        // view is rebuilt.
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

        fr_beeline_internet_tablay.removeAllTabs();
        fr_beeline_internet_tablay.removeAllViews();
        fr_beeline_internet_tablay.removeAllViewsInLayout();

        // The activity's manager is used, not the child one, because the home goes into the
        // activity-level container ac_basic_fr_container_rl and not into this screen's pager.
        retMet.rmReplaceFragment(getActivity().getSupportFragmentManager(),
                new Fr_Beeline_Home(),
                R.id.ac_basic_fr_container_rl);

    }
}
