/*
 * Shows a list of tariff plans and, after the user confirms in a dialog, sends the USSD code that
 * switches to the chosen plan. onCreate builds the ShP, RetMet and Ussd_Ums_Tariff helpers,
 * onCreateView inflates the layout, wires the row click and stores false through ShP, and onResume
 * fills the list from string resources. A row position ties three parallel arrays together: the
 * titles, the descriptions and the codes from Ussd_Ums_Tariff, so their order must match. When the
 * fragment is removed, onDetach puts a new Fr_Ums_Home into the activity's container.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums;

import android.content.DialogInterface;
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ums.FrUmsTariffModelAdapte;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsTariffModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums.Ussd_Ums_Tariff;

/**
 * Keeps helper objects and list state between lifecycle callbacks; the ListView is found once per
 * created view, while the model list and adapter are rebuilt on every resume.
 */
public class Fr_Ums_Tariff extends Fragment {

    //Data steps
    private ArrayList<FrUmsTariffModel> ussdModels; //Dialog lis damas
    /**
     * It is replaced each time the list is rebuilt.
     */
    private FrUmsTariffModelAdapte modelAdapter; //Dialog lis damas adapter

    //Xml step components
    private ListView fr_ums_tariff_basic_lv;
    /**
     * Receives false from mFragmentBackPeresed each time this screen's view is created.
     */
    private ShP shP;
    /**
     * Builds the detail dialog, sends the chosen USSD code and swaps fragments for this screen.
     */
    private RetMet retMet;

