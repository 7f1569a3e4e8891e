/*
 * Keeps the Uzmobile home flow in its own child fragment manager and writes true through
 * shP.mSetnBackPressed each time its view is created.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

/**
 * Places Fr_Uzmobile_Home in frUzmobileHome1Container when its view is first created. Home and
 * Basic then swap screens within that same container.
 */
public class Fr_Uzmobile_Home1 extends Fragment {

    private RetMet retMet;
    private ShP shP;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retMet = new RetMet(getActivity());
        shP = new ShP(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr__uzmobile__home1, container, false);

        // When the fragment is recreated, the child manager restores the fragment it held, so
        // adding Home again would stack a second copy. Only a fresh start places it.
        if (savedInstanceState == null) {
            retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Uzmobile_Home(), R.id.frUzmobileHome1Container);
        }
        // Runs on every view creation, including restores, unlike the placement above.
        fragmentBackPeresed();

        return v;
    }

    private void fragmentBackPeresed() {
        shP.mSetnBackPressed(true);
    }
}
