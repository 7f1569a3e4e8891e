/*
 * Shows the three nightly driver internet offers (1, 7 and 30 days) in a list, and on a tap opens
 * a details dialog whose activation button sends the matching USSD code. onCreate builds the
 * helpers, onCreateView finds the list and wires the click handler, and onResume fills
 * modelArrayList and sets a fresh adapter. A row's list position is the one index shared by
 * modelArrayList, the drv suffixes and getnNightlyDriverUssd(), so all three must stay in the same
 * order.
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

public class Fr_Ums_Internet_Nightly_Drive extends Fragment {

    private ShP shP;
    private RetMet retMet;
    private ListView fr_ums_internet_nightly_driver_lv;
    /**
     * Each onResume replaces it with one built on this instance's list.
     */
    private FrUmsInternetModelAdapter modelAdapter;
    private ArrayList<FrUmsInternetModel> modelArrayList;
    /**
     * Source of the plan figures and USSD codes, made once per fragment instance in onCreate.
     */
    private Ussd_Ums_Internet nUssdUms;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers take the hosting activity, which is already attached when onCreate runs.
        shP    = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        nUssdUms  = new Ussd_Ums_Internet();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ums__internet__nightly__drive, container, false);
        mFindListner(view);
        mFragmentBackPeresed();

        return view;
    }

    private void mFindListner(View view) {
        fr_ums_internet_nightly_driver_lv = view.findViewById(R.id.fr_ums_internet_nightly_driver_lv);
        // Suffixes by row index: position 0 gets " 1", 1 gets " 7" and 2 gets " 30", matching the
        // order rows are added in mAddModelDataToList; a row at index 3 or beyond would run past
        // this array.
        final String[] drv = {" 1", " 7", " 30"};
        fr_ums_internet_nightly_driver_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // modelArrayList is filled in onResume before the adapter is set, so any row that
                // can be tapped already has its model here.
                final FrUmsInternetModel frUmsInternetModel = modelArrayList.get(position);

                // The title is getnMB() plus the drv suffix, so a tap on row 1 appends " 7"; the
                // last argument puts that row's USSD code above the shared description text.
                retMet.rmAlertDialogInternet(frUmsInternetModel.getnMB() + drv[position],
                        "" + frUmsInternetModel.getnToplamNarxi(),
                        "" + frUmsInternetModel.getnBerilganTrafikXajmi(),
                        "" + frUmsInternetModel.getnAmalQilishMuddati(),
                        nUssdUms.getnNightlyDriverUssd()[position] + "\n" + getActivity().getResources().getString(R.string.ums_internet_nightly_driver_desc)
                        ).setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // position is final, so this later click still sends the code of
                                // the row that opened the dialog.
                                retMet.rmUSSD(nUssdUms.getnNightlyDriverUssd()[position]);
                            }
                        }).setNegativeButton(getResources().getString(R.string.ss_back), null).create().show();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on each resume rereads the strings and plan arrays and replaces both the list
        // and the adapter.
        mAddModelDataToList();
    }

    private void mAddModelDataToList() {
        modelArrayList  = new ArrayList<>();
        String s_somy = getResources().getString(R.string.st_sum);
        String s_kun  = getResources().getString(R.string.st_day);
        String nightlyDriver = getResources().getString(R.string.ums_internet_nightly_driver);

        // Only indices 1 to 3 of each plan array are read here: index 1 gets the sum suffix, index
        // 2 the unlimited text and index 3 the day suffix.
        modelArrayList.add(new FrUmsInternetModel(""+nightlyDriver, " 1",
                nUssdUms.nNightlyDriver_1()[1]+s_somy,
                nUssdUms.nNightlyDriver_1()[2]+getResources().getString(R.string.ss_unlimited),
                nUssdUms.nNightlyDriver_1()[3]+s_kun));

        modelArrayList.add(new FrUmsInternetModel(""+nightlyDriver, " 7",
                nUssdUms.nNightlyDriver_7()[1]+s_somy,
                nUssdUms.nNightlyDriver_7()[2]+getResources().getString(R.string.ss_unlimited),
                nUssdUms.nNightlyDriver_7()[3]+s_kun));

        modelArrayList.add(new FrUmsInternetModel(""+nightlyDriver, " 30",
                nUssdUms.nNightlyDriver_30()[1]+s_somy,
                nUssdUms.nNightlyDriver_30()[2]+getResources().getString(R.string.ss_unlimited),
                nUssdUms.nNightlyDriver_30()[3]+s_kun));

        modelAdapter = new FrUmsInternetModelAdapter(getActivity(), modelArrayList);
        fr_ums_internet_nightly_driver_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() { shP.mSetnBackPressed(false); }
}