    //USSD part
    private Ussd_Ums_Tariff ussdUmsTariff;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers take the host activity, so they are made in onCreate, where the fragment is
        // already attached and getActivity() returns that activity.
        this.shP = new ShP(getActivity());
        this.retMet = new RetMet(getActivity());
        // The code table is read by row position in the click handler, so it must exist before the
        // first tap.
        this.ussdUmsTariff = new Ussd_Ums_Tariff();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr__ums__tariff, container, false);
            // The ListView field is set here, before onResume runs, because mAddModelDataToList
            // calls setAdapter on it and relies on it being non-null.
            mFindListner(v);
            mFragmentBackPeresed();
            return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the rows and their adapter are rebuilt from
        // resources each time the screen returns to the foreground.
        mAddModelDataToList();
    }

    private void mFindListner(View v) {
        fr_ums_tariff_basic_lv = v.findViewById(R.id.fr_ums_tariff_basic_lv);

        //Tarif listeneria
        fr_ums_tariff_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // ussdModels is assigned in onResume, before any tap can happen, and the position
                // indexes the same list the adapter shows.
                FrUmsTariffModel m = ussdModels.get(position);
                // Example: a tap on row 8 shows Key[8] as the title and, as the body, Key_desk[8],
                // a blank line, the activation label and getnTariffCode()[8]; the empty-string
                // prefix turns the title into a String whatever type getnTitle returns.
                retMet.rmAlertDialogUssd( ""+m.getnTitle(),  m.getnDesc()+"\n\n"+getResources().getString(R.string.activation)+" "+ussdUmsTariff.getnTariffCode()[position]).setPositiveButton(getResources().getString(R.string.fr_ums_tariff_change), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position is final so this inner listener can read it; the code dialed is
                        // the one printed in the dialog, so the user confirms exactly what is
                        // sent.
                        retMet.rmUSSD(ussdUmsTariff.getnTariffCode()[position]);
                    }
                }).setNegativeButton(getResources().getString(R.string.ss_back), null).create().show();
            }
        });
    }

    //List uchun dataga malumot qoshadi
    private void mAddModelDataToList() {
        // A fresh list on each call, so repeated resumes never append duplicate rows.
        ussdModels = new ArrayList<FrUmsTariffModel>();

        // Key and Key_desk hold 28 entries each in the same order, and index i of both describes
        // the tariff whose code is getnTariffCode()[i]; adding or moving an entry in one array
        // means doing the same in the other and in the code table.
        String[] Key = {
                getResources().getString(R.string.fr_ums_tariff_mobi_20),      //0
                getResources().getString(R.string.fr_ums_tariff_mobi_30),
                getResources().getString(R.string.fr_ums_tariff_mobi_40),
                getResources().getString(R.string.fr_ums_tariff_mobi_50),
                getResources().getString(R.string.fr_ums_tariff_mobi_70),
                getResources().getString(R.string.fr_ums_tariff_mobi_90),
                getResources().getString(R.string.fr_ums_tariff_mobi_110),
                getResources().getString(R.string.fr_ums_tariff_mobi_150),
                getResources().getString(R.string.fr_ums_tariff_omad),   //8
                getResources().getString(R.string.fr_ums_tariff_terminal),

                getResources().getString(R.string.fr_ums_tariff_yorqin_yillik),         //10
                getResources().getString(R.string.fr_ums_tariff_qulay_yillik_plus),     //11
                getResources().getString(R.string.fr_ums_tariff_vip_yillik),            //12
                getResources().getString(R.string.fr_ums_tariff_premial_yillik),        //13
                getResources().getString(R.string.fr_ums_tariff_ideal_yillik),          //14

                getResources().getString(R.string.fr_ums_tariff_chilla),    //15
                getResources().getString(R.string.fr_ums_tariff_yorqin),    //16
                getResources().getString(R.string.fr_ums_tariff_chilla_lite),   //17

                getResources().getString(R.string.fr_ums_tariff_st_main),                 //18
                getResources().getString(R.string.fr_ums_tariff_st_standard),
                getResources().getString(R.string.fr_ums_tariff_st_optimal),
                getResources().getString(R.string.fr_ums_tariff_st_optimal_plus),
                getResources().getString(R.string.fr_ums_tariff_st_convenient),
                getResources().getString(R.string.fr_ums_tariff_st_convenient_plus),
                getResources().getString(R.string.fr_ums_tariff_st_premial),
                getResources().getString(R.string.fr_ums_tariff_st_ideal),
                getResources().getString(R.string.fr_ums_tariff_st_connect),
                getResources().getString(R.string.fr_ums_tariff_st_vip),  //27


        };
        String[] Key_desk = {
                getResources().getString(R.string.fr_ums_tariff_mobi_20_desc),      //0
                getResources().getString(R.string.fr_ums_tariff_mobi_30_desc),
                getResources().getString(R.string.fr_ums_tariff_mobi_40_desc),
                getResources().getString(R.string.fr_ums_tariff_mobi_50_desc),
                getResources().getString(R.string.fr_ums_tariff_mobi_70_desc),
                getResources().getString(R.string.fr_ums_tariff_mobi_90_desc),
                getResources().getString(R.string.fr_ums_tariff_mobi_110_desc),
                getResources().getString(R.string.fr_ums_tariff_mobi_150_desc),
                getResources().getString(R.string.fr_ums_tariff_omad_desc),   //8
                getResources().getString(R.string.fr_ums_tariff_terminal_desc),
                getResources().getString(R.string.fr_ums_tariff_yorqin_yillik_desc),
                getResources().getString(R.string.fr_ums_tariff_qulay_yillik_plus_desc),
                getResources().getString(R.string.fr_ums_tariff_vip_yillik_desc),
                getResources().getString(R.string.fr_ums_tariff_premial_yillik_desc),
                getResources().getString(R.string.fr_ums_tariff_ideal_yillik_desc),
                getResources().getString(R.string.fr_ums_tariff_chilla_desc),
                getResources().getString(R.string.fr_ums_tariff_yorqin_desc),
                getResources().getString(R.string.fr_ums_tariff_chilla_lite_desc),

                getResources().getString(R.string.fr_ums_tariff_st_main_desc),
                getResources().getString(R.string.fr_ums_tariff_st_standard_desc),
                getResources().getString(R.string.fr_ums_tariff_st_optimal_desc),
                getResources().getString(R.string.fr_ums_tariff_st_optimal_plus_desc),
                getResources().getString(R.string.fr_ums_tariff_st_convenient_desc),
                getResources().getString(R.string.fr_ums_tariff_st_convenient_plus_desc),
                getResources().getString(R.string.fr_ums_tariff_st_premial_desc),
                getResources().getString(R.string.fr_ums_tariff_st_ideal_desc),
                getResources().getString(R.string.fr_ums_tariff_st_connect_desc),
                getResources().getString(R.string.fr_ums_tariff_st_vip_desc),
        };

        // The loop runs to Key.length and reads Key_desk at the same index, so Key_desk must be at
        // least as long as Key.
        for (int p = 0; p < Key.length; p++) {
            ussdModels.add(new FrUmsTariffModel(Key[p], Key_desk[p]));
        }

        //Listga damas to'ldirish
        modelAdapter = new FrUmsTariffModelAdapte(getActivity(), ussdModels);
        // Setting the new adapter here is what makes the ListView show the rebuilt rows.
        fr_ums_tariff_basic_lv.setAdapter(modelAdapter);
    }

    // Back fragment triger
    private void mFragmentBackPeresed() {
        // Called once per view creation, so the stored value is false whenever this screen's view
        // is built.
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
        // Its removal puts a new Fr_Ums_Home into ac_basic_fr_container_rl, so leaving this
        // screen shows the home fragment.
        retMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Ums_Home(), R.id.ac_basic_fr_container_rl);
    }
}
