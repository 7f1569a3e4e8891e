/*
 * Lists ten on-net monthly internet packages, and on a tap shows a details dialog with an
 * activation button that dials the package's USSD code. onCreate builds the helpers, onCreateView
 * binds the list and its click handler, and onResume rebuilds the rows and the adapter. The tapped
 * position indexes modelArrayList, getOnNetMonthlyUssd() and getOnNetMonthlyTwoPrice() alike, so
 * those arrays must follow the row order used in mAddModelDataToList.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ums.FrUmsInternetModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsInternetModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums.Ussd_Ums_Internet;

public class Fr_Ums_Internet_Onnet extends Fragment {

    private ShP shP;
    private RetMet retMet;
    private ListView fr_ums_internet_onnet_lv;
    /**
     * The most recent onResume decides which list it holds.
     */
    private FrUmsInternetModelAdapter modelAdapter;
    private ArrayList<FrUmsInternetModel> modelArrayList;
    /**
     * Holds the package figures and the arrays of USSD codes and next-month prices; created in
     * onCreate.
     */
    private Ussd_Ums_Internet nUssdUms;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP    = new ShP(getActivity());
        // Needs the attached activity, which onCreate already has.
        retMet = new RetMet(getActivity());
        nUssdUms  = new Ussd_Ums_Internet();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ums__internet__onnet, container, false);
        mFindListner(view);
        mFragmentBackPeresed();

        return view;
    }

    private void mFindListner(View view) {
        fr_ums_internet_onnet_lv = view.findViewById(R.id.fr_ums_internet_onnet_lv);
        fr_ums_internet_onnet_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The list is filled in onResume before the adapter is set, so the model at this
                // position exists by the time a row can be tapped.
                final FrUmsInternetModel frUmsInternetModel = modelArrayList.get(position);
                // These strings are looked up on each tap, so they follow the current resources.
                String s_somy = getResources().getString(R.string.st_sum);
                String keyingiOyUchunNarx = getResources().getString(R.string.keyingi_oy_uchun_narx);
                // The message joins the row's USSD code, a blank line and the next-month price
                // with the sum suffix; a tap on row 2 (the 1000 package) reads
                // getOnNetMonthlyUssd()[2] and getOnNetMonthlyTwoPrice()[2].
                retMet.rmAlertDialogInternet(frUmsInternetModel.getnMB()+" MB",
                        "" + frUmsInternetModel.getnToplamNarxi(),
                        "" + frUmsInternetModel.getnBerilganTrafikXajmi(),
                        "" + frUmsInternetModel.getnAmalQilishMuddati(),

                        nUssdUms.getOnNetMonthlyUssd()[position]+"\n\n" +
                                keyingiOyUchunNarx +" "+ nUssdUms.getOnNetMonthlyTwoPrice()[position]+s_somy
                        ).setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The captured position sends the same code the dialog showed; the
                                // back button has no listener, so it only closes the dialog.
                                retMet.rmUSSD(nUssdUms.getOnNetMonthlyUssd()[position]);
                            }
                        }).setNegativeButton(getResources().getString(R.string.ss_back), null).create().show();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume replaces modelArrayList and the adapter with newly built ones, rereading the
        // strings and the plan data.
        mAddModelDataToList();

    }

    private void mAddModelDataToList() {
        modelArrayList  = new ArrayList<>();
        String s_somy = getResources().getString(R.string.st_sum);
        String s_kun  = getResources().getString(R.string.st_day);

        // Each row passes index 0 with the fixed "MB" label, index 1 with the sum suffix, index 2
        // as is and index 3 with the day suffix; the order rows are added here sets the position
        // used for the USSD and price arrays.
        modelArrayList.add(new FrUmsInternetModel(nUssdUms.getOnNetMonthly_300()[0], "MB",
                nUssdUms.getOnNetMonthly_300()[1]+s_somy,
                nUssdUms.getOnNetMonthly_300()[2],
                nUssdUms.getOnNetMonthly_300()[3]+s_kun));

        modelArrayList.add(new FrUmsInternetModel(nUssdUms.getOnNetMonthly_500()[0], "MB",
                nUssdUms.getOnNetMonthly_500()[1]+s_somy,
                nUssdUms.getOnNetMonthly_500()[2],
                nUssdUms.getOnNetMonthly_500()[3]+s_kun));

        modelArrayList.add(new FrUmsInternetModel(nUssdUms.getOnNetMonthly_1000()[0], "MB",
                nUssdUms.getOnNetMonthly_1000()[1]+s_somy,
                nUssdUms.getOnNetMonthly_1000()[2],
                nUssdUms.getOnNetMonthly_1000()[3]+s_kun));

        modelArrayList.add(new FrUmsInternetModel(nUssdUms.getOnNetMonthly_2000()[0], "MB",
                nUssdUms.getOnNetMonthly_2000()[1]+s_somy,
                nUssdUms.getOnNetMonthly_2000()[2],
                nUssdUms.getOnNetMonthly_2000()[3]+s_kun));

        modelArrayList.add(new FrUmsInternetModel(nUssdUms.getOnNetMonthly_3000()[0], "MB",
                nUssdUms.getOnNetMonthly_3000()[1]+s_somy,
                nUssdUms.getOnNetMonthly_3000()[2],
                nUssdUms.getOnNetMonthly_3000()[3]+s_kun));

        modelArrayList.add(new FrUmsInternetModel(nUssdUms.getOnNetMonthly_5000()[0], "MB",
                nUssdUms.getOnNetMonthly_5000()[1]+s_somy,
                nUssdUms.getOnNetMonthly_5000()[2],
                nUssdUms.getOnNetMonthly_5000()[3]+s_kun));

        modelArrayList.add(new FrUmsInternetModel(nUssdUms.getOnNetMonthly_10000()[0], "MB",
                nUssdUms.getOnNetMonthly_10000()[1]+s_somy,
                nUssdUms.getOnNetMonthly_10000()[2],
                nUssdUms.getOnNetMonthly_10000()[3]+s_kun));

        modelArrayList.add(new FrUmsInternetModel(nUssdUms.getOnNetMonthly_20000()[0], "MB",
                nUssdUms.getOnNetMonthly_20000()[1]+s_somy,
                nUssdUms.getOnNetMonthly_20000()[2],
                nUssdUms.getOnNetMonthly_20000()[3]+s_kun));

        modelArrayList.add(new FrUmsInternetModel(nUssdUms.getOnNetMonthly_30000()[0], "MB",
                nUssdUms.getOnNetMonthly_30000()[1]+s_somy,
                nUssdUms.getOnNetMonthly_30000()[2],
                nUssdUms.getOnNetMonthly_30000()[3]+s_kun));

        // Last row, at position 9; an eleventh row would need entries at index 10 in both
        // getOnNetMonthlyUssd() and getOnNetMonthlyTwoPrice().
        modelArrayList.add(new FrUmsInternetModel(nUssdUms.getOnNetMonthly_50000()[0], "MB",
                nUssdUms.getOnNetMonthly_50000()[1]+s_somy,
                nUssdUms.getOnNetMonthly_50000()[2],
                nUssdUms.getOnNetMonthly_50000()[3]+s_kun));

        // A new adapter over the new list keeps what the ListView shows in step with the list the
        // click handler reads.
        modelAdapter = new FrUmsInternetModelAdapter(getActivity(), modelArrayList);
        fr_ums_internet_onnet_lv.setAdapter(modelAdapter);


    }

    /**
     * Stores false through ShP each time the view is created.
     */
    private void mFragmentBackPeresed() { shP.mSetnBackPressed(false); }
}
