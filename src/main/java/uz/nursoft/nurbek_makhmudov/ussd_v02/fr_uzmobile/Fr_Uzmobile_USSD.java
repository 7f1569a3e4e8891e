/*
 * Lists three USSD shortcuts with labels from string resources, and dials the matching code as
 * soon as a row is tapped, without a confirmation dialog. The lifecycle matches the tariff screen:
 * helpers are made in onCreate, the listener and back-press flag are set in onCreateView, the rows
 * are rebuilt in onResume, and the home fragment is restored on removal. Row position is the index
 * into getnUssd().
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.uzmobile.FrUzmobileUssdModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile.FrUzmobileUssdModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile.Ussd_Uzmobile_Ussd;

public class Fr_Uzmobile_USSD extends Fragment {

    private ListView fr_uzmobile_ussd_basic_lv;
    private FrUzmobileUssdModelAdapter modelAdapter;
    private ArrayList<FrUzmobileUssdModel> ussdModels;

    private ShP shP;
    private RetMet retMet;
    private Ussd_Uzmobile_Ussd ussdUzmobileUssd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        ussdUzmobileUssd = new Ussd_Uzmobile_Ussd();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fr__uzmobile__ussd, container, false);
        mFindListner(v);
        mFragmentBackPeresed();

        return v;
    }

    /**
     * Re-reads the labels and rebuilds the rows on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        mAddModelDataToList();
    }

    /**
     * Dials getnUssd()[position] directly; mAddModelDataToList uses the same indices, so tapping
     * row 1 dials getnUssd()[1], the code that row displays.
     */
    private void mFindListner(View v) {
        fr_uzmobile_ussd_basic_lv = v.findViewById(R.id.fr_uzmobile_ussd_basic_lv);
        fr_uzmobile_ussd_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                retMet.rmUSSD(ussdUzmobileUssd.getnUssd()[position]);
            }
        });

    }

    /**
     * Each model takes its code and its label from the same index, so a row shows exactly the code
     * a tap on it dials; getnUssd() needs at least three entries.
     */
    private void mAddModelDataToList() {
        ussdModels = new ArrayList<>();
        /**
         * List name
         */

        String[] lName = {
                getResources().getString(R.string.uzmobile_ussd_balance),
                getResources().getString(R.string.uzmobile_ussd_menu),
                getResources().getString(R.string.uzmobile_ussd_min_sms_mb)
        };

        ussdModels.add(new FrUzmobileUssdModel(ussdUzmobileUssd.getnUssd()[0], lName[0]));
        ussdModels.add(new FrUzmobileUssdModel(ussdUzmobileUssd.getnUssd()[1], lName[1]));
        ussdModels.add(new FrUzmobileUssdModel(ussdUzmobileUssd.getnUssd()[2], lName[2]));


        // A fresh adapter replaces the previous one on every resume.
        modelAdapter = new FrUzmobileUssdModelAdapter(getActivity(), ussdModels);
        fr_uzmobile_ussd_basic_lv.setAdapter(modelAdapter);
    }

    /**
     * Runs from onCreateView, after onCreate has created shP.
     */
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
        // As in the tariff screen, its removal returns the container to Fr_Uzmobile_Home.
        RetMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Uzmobile_Home(), R.id.ac_basic_fr_container_rl);
    }
}
