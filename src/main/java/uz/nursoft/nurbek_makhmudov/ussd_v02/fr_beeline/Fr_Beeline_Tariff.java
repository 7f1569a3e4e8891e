/*
 * Shows a list of tariff plans and, after the user confirms in a dialog, passes the tapped plan's
 * tariff code to retMet.rmUSSD. onCreate builds the helper objects that later callbacks share.
 * onCreateView inflates the layout, finds the ListView, attaches the click handler and calls
 * shP.mSetnBackPressed(false). onResume rebuilds the rows from paired title and description
 * resources. The click handler reads ussdModels, which only onResume fills, so taps rely on a
 * resume having run first. When the fragment is removed, onDetach puts Fr_Beeline_Home back into
 * the activity's container.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.beeline.FrBeelineTariffModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.beeline.FrBeelineTariffModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline.Ussd_Beeline_Tariff;

public class Fr_Beeline_Tariff extends Fragment {

    private ShP shP;
    private RetMet retMet;
    private Ussd_Beeline_Tariff ussdBeelineTariff;

    /**
     * Rows in display order. The click handler looks up the tapped row by its position here, so
     * index i in this list is row i on screen.
     */
    private ArrayList<FrBeelineTariffModel> ussdModels;
    /**
     * Each rebuild of the list overwrites it.
     */
    private FrBeelineTariffModelAdapter modelAdapter;

    /**
     * Found in mFindListner during onCreateView. mAddModelDataToList sets its adapter, which works
     * because onResume always follows onCreateView in the fragment lifecycle.
     */
    private ListView fr_beeline_tariff_basic_lv;

    /**
     * onCreate runs after the fragment is attached, so getActivity() is non-null when the helpers
     * are built from it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        ussdBeelineTariff = new Ussd_Beeline_Tariff();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fr__beeline__tariff, container, false);

        mFindListner(view);
        mFragmentBackPeresed();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so each return to this screen replaces ussdModels and the adapter
        // with fresh copies of the 26 rows.
        mAddModelDataToList();
    }

    private void mFindListner(View view) {

        fr_beeline_tariff_basic_lv = view.findViewById(R.id.fr_beeline_tariff_basic_lv);

        fr_beeline_tariff_basic_lv.setOnItemClickListener(

                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> adapterView, View view, final int position, long l) {

                        // The adapter was given ussdModels in the same order, so the clicked
                        // position selects the matching model.
                        FrBeelineTariffModel model = ussdModels.get(position);

                        // Prefixing "" means a null title or description shows as the text "null"
                        // instead of passing null to the dialog. The negative button has no
                        // listener, so it only closes the dialog.
                        retMet.rmAlertDialogUssd("" + model.getnTitle(), "" + model.getnDesc())
                                .setPositiveButton(getResources().getString(R.string.fr_ums_tariff_change), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // The row position indexes getnTariffCode() directly, so that
                                // array must follow the same order as modelTitle and have at least
                                // 26 entries.
                                retMet.rmUSSD(ussdBeelineTariff.getnTariffCode()[position]);

                            }
                        }).setNegativeButton(getResources().getString(R.string.ss_back), null).create().show();
                    }
                }
        );
    }

    private void mAddModelDataToList() {

        ussdModels = new ArrayList<>();

        // Each tariff is held in two parallel arrays. Element i of modelTitle and element i of
        // modelTitleDesc describe the same tariff, and both arrays hold 26 entries in the same
        // order.
        String[] modelTitle = {
                getResources().getString(R.string.fr_beeline_tariff_yangi_xit),
                getResources().getString(R.string.fr_beeline_tariff_yangi_super_xit),
                getResources().getString(R.string.fr_beeline_tariff_yangi_mega_xit),
                getResources().getString(R.string.fr_beeline_tariff_yangi_top_xit),
                getResources().getString(R.string.fr_beeline_tariff_status_silver_new),
                getResources().getString(R.string.fr_beeline_tariff_status_gold_new),
                getResources().getString(R.string.fr_beeline_tariff_status_platinum_new),
                getResources().getString(R.string.fr_beeline_tariff_xit),
                getResources().getString(R.string.fr_beeline_tariff_super_xit),
                getResources().getString(R.string.fr_beeline_tariff_super_mega_xit),
                getResources().getString(R.string.fr_beeline_tariff_super_top_xit),
                getResources().getString(R.string.fr_beeline_tariff_galaba),
                getResources().getString(R.string.fr_beeline_tariff_click_plus),
                getResources().getString(R.string.fr_beeline_tariff_status_platinum),
                getResources().getString(R.string.fr_beeline_tariff_status_gold),
                getResources().getString(R.string.fr_beeline_tariff_status_silver),
                getResources().getString(R.string.fr_beeline_tariff_st_free_communication),
                getResources().getString(R.string.fr_beeline_tariff_st_bravo_mix),
                getResources().getString(R.string.fr_beeline_tariff_st_bravo_online),
                getResources().getString(R.string.fr_beeline_tariff_st_bir_oy),
                getResources().getString(R.string.fr_beeline_tariff_st_status_silveri_plus),
                getResources().getString(R.string.fr_beeline_tariff_st_qoshnilar_plus),
                getResources().getString(R.string.fr_beeline_tariff_st_bravo_ooo),
                getResources().getString(R.string.fr_beeline_tariff_status_gold_plus),
                getResources().getString(R.string.fr_beeline_tariff_status_platinum_plus),
                getResources().getString(R.string.fr_beeline_tariff_welcome)
        };

        // The loop below reads this array with modelTitle's indexes, so any entry added to one
        // array must be added at the same position in the other.
        String[] modelTitleDesc = {
                getResources().getString(R.string.fr_beeline_tariff_yangi_xit_desc),
                getResources().getString(R.string.fr_beeline_tariff_yangi_super_xit_desc),
                getResources().getString(R.string.fr_beeline_tariff_yangi_mega_xit_desc),
                getResources().getString(R.string.fr_beeline_tariff_yangi_top_xit_desc),
                getResources().getString(R.string.fr_beeline_tariff_status_silver_new_desc),
                getResources().getString(R.string.fr_beeline_tariff_status_gold_new_desc),
                getResources().getString(R.string.fr_beeline_tariff_status_platinum_new_desc),
                getResources().getString(R.string.fr_beeline_tariff_xit_desc),
                getResources().getString(R.string.fr_beeline_tariff_super_xit_desc),
                getResources().getString(R.string.fr_beeline_tariff_super_mega_xit_desc),
                getResources().getString(R.string.fr_beeline_tariff_super_top_xit_desc),
                getResources().getString(R.string.fr_beeline_tariff_galaba_desc),
                getResources().getString(R.string.fr_beeline_tariff_click_plus_desc),
                getResources().getString(R.string.fr_beeline_tariff_status_platinum_desc),
                getResources().getString(R.string.fr_beeline_tariff_status_gold_desc),
                getResources().getString(R.string.fr_beeline_tariff_status_silver_desc),
                getResources().getString(R.string.fr_beeline_tariff_st_free_communication_desc),
                getResources().getString(R.string.fr_beeline_tariff_st_bravo_mix_desc),
                getResources().getString(R.string.fr_beeline_tariff_st_bravo_online_desc),
                getResources().getString(R.string.fr_beeline_tariff_st_bir_oy_desc),
                getResources().getString(R.string.fr_beeline_tariff_st_status_silveri_plus_desc),
                getResources().getString(R.string.fr_beeline_tariff_st_qoshnilar_plus_desc),
                getResources().getString(R.string.fr_beeline_tariff_st_bravo_ooo_desc),
                getResources().getString(R.string.fr_beeline_tariff_status_gold_plus_desc),
                getResources().getString(R.string.fr_beeline_tariff_status_platinum_plus_desc),
                getResources().getString(R.string.fr_beeline_tariff_welcome_desc)
        };

        // The loop runs to modelTitle.length. For example, 26 titles give rows 0 to 25, and each
        // row takes modelTitleDesc[i] as its description.
        for (int i = 0; i < modelTitle.length; i++) {
            ussdModels.add(new FrBeelineTariffModel("" + modelTitle[i], "" + modelTitleDesc[i]));
        }

        // A new adapter replaces the old one on each resume, so the ListView redraws from the
        // rebuilt list.
        modelAdapter = new FrBeelineTariffModelAdapter(getActivity(), ussdModels);
        fr_beeline_tariff_basic_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() {
        // Called from onCreateView, so this flag is set to false each time the screen's view is
        // built.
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
        // Its removal puts Fr_Beeline_Home into the shared container, so leaving this screen
        // returns to that fragment.
        retMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Beeline_Home(), R.id.ac_basic_fr_container_rl);
    }
}
