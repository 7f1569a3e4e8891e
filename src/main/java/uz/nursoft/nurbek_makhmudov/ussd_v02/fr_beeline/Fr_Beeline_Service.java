/*
 * Lists eleven Beeline services by their localized names and, on a tap, shows the row's
 * description in a dialog whose Activation button dials that service's code from
 * Ussd_Beeline_Service. onCreate makes the helpers and the code holder, onCreateView finds the
 * ListView and attaches the click handler, and onResume rebuilds the rows and adapter on every
 * return. The handler uses the row position both for ussdModels and for getnService(), so the
 * order of names below has to follow the order of codes in that array. Removing the screen brings
 * back the Beeline home screen.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.beeline.FrBeelineServiceModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.beeline.FrBeelineServiceModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline.Ussd_Beeline_Service;

public class Fr_Beeline_Service extends Fragment {
    private FrBeelineServiceModelAdapter modelAdapter;
    private ArrayList<FrBeelineServiceModel> ussdModels;
    private ShP shP;
    private RetMet retMet;
    private ListView fr_beeline_service_basic_lv;
    private Ussd_Beeline_Service ussdBeelineService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());

        // Source of the service codes dialled from the dialog; created once per fragment instance.
        ussdBeelineService = new Ussd_Beeline_Service();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fr__beeline_service, container, false);
        mFindListner(rootView);
        mFragmentBackPeresed();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mAddModelDataToList();
    }

    private void mFindListner(View rootView) {
        fr_beeline_service_basic_lv = rootView.findViewById(R.id.fr_beeline_service_basic_lv);
        fr_beeline_service_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                FrBeelineServiceModel ussdModel = ussdModels.get(position);
                // The first argument, which the news screen fills with a title, is null here, so
                // only the model's getnDescUSSD text is passed.
                retMet.rmAlertDialogUssd(
                        null
                        , ussdModel.getnDescUSSD())
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is captured as final, so a tap on row 3 dials
                                // getnService()[3].
                                retMet.rmUSSD(ussdBeelineService.getnService()[position]);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null).create().show();
            }
        });
    }

    private void mAddModelDataToList() {
        ussdModels = new ArrayList<>();
        // Index order here sets row order: index 0 becomes the first row and is paired with
        // getnService()[0] when activated.
        String[] nService = {
                getResources().getString(R.string.fr_belline_service_free_communication)
                , getResources().getString(R.string.fr_belline_service_сall_waiting_and_hold)
                , getResources().getString(R.string.fr_belline_service_trusted_payment)
                , getResources().getString(R.string.fr_belline_service_all_in_the_network)
                , getResources().getString(R.string.fr_belline_service_do_it)
                , getResources().getString(R.string.fr_belline_service_yandex_musiqa)
                , getResources().getString(R.string.fr_belline_service_mega_hafta)
                , getResources().getString(R.string.fr_belline_service_imo)
                , getResources().getString(R.string.fr_belline_service_xabardor_bol)
                , getResources().getString(R.string.fr_belline_service_boglanish_mumkin)
                , getResources().getString(R.string.fr_belline_service_sirli_qongiroq)
        };

        // One model per name, built from the name string alone; adding a service means a new
        // resource above, a new add call here and a matching code at the same index in
        // getnService().
        ussdModels.add(new FrBeelineServiceModel("" + nService[0]));
        ussdModels.add(new FrBeelineServiceModel("" + nService[1]));
        ussdModels.add(new FrBeelineServiceModel("" + nService[2]));
        ussdModels.add(new FrBeelineServiceModel("" + nService[3]));
        ussdModels.add(new FrBeelineServiceModel("" + nService[4]));
        ussdModels.add(new FrBeelineServiceModel("" + nService[5]));
        ussdModels.add(new FrBeelineServiceModel("" + nService[6]));
        ussdModels.add(new FrBeelineServiceModel("" + nService[7]));
        ussdModels.add(new FrBeelineServiceModel("" + nService[8]));
        ussdModels.add(new FrBeelineServiceModel("" + nService[9]));
        ussdModels.add(new FrBeelineServiceModel("" + nService[10]));


        // A new adapter over the fresh list replaces the old one on each resume.
        modelAdapter = new FrBeelineServiceModelAdapter(getActivity(), ussdModels);
        fr_beeline_service_basic_lv.setAdapter(modelAdapter);
    }

    /**
     * Runs on every onCreateView, so the ShP flag is set to false each time this view is built.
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
        RetMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Beeline_Home(), R.id.ac_basic_fr_container_rl);
    }
}
