/*
 * Builds the rows in onResume from ten string resources in a fixed order, and keeps the service
 * codes in a Ussd_Ucell_Service created once in onCreate. A tap uses the row position as an index
 * into getnService(), so row order is the only link between a title and the code it sends.
 * Positions 0 and 1 go through rmCallDIAL and all others through rmUSSD, both on RetMet.
 * onCreateView wires the listener and calls mFragmentBackPeresed each time the view is made, and
 * onDetach restores Fr_Ucell_Home only when this fragment is being removed.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ucell.FrUcellServiceModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell.FrUcellServiceModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell.Ussd_Ucell_Service;

/**
 * Lists ten Ucell services. Tapping one opens a dialog whose activation button sends that
 * service's code from ussdUcellService.
 */
public class Fr_Ucell_Service  extends Fragment {
    private ListView fr_ucell_service_basic_lv;
    /**
     * Rows in display order. Index i here must describe getnService()[i], since the click handler
     * reads both with the same position.
     */
    private ArrayList<FrUcellServiceModel> ussdModels;
    /**
     * Only the adapter from the latest resume is attached to the list view.
     */
    private FrUcellServiceModelAdapter modelAdapter;

    //SHP
    private ShP shP;

    private RetMet retMet;

    //Ucell service codes
    private Ussd_Ucell_Service ussdUcellService;

    /**
     * The helpers are created once per fragment instance, before any view exists, so the listener
     * and the list builder can both use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        ussdUcellService = new Ussd_Ucell_Service();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ucell_service, container, false);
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

    /**
     * The list has no adapter until onResume runs mAddModelDataToList, so it shows no rows to tap
     * before ussdModels is filled.
     */
    private void mFindListner(View view) {
        fr_ucell_service_basic_lv = view.findViewById(R.id.fr_ucell_service_basic_lv);
        fr_ucell_service_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes both ussdModels and ussdUcellService.getnService(), so both must
                // keep the same order.
                FrUcellServiceModel model = ussdModels.get(position);
                // The dialog has no title, and its text comes from the model's getnDescUSSD(). The
                // inner OnClickListener captures position, which Java allows because the parameter
                // is never reassigned.
                retMet.rmAlertDialogUssd(null, model.getnDescUSSD())
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The first two services are dialled, the rest are sent as USSD
                        if (position < 2){
                            retMet.rmCallDIAL(ussdUcellService.getnService()[position]);
                        }else {
                            retMet.rmUSSD(ussdUcellService.getnService()[position]);
                        }
                    }
                })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create()
                        .show();
            }
        });
    }

    private void mAddModelDataToList() {
        // Starting from an empty list keeps the count at exactly ten rows, however many times the
        // screen resumes.
        ussdModels = new ArrayList<>();

        /*0 */ String fr_ucell_service_secret_call = getResources().getString(R.string.fr_ucell_service_secret_call);
        /*1 */ String fr_ucell_service_call_me = getResources().getString(R.string.fr_ucell_service_call_me);
        /*2 */ String fr_ucell_service_my_numbers = getResources().getString(R.string.fr_ucell_service_my_numbers);
        /*3 */ String fr_ucell_service_butun_dunyo_xizmati = getResources().getString(R.string.fr_ucell_service_butun_dunyo_xizmati);
        /*4 */ String fr_ucell_service_sms_for_me = getResources().getString(R.string.fr_ucell_service_sms_for_me);
        /*5 */ String fr_ucell_service_sms_autoreply = getResources().getString(R.string.fr_ucell_service_sms_autoreply);
        /*6 */ String fr_ucell_service_you_got_call = getResources().getString(R.string.fr_ucell_service_you_got_call);
        /*7 */ String fr_ucell_service_my_expenses = getResources().getString(R.string.fr_ucell_service_my_expenses);
        /*8 */ String fr_ucell_service_my_payments = getResources().getString(R.string.fr_ucell_service_my_payments);
        /*9 */ String fr_ucell_service_sms_signature = getResources().getString(R.string.fr_ucell_service_sms_signature);

        String[] modelTitleArray = {fr_ucell_service_secret_call, fr_ucell_service_call_me, fr_ucell_service_my_numbers, fr_ucell_service_butun_dunyo_xizmati, fr_ucell_service_sms_for_me, fr_ucell_service_sms_autoreply, fr_ucell_service_you_got_call, fr_ucell_service_my_expenses, fr_ucell_service_my_payments, fr_ucell_service_sms_signature};

        // One model is added per title, in array order. If getnService() had fewer than ten
        // entries, tapping a later row would throw ArrayIndexOutOfBoundsException; for example,
        // the tenth row, position 9, reads getnService()[9].
        ussdModels.add(new FrUcellServiceModel(modelTitleArray[0]));
        ussdModels.add(new FrUcellServiceModel(modelTitleArray[1]));
        ussdModels.add(new FrUcellServiceModel(modelTitleArray[2]));
        ussdModels.add(new FrUcellServiceModel(modelTitleArray[3]));
        ussdModels.add(new FrUcellServiceModel(modelTitleArray[4]));
        ussdModels.add(new FrUcellServiceModel(modelTitleArray[5]));
        ussdModels.add(new FrUcellServiceModel(modelTitleArray[6]));
        ussdModels.add(new FrUcellServiceModel(modelTitleArray[7]));
        ussdModels.add(new FrUcellServiceModel(modelTitleArray[8]));
        ussdModels.add(new FrUcellServiceModel(modelTitleArray[9]));

        modelAdapter = new FrUcellServiceModelAdapter(getActivity(), ussdModels);
        fr_ucell_service_basic_lv.setAdapter(modelAdapter);
    }

    /**
     * Called from onCreateView, so false is written again each time the view is rebuilt, such as
     * on return from the back stack.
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
