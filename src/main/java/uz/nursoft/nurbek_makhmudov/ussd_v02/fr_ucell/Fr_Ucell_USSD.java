/*
 * Shows six USSD requests, each row pairing a code from Ussd_Ucell_Ussd.getnUssd() with a title
 * from string resources. A tap sends that code through RetMet.rmUSSD, with no confirming dialog.
 * The code holder is made once in onCreate, the listener is wired in onCreateView, and the rows
 * are rebuilt from scratch on each resume. Row position is the only link between a tap and its
 * code, so the list must be built in getnUssd() order. onDetach restores Fr_Ucell_Home only when
 * this fragment is removed.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ucell.FrUcellUssdModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell.FrUcellUssdModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell.Ussd_Ucell_Ussd;

public class Fr_Ucell_USSD  extends Fragment {


    private ListView fr_ucell_ussd_basic_lv;
    /**
     * Rows in getnUssd() order. The click handler does not read this list; it indexes getnUssd()
     * directly.
     */
    private ArrayList<FrUcellUssdModel> ussdModels;
    private FrUcellUssdModelAdapter modelAdapter;

    //SHP
    private ShP shP;

    private RetMet retMet;

    //Ucell USSD codes
    private Ussd_Ucell_Ussd nUssdUcell;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        nUssdUcell = new Ussd_Ucell_Ussd();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ucell__ussd, container, false);
        mFindListner(view);
        mFragmentBackPeresed();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, which replaces ussdModels and the adapter.
        mAddModelDataToList();
    }

    private void mFindListner(View view) {
        fr_ucell_ussd_basic_lv = view.findViewById(R.id.fr_ucell_ussd_basic_lv);
        fr_ucell_ussd_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Example: tapping the fourth row, position 3, sends getnUssd()[3], the same code that
            // row's model was built with.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //Call USSD
                retMet.rmUSSD(nUssdUcell.getnUssd()[position]);
            }
        });
    }

    private void mAddModelDataToList() {
        // Starting empty keeps the count at six, however often the screen resumes.
        ussdModels = new ArrayList<>();

        /*0 */ String ums_ussd_balanc = getResources().getString(R.string.ums_ussd_balanc);
        /*1 */ String ums_ussd_balance_minutes = getResources().getString(R.string.ums_ussd_balance_minutes);
        /*2 */ String ucell_ussd_balance_limits = getResources().getString(R.string.ucell_ussd_balance_limits);
        /*3 */ String ums_ussd_traffic_balance = getResources().getString(R.string.ums_ussd_traffic_balance);
        /*4 */ String ums_ussd_balance_massage = getResources().getString(R.string.ums_ussd_balance_massage);
        /*5 */ String ums_ussd_my_number = getResources().getString(R.string.ums_ussd_my_number);

        String[] modelTitleArray = {ums_ussd_balanc, ums_ussd_balance_minutes, ucell_ussd_balance_limits, ums_ussd_traffic_balance, ums_ussd_balance_massage, ums_ussd_my_number};

        // Row i gets getnUssd()[i] and title i. getnUssd() needs at least six entries, or building
        // the list throws ArrayIndexOutOfBoundsException on resume.
        ussdModels.add(new FrUcellUssdModel(nUssdUcell.getnUssd()[0], modelTitleArray[0]));
        ussdModels.add(new FrUcellUssdModel(nUssdUcell.getnUssd()[1], modelTitleArray[1]));
        ussdModels.add(new FrUcellUssdModel(nUssdUcell.getnUssd()[2], modelTitleArray[2]));
        ussdModels.add(new FrUcellUssdModel(nUssdUcell.getnUssd()[3], modelTitleArray[3]));
        ussdModels.add(new FrUcellUssdModel(nUssdUcell.getnUssd()[4], modelTitleArray[4]));
        ussdModels.add(new FrUcellUssdModel(nUssdUcell.getnUssd()[5], modelTitleArray[5]));

        modelAdapter = new FrUcellUssdModelAdapter(getActivity(), ussdModels);
        // FrUcellUssdModelAdapter is given the same ussdModels instance built just above.
        fr_ucell_ussd_basic_lv.setAdapter(modelAdapter);
    }

    /**
     * Runs from onCreateView, so false is written to ShP each time the view is rebuilt.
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
        // Leaving this screen puts a new Fr_Ucell_Home into ac_basic_fr_container_rl.
        RetMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Ucell_Home(),
                R.id.ac_basic_fr_container_rl);
    }
}
