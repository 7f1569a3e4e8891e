/*
 * On each resume, builds two parallel arrays of tariff titles and descriptions from string
 * resources, zips them by index into FrUcellTariffModel rows, and shows them through a new
 * FrUcellTariffModelAdapter. A tap reads the row from ussdModels by position and shows its title
 * and description. The dialog's positive button passes the same position to getnTariffCode() on
 * the Ussd_Ucell_Tariff made in onCreate. Titles, descriptions and codes are linked only by their
 * index, so all three must keep one order. onDetach restores Fr_Ucell_Home only when this fragment
 * is removed.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ucell.FrUcellTariffModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell.FrUcellTariffModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell.Ussd_Ucell_Tariff;

/**
 * Lists Ucell tariffs with their descriptions. The dialog's change button sends the code at the
 * same index from ussdUcellTariff.getnTariffCode().
 */
public class Fr_Ucell_Tariff extends Fragment {
    private ListView fr_ucell_tariff_basic_lv;
    /**
     * Rows in display order. The click handler reads this list with the same position it uses for
     * getnTariffCode().
     */
    private ArrayList<FrUcellTariffModel> ussdModels;
    /**
     * Only the adapter from the latest resume is attached to the list view.
     */
    private FrUcellTariffModelAdapter modelAdapter;

    //SHP
    private ShP shP;

    private RetMet retMet;

    //Ucell tariff codes
    private Ussd_Ucell_Tariff ussdUcellTariff;

