/*
 * A screen that lists descriptions of extra services and activates one by USSD. Six rows are built
 * from string resources on each resume. A tap opens a RetMet dialog with no title, showing the
 * row's description, and its positive button dials getnService() at the tapped index. The row
 * order therefore has to match that array's order. When the fragment itself is removed, a new
 * Fr_Ums_Home is put into the activity container.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ums.FrUmsServiceModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsServiceModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums.Ussd_Ums_Service;

public class Fr_Ums_Service extends Fragment {

    private      ShP                          shP;
    private      RetMet                       retMet;
    private      Ussd_Ums_Service             ussdUmsService;

    /**
     * Rebuilt on each resume, and row i is dialed with getnService()[i].
     */
    private      ArrayList<FrUmsServiceModel> ussdModels;
    private      FrUmsServiceModelAdapter modelAdapter;
    private      ListView fr_ums_service_basic_lv;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP             = new ShP(getActivity());
        retMet          = new RetMet(getActivity());
        // The service code holder is created once per fragment instance.
        ussdUmsService  = new Ussd_Ums_Service();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fr_ums_service, container, false);

        // Looks up the list view before onResume, which sets its adapter.
        mFindListner(view);
        mFragmentBackPeresed();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        mAddModelDataToList();
    }

    private void mFindListner(View view) {

        fr_ums_service_basic_lv = view.findViewById(R.id.fr_ums_service_basic_lv);
        fr_ums_service_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                FrUmsServiceModel ui = ussdModels.get(position);

                // The title is passed as null, so only the row's description is given to the
                // dialog.
                retMet.rmAlertDialogUssd(null, ui.getnDescUSSD()
                ).setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dials the code at the tapped position. The final parameter lets
                                // this later callback see it.
                                retMet.rmUSSD(ussdUmsService.getnService()[position]);
                            }})
                .setNegativeButton(getResources().getString(R.string.ss_back), null)
                .create().show();
            }
        });
    }

    private void mAddModelDataToList() {
        ussdModels = new ArrayList<>();

        // The activation word is used only in the first row's text.
        String act_s = getResources().getString(R.string.activation);

        // Six descriptions, in the same order as the codes in getnService(), so index i of this
        // array, of the rows and of the codes all refer to the same service.
        String[] desc = new String[]{    getResources().getString(R.string.fr_ums_service_borrowing_3_doolr),
                getResources().getString(R.string.fr_ums_service_dissable_good_ok),
                getResources().getString(R.string.fr_ums_service_vam_zvonili_enable),
                getResources().getString(R.string.fr_ums_service_videoqongiroq),
                getResources().getString(R.string.fr_ums_service_vam_zvonili_disable),
                getResources().getString(R.string.fr_ums_service_anti_aoh)};

        // Only row 0 adds a new line, the activation word and its code getnService()[0]. The other
        // five rows show just their description.
        ussdModels.add(new FrUmsServiceModel(desc[0]+"\n"+act_s+" "+ussdUmsService.getnService()[0]));
        ussdModels.add(new FrUmsServiceModel(desc[1]+""));
        ussdModels.add(new FrUmsServiceModel(desc[2]+""));
        ussdModels.add(new FrUmsServiceModel(desc[3]+""));
        ussdModels.add(new FrUmsServiceModel(desc[4]+""));
        ussdModels.add(new FrUmsServiceModel(desc[5]+""));


        // Each resume attaches a fresh adapter over the new list.
        modelAdapter = new FrUmsServiceModelAdapter(getActivity(),ussdModels);
        fr_ums_service_basic_lv.setAdapter(modelAdapter);

    }

    private void mFragmentBackPeresed() {
        // Sets the shared back-pressed flag to false when the view is created.
        shP.mSetnBackPressed(false);
    }

    @Override
    public void onDetach() {
        // The superclass call runs first, before the check on isRemoving below.
        super.onDetach();
        // Only a pop of this screen itself brings the home back, not the teardown of the
        // activity or of the screen that holds it.
        if (!isRemoving()) {
            return;
        }

        // Its removal swaps in a new Fr_Ums_Home, the same as Fr_Ums_News.
        RetMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Ums_Home(), R.id.ac_basic_fr_container_rl);
    }
}
