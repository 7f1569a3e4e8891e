/*
 * Lists USSD service requests and sends the matching code as soon as a row is tapped, with no
 * confirmation step. onCreate builds the ShP, RetMet and Ussd_Ums_Ussd helpers, onCreateView
 * inflates the layout, wires the click and stores false through ShP, and onResume rebuilds the
 * rows. Each row pairs a code from getnUssd() with a label from string resources at the same
 * index, and the click handler reads getnUssd() by row position again. Removal of the fragment
 * puts a new Fr_Ums_Home into the container.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ums.FrUmsUssdModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsUssdModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums.Ussd_Ums_Ussd;

/**
 * Follows the same lifecycle as the tariff screen, but each row model carries its code as well as
 * its label.
 */
public class Fr_Ums_USSD extends Fragment {

    //Data steps
    private ArrayList<FrUmsUssdModel> ussdModels; //Dialog lis damas
    /**
     * Replaced on each rebuild.
     */
    private FrUmsUssdModelAdapter modelAdapter; //Dialog lis damas adapter

    //Xml step components
    private ListView fr_ums_ussd_basic_lv;
    private ShP shP;
    /**
     * Sends the tapped code and swaps back to the home fragment on removal.
     */
    private RetMet retMet;

    //USSD part
    private Ussd_Ums_Ussd nUssdUms;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.shP = new ShP(getActivity());
        this.retMet = new RetMet(getActivity());
        // Its getnUssd() array feeds both the row models and the click handler, so both read one
        // table.
        this.nUssdUms = new Ussd_Ums_Ussd();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr__ums__ussd, container, false);
            mFindListner(v);
            // Stores false through ShP every time this view is built.
            mFragmentBackPeresed();
            return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so rows are rebuilt from the current resources each time the
        // screen comes back.
        mAddModelDataToList();
    }

    private void mFindListner(View v) {
        fr_ums_ussd_basic_lv = v.findViewById(R.id.fr_ums_ussd_basic_lv);

        fr_ums_ussd_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping the third row, position 2, sends getnUssd()[2], the code stored
                // beside the my_number label; this holds only while the label order matches the
                // code array order.
                retMet.rmUSSD(nUssdUms.getnUssd()[position]);
            }
        });
    }

    //List uchun dataga malumot qoshadi
    private void mAddModelDataToList() {
        // A new list each time, so repeated resumes never stack rows.
        ussdModels = new ArrayList<FrUmsUssdModel>();

        // 25 labels; index i must describe the code at getnUssd()[i], so adding a label means
        // adding its code at the same place.
        String[] Key = {    //0
                getResources().getString(R.string.ums_ussd_balanc),
                getResources().getString(R.string.ums_ussd_traffic_balance), //1
                getResources().getString(R.string.ums_ussd_my_number),      //2
                getResources().getString(R.string.ums_ussd_balance_minutes),//3
                getResources().getString(R.string.ums_ussd_balance_massage),    //4
                getResources().getString(R.string.ums_ussd_supper_0),   //5
                getResources().getString(R.string.ums_ussd_ojdaniya_e), //6
                getResources().getString(R.string.ums_ussd_ojdaniya_d), //7
                getResources().getString(R.string.ums_ussd_imei),   //8
                getResources().getString(R.string.ums_ussd_disable_reklama),    //9
                getResources().getString(R.string.ums_ussd_qarzdorlikni_tekshirish),    //10
                getResources().getString(R.string.ums_ussd_tungi_internetni_tekshirish),    //11
                getResources().getString(R.string.ums_ussd_tungi_vada_qilingan_tolov_qoldigi),  //12
                getResources().getString(R.string.ums_ussd_bonusli_internetni_tekshirish),  //13
                getResources().getString(R.string.ums_ussd_bonusli_daqiqa_tekshirish),  //14
                getResources().getString(R.string.ums_ussd_bonusli_sms_tekshirish), //15
                getResources().getString(R.string.xizmatlar_mobil_portali), //16
                getResources().getString(R.string.ums_ussd_4g_lte), //17
                getResources().getString(R.string.ums_ussd_mening_raqamlarim),  //18
                getResources().getString(R.string.ums_ussd_proverka_nochoy_internet),
                getResources().getString(R.string.ums_ussd_late_disable_goodokk),
                getResources().getString(R.string.ums_ussd_late_my_costs),
                getResources().getString(R.string.ums_ussd_late_payment),
                getResources().getString(R.string.ums_ussd_my_services),
                getResources().getString(R.string.ums_ussd_qarz_olish),
        };
        // Reads getnUssd()[p] for p from 0 to 24, so the code array needs at least 25 entries or
        // this throws ArrayIndexOutOfBoundsException.
        for (int p = 0; p < Key.length; p++) {
            // The code goes first in the constructor and the label second, the reverse of the
            // title-then-description order used for tariff rows.
            ussdModels.add(new FrUmsUssdModel(nUssdUms.getnUssd()[p], Key[p]));
        }

        //Listga damas to'ldirish
        modelAdapter = new FrUmsUssdModelAdapter(getActivity(), ussdModels);
        // The fresh adapter replaces any earlier one, so the ListView shows the rebuilt rows.
        fr_ums_ussd_basic_lv.setAdapter(modelAdapter);
    }

    // Back fragment triger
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
        // Its removal installs a new Fr_Ums_Home in ac_basic_fr_container_rl.
        retMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Ums_Home(), R.id.ac_basic_fr_container_rl);
    }
}
