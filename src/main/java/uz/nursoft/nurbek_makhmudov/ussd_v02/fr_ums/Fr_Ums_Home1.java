package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums;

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
 * Host whose layout holds frUmsHome1Container. It places Fr_Ums_Home there when first created.
 */
public class Fr_Ums_Home1 extends Fragment {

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
        View v = inflater.inflate(R.layout.fr__ums__home1, container, false);
        // The child manager keeps Fr_Ums_Home inside this page. A recreated page gets its
        // screens back from its saved child state, so the home is only placed the first time.
        if (savedInstanceState == null) {
            retMet.rmReplaceFragment(getChildFragmentManager(),
                    new Fr_Ums_Home(), R.id.frUmsHome1Container);
        }
        fragmentBackPeresed();
        return v;
    }

    private void fragmentBackPeresed() {
        shP.mSetnBackPressed(true);
    }

}
