package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline;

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
 * Hosts the Beeline home screen: it inflates its own layout and nests Fr_Beeline_Home inside it.
 */
public class Fr_Beeline_Home1 extends Fragment {

    private RetMet retMet;
    private ShP shP;

    public Fr_Beeline_Home1() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        retMet = new RetMet(getActivity());
        shP = new ShP(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fr__beeline__home1, container, false);

        // The child manager keeps Fr_Beeline_Home inside this page. A recreated page gets its
        // screens back from its saved child state, so the home is only placed the first time.
        if (savedInstanceState == null) {
            retMet.rmReplaceFragment(
                    getChildFragmentManager(),
                    new Fr_Beeline_Home(),
                    R.id.frBeelineHome1Container);
        }

        fragmentBackPeresed();

        return v;
    }

    private void fragmentBackPeresed() {
        // This screen passes true; Fr_Beeline_Basic and the section screens pass false.
        shP.mSetnBackPressed(true);
    }
}
