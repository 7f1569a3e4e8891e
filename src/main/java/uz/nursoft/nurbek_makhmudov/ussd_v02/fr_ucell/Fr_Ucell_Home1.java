package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell;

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
 * Outer Ucell container. Its layout provides frUcellHome1Container, into which it places
 * Fr_Ucell_Home when its view is first created.
 */
public class Fr_Ucell_Home1 extends Fragment {
    private ShP shP;
    private RetMet retMet;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retMet = new RetMet(getActivity());
        shP = new ShP(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr__ucell__home1, container, false);
        // The child manager keeps Fr_Ucell_Home inside this page. A recreated page gets its
        // screens back from its saved child state, so the home is only placed the first time.
        if (savedInstanceState == null) {
            retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Ucell_Home(),
                    R.id.frUcellHome1Container);
        }
        fragmentBackPeresed();
        return v;
    }

    private void fragmentBackPeresed() {
        shP.mSetnBackPressed(true);
    }
}
