/*
 * Shows a list of tariff plans, each pairing a localized name with a description, and a tap opens
 * a dialog whose confirm button dials that plan's USSD code. onCreate builds the helpers,
 * onCreateView inflates the layout, wires the click listener and calls mSetnBackPressed(false),
 * and every onResume rebuilds the rows. The row index ties together three parallel orders: the
 * names, the descriptions and getnTariffCode() from Ussd_Uzmobile_Tariff. Removing this fragment
 * puts Fr_Uzmobile_Home back into the activity's container.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.uzmobile.FrUzmobileTariffModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile.FrUzmobileTariffModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile.Ussd_Uzmobile_Tariff;

public class Fr_Uzmobile_Tariff extends Fragment {

    private ListView fr_Uzmobile_tariff_basic_lv;
    /**
     * It is replaced every time the list is rebuilt in onResume.
     */
    private FrUzmobileTariffModelAdapter modelAdapter;
    /**
     * Rows shown in the list; row n is also index n into the tariff code array, so this list and
     * getnTariffCode() must stay in the same order.
     */
    private ArrayList<FrUzmobileTariffModel> ussdModels;

    private ShP shP;
    private RetMet retMet;
    private Ussd_Uzmobile_Tariff ussdUzmobileTariff;

    /**
     * Helpers are made once per fragment instance from the hosting activity, before onCreateView
     * and the click handler use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        ussdUzmobileTariff = new Ussd_Uzmobile_Tariff();
    }

    /**
     * Runs after onCreate, so shP and retMet already exist when the listener and the back-press
     * flag are set; the list only gets its adapter later, in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viw = inflater.inflate(R.layout.fr__uzmobile__tariff, container, false);
        mFindListner(viw);
        mFragmentBackPeresed();
        return viw;
    }

    /**
     * Rebuilds the rows on every resume, so the resource strings are read again each time the
     * screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        mAddModelDataToList();
    }

    /**
     * The click handler reads the ussdModels field at click time, so it sees the list built by the
     * latest onResume rather than an older copy.
     */
    private void mFindListner(View v) {
        fr_Uzmobile_tariff_basic_lv = v.findViewById(R.id.fr_uzmobile_tariff_basic_lv);
        fr_Uzmobile_tariff_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                FrUzmobileTariffModel model = ussdModels.get(position);
                // The "" + prefix turns a null title or description into the text "null" instead
                // of passing null on; the negative button has no listener, so it only closes the
                // dialog.
                retMet.rmAlertDialogUssd("" + model.getnTitle(), "" + model.getnDesc())
                        .setPositiveButton(getResources().getString(R.string.fr_ums_tariff_change), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dialing happens only from the positive button; the code array
                                // needs at least as many entries as there are rows, or this index
                                // throws.
                                retMet.rmUSSD(ussdUzmobileTariff.getnTariffCode()[position]);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create().show();
            }
        });
    }

    /**
     * Builds 18 rows from two parallel resource arrays, where entry i of lName pairs with entry i
     * of lDescription.
     */
    private void mAddModelDataToList() {
        ussdModels = new ArrayList<>();
        /**
         * List name
         */

        String[] lName = {
                getResources().getString(R.string.fr_uzmobile_tariff_oddiy10),
                getResources().getString(R.string.fr_uzmobile_tariff_stree),
                getResources().getString(R.string.fr_uzmobile_tariff_street_upgrad),
                getResources().getString(R.string.fr_uzmobile_tariff_fresh),
                getResources().getString(R.string.fr_uzmobile_tariff_flash_upgrade),
                getResources().getString(R.string.fr_uzmobile_tariff_royal),
                getResources().getString(R.string.fr_uzmobile_tariff_ishbilarmon),
                getResources().getString(R.string.fr_uzmobile_tariff_st_step),
                getResources().getString(R.string.fr_uzmobile_tariff_bolajon),
                getResources().getString(R.string.fr_uzmobile_tariff_st_salom),
                getResources().getString(R.string.fr_uzmobile_tariff_st_comfort),
                getResources().getString(R.string.fr_uzmobile_tariff_st_salom_plus),
                getResources().getString(R.string.fr_uzmobile_tariff_st_uzmobile_vip),
                getResources().getString(R.string.fr_uzmobile_tariff_yoshlar),
                getResources().getString(R.string.fr_uzmobile_tariff_aloqachi),
                getResources().getString(R.string.fr_uzmobile_tariff_gsm_xalqaro_qongiroqlar),
                getResources().getString(R.string.fr_uzmobile_tariff_uzmobile_1200),
                getResources().getString(R.string.fr_uzmobile_tariff_uzmobile_4000)

        };

        /**
         * Description
         */
        String[] lDescription = {
                getResources().getString(R.string.fr_uzmobile_tariff_oddiy10_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_street_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_street_upgrade_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_fresh_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_flash_upgrade_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_royal_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_ishbilarmon_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_st_step_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_bolajon_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_st_salom_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_st_comfort_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_st_salom_plus_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_st_uzmobile_vip_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_yoshlar_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_aloqachi_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_gsm_xalqaro_qongiroqlar_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_uzmobile_1200_desc),
                getResources().getString(R.string.fr_uzmobile_tariff_uzmobile_4000_desc)

        };

        // The bound comes from lName, so lDescription must be at least as long; a shorter one
        // would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < lName.length; i++) {
            ussdModels.add(new FrUzmobileTariffModel("" + lName[i], "" + lDescription[i]));
        }


        // A new adapter is set each time rather than updating the old one, so the list redraws
        // from the freshly built ussdModels.
        modelAdapter = new FrUzmobileTariffModelAdapter(getActivity(), ussdModels);
        fr_Uzmobile_tariff_basic_lv.setAdapter(modelAdapter);
    }

    /**
     * Called from onCreateView, so the flag is set to false each time this screen's view is
     * created.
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
        // Replaces whatever sits in ac_basic_fr_container_rl with a new home fragment, using the
        // activity's support fragment manager.
        RetMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Uzmobile_Home(), R.id.ac_basic_fr_container_rl);
    }
}
