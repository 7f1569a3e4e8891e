/*
 * Lists seven services by name and lets the user activate one by USSD. onResume rebuilds the list
 * from string resources. A row tap opens a dialog with the row's USSD description and an
 * activation button, which sends the code at the same index in ussdUzmobileService.getnService().
 * Helpers are made in onCreate and used by the listener, and onDetach shows a new Fr_Uzmobile_Home
 * when this fragment is being removed.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.uzmobile.FrUzmobileServiceModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile.FrUzmobileServiceModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile.Ussd_Uzmobile_Service;

/**
 * fragment of service for Uzmobile
 */
public class Fr_Uzmobile_Service extends Fragment{
    /**
     * It is replaced on each onResume.
     */
    private FrUzmobileServiceModelAdapter modelAdapter;

    private ShP shP;
    private RetMet retMet;
    private Ussd_Uzmobile_Service ussdUzmobileService;

    private ListView fr_Uzmobile_service_basic_lv;
    /**
     * Rebuilt on each onResume. Row position i reads both this list and getnService(), so the two
     * must keep the same order.
     */
    private ArrayList<FrUzmobileServiceModel> ussdModels;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        // Kept for the activation button, which reads the codes from it by row index.
        ussdUzmobileService = new Ussd_Uzmobile_Service();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fr__uzmobile_service, container, false);

        mFindListner(view);
        // Passes false to shP.mSetnBackPressed each time the view is created, not only once per
        // fragment.
        mFragmentBackPeresed();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is filled here rather than in onCreateView, so it is rebuilt every time the
        // screen comes back to the front.
        mAddModelDataToList();
    }



    /**
     * Create mFindListner
     */
    private void mFindListner(View v){
        fr_Uzmobile_service_basic_lv = v.findViewById(R.id.fr_uzmobile_service_basic_lv);
        fr_Uzmobile_service_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                FrUzmobileServiceModel model = ussdModels.get(i);

                // No title is passed; the dialog body comes from getnDescUSSD() of the tapped
                // model.
                retMet.rmAlertDialogUssd(null,model.getnDescUSSD())
                        .setPositiveButton(getResources().getString(R.string.ss_activation),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int j) {
                                        // i is declared final so this later callback uses the
                                        // tapped row's index. For example, tapping the third row
                                        // gives i = 2 and sends getnService()[2].
                                        retMet.rmUSSD(ussdUzmobileService.getnService()[i]);
                                    }
                                })
                        .setNegativeButton(getResources().getString(R.string.ss_back),null)
                        .create()
                        .show();
            }
        });
    }


    /**
     * setModelData
     */
    private void mAddModelDataToList(){
        // A new list on every call, so rows never pile up across repeated resumes.
        ussdModels = new ArrayList<>();

        String service_nightly_calls = getResources().getString(R.string.fr_uzmobile_service_nightly_calls);
        String service_lte4g = getResources().getString(R.string.fr_uzmobile_service_lte4g);
        String service_for_family = getResources().getString(R.string.fr_uzmobile_service_for_family);
        String service_the_service_voice_unlimited = getResources().getString(R.string.fr_uzmobile_service_the_service_voice_unlimited);
        String service_internet_non_stop = getResources().getString(R.string.fr_uzmobile_service_internet_non_stop);
        String service_yashirin_qongiroq = getResources().getString(R.string.fr_uzmobile_service_yashirin_qongiroq);
        String service_ziyonet = getResources().getString(R.string.fr_uzmobile_service_ziyonet);

        // Row order fixes the index: service_nightly_calls is row 0 and service_ziyonet is row 6,
        // and the listener reads getnService() at these same positions.
        ussdModels.add(new FrUzmobileServiceModel(service_nightly_calls+""));
        ussdModels.add(new FrUzmobileServiceModel(service_lte4g+""));
        ussdModels.add(new FrUzmobileServiceModel(service_for_family+""));
        ussdModels.add(new FrUzmobileServiceModel(service_the_service_voice_unlimited+""));
        ussdModels.add(new FrUzmobileServiceModel(service_internet_non_stop+""));
        ussdModels.add(new FrUzmobileServiceModel(service_yashirin_qongiroq+""));
        ussdModels.add(new FrUzmobileServiceModel(service_ziyonet+""));

        modelAdapter = new FrUzmobileServiceModelAdapter(getActivity(),ussdModels);
        fr_Uzmobile_service_basic_lv.setAdapter(modelAdapter);
    }


    /**
     * @Method create method mFragmentBackPeresed
     */
    private void mFragmentBackPeresed(){
        shP.mSetnBackPressed(false);
    }


    /**
     * SHOW Home Fragment SCREEN
     */
    @Override
    public void onDetach(){
        super.onDetach();
        // Only a pop of this screen itself brings the home back, not the teardown of the
        // activity or of the screen that holds it.
        if (!isRemoving()) {
            return;
        }
        // Leaving this fragment puts a new Home fragment into the activity's container.
        RetMet.rmReplaceFragment(getActivity().getSupportFragmentManager(),
                new Fr_Uzmobile_Home(),R.id.ac_basic_fr_container_rl);
    }
}