    /**
     * Creates the helpers once per fragment instance. The code holder is built here rather than
     * per tap, so every dialog reads the same Ussd_Ucell_Tariff.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        ussdUcellTariff = new Ussd_Ucell_Tariff();
    }

    /**
     * Inflates the layout and wires the listener, then runs mFragmentBackPeresed each time the
     * view is made. The list stays empty until onResume sets an adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ucell__tariff, container, false);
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
        fr_ucell_tariff_basic_lv = view.findViewById(R.id.fr_ucell_tariff_basic_lv);
        fr_ucell_tariff_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The inner listener uses only position, not model. Java lets it capture position
                // because that parameter is never reassigned.
                final FrUcellTariffModel model = ussdModels.get(position);
                // Both dialog strings come from the row model, and concatenation with "" hands
                // them to rmAlertDialogUssd as String values.
                retMet.rmAlertDialogUssd("" + model.getnTitle(), "" + model.getnDesc())
                        .setPositiveButton(getResources().getString(R.string.fr_ums_tariff_change), new DialogInterface.OnClickListener() {
                    // Example: tapping the first row, position 0, shows the
                    // fr_ucell_tariff_cosmo_16 title and text and sends getnTariffCode()[0]. A
                    // code array shorter than the list would make later rows throw
                    // ArrayIndexOutOfBoundsException.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //Call USSD
                        retMet.rmUSSD(ussdUcellTariff.getnTariffCode()[position]);
                    }
                })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create()
                        .show();
            }
        });
    }

    private void mAddModelDataToList() {
        // Starting empty keeps the row count equal to item_title.length, 29, however often the
        // screen resumes.
        ussdModels = new ArrayList<>();
        // Declared outside the block below so that the loop after it can read both arrays.
        String[] item_title, item_desc;
        {
            // 29 titles. Entry i must describe the same tariff as item_desc[i] and
            // getnTariffCode()[i].
            item_title = new String[]{
                    getResources().getString(R.string.fr_ucell_tariff_cosmo_16),
                    getResources().getString(R.string.fr_ucell_tariff_cosmo_23),
                    getResources().getString(R.string.fr_ucell_tariff_cosmo_28),
                    getResources().getString(R.string.fr_ucell_tariff_drive_new),
                    getResources().getString(R.string.fr_ucell_tariff_uchar_internet),
                    getResources().getString(R.string.fr_ucell_tariff_special_unlim_new),
                    getResources().getString(R.string.fr_ucell_tariff_special_35),
                    getResources().getString(R.string.fr_ucell_tariff_special_55),
                    getResources().getString(R.string.fr_ucell_tariff_special_80),
                    getResources().getString(R.string.fr_ucell_tariff_special_125),
                    getResources().getString(R.string.fr_ucell_tariff_student),
                    getResources().getString(R.string.fr_ucell_tariff_tantana),
                    getResources().getString(R.string.fr_ucell_tariff_katta_tantana),
                    getResources().getString(R.string.fr_ucell_tariff_super_tantana),
                    getResources().getString(R.string.fr_ucell_tariff_marhamat),
                    getResources().getString(R.string.fr_ucell_tariff_azizlarim),
                    getResources().getString(R.string.fr_ucell_tariff_baxtli_25),
                    getResources().getString(R.string.fr_ucell_tariff_minnatdormiz),
                    getResources().getString(R.string.fr_ucell_tariff_st_easy_week),
                    getResources().getString(R.string.fr_ucell_tariff_st_happy25plus),
                    getResources().getString(R.string.fr_ucell_tariff_st_active45),
                    getResources().getString(R.string.fr_ucell_tariff_st_active70),
                    getResources().getString(R.string.fr_ucell_tariff_st_active100),
                    getResources().getString(R.string.fr_ucell_tariff_st_home),
                    getResources().getString(R.string.fr_ucell_tariff_st_oddiy),
                    getResources().getString(R.string.fr_ucell_tariff_yangi_ijobiy),
                    getResources().getString(R.string.fr_ucell_tariff_yaxshi_kayfiyat),
                    getResources().getString(R.string.fr_ucell_tariff_zor_kayfiyat),
                    getResources().getString(R.string.fr_ucell_tariff_alo_kayfiyat)
            };
            // 29 descriptions in the same order as item_title. Adding a tariff means adding to
            // both arrays and to the code array at the same index.
            item_desc = new String[]{
                    getResources().getString(R.string.fr_ucell_tariff_cosmo_16_desc),
                    getResources().getString(R.string.fr_ucell_tariff_cosmo_23_desc),
                    getResources().getString(R.string.fr_ucell_tariff_cosmo_28_desc),
                    getResources().getString(R.string.fr_ucell_tariff_drive_new_desc),
                    getResources().getString(R.string.fr_ucell_tariff_uchar_internet_desc),
                    getResources().getString(R.string.fr_ucell_tariff_special_unlim_new_desc),
                    getResources().getString(R.string.fr_ucell_tariff_special_35_desc),
                    getResources().getString(R.string.fr_ucell_tariff_special_55_desc),
                    getResources().getString(R.string.fr_ucell_tariff_special_80_desc),
                    getResources().getString(R.string.fr_ucell_tariff_special_125_desc),
                    getResources().getString(R.string.fr_ucell_tariff_student_desc),
                    getResources().getString(R.string.fr_ucell_tariff_tantana_desc),
                    getResources().getString(R.string.fr_ucell_tariff_katta_tantana_desc),
                    getResources().getString(R.string.fr_ucell_tariff_super_tantana_desc),
                    getResources().getString(R.string.fr_ucell_tariff_marhamat_desc),
                    getResources().getString(R.string.fr_ucell_tariff_azizlarim_desc),
                    getResources().getString(R.string.fr_ucell_tariff_baxtli_25_desc),
                    getResources().getString(R.string.fr_ucell_tariff_minnatdormiz_desc),
                    getResources().getString(R.string.fr_ucell_tariff_st_easy_week_desc),
                    getResources().getString(R.string.fr_ucell_tariff_st_happy25plus_desc),
                    getResources().getString(R.string.fr_ucell_tariff_st_active45_desc),
                    getResources().getString(R.string.fr_ucell_tariff_st_active70_desc),
                    getResources().getString(R.string.fr_ucell_tariff_st_active100_desc),
                    getResources().getString(R.string.fr_ucell_tariff_st_home_desc),
                    getResources().getString(R.string.fr_ucell_tariff_st_oddiy_desc),
                    getResources().getString(R.string.fr_ucell_tariff_yangi_ijobiy_desc),
                    getResources().getString(R.string.fr_ucell_tariff_yaxshi_kayfiyat_desc),
                    getResources().getString(R.string.fr_ucell_tariff_zor_kayfiyat_desc),
                    getResources().getString(R.string.fr_ucell_tariff_alo_kayfiyat_desc)
            };

        }


            // The count comes from item_title alone, so item_desc must be at least as long, or
            // item_desc[i] throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < item_title.length; i++) {
                // Pairs entry i of each array. For example, i = 3 joins fr_ucell_tariff_drive_new
                // with fr_ucell_tariff_drive_new_desc, and that row then sends
                // getnTariffCode()[3].
                ussdModels.add(new FrUcellTariffModel(item_title[i] + "", item_desc[i] + ""));
            }


        modelAdapter = new FrUcellTariffModelAdapter(getActivity(), ussdModels);
        // The list view now shows the freshly built ussdModels, which is the same list the click
        // handler reads.
        fr_ucell_tariff_basic_lv.setAdapter(modelAdapter);
    }

    /**
     * Runs from onCreateView, so false is written to ShP each time the view is rebuilt, such as on
     * return from the back stack.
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
