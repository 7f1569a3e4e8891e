/*
 * Shows three weekly internet packages in a list. Tapping a row opens a detail dialog whose
 * positive button dials that package's USSD code. onCreate builds the helpers, and onCreateView
 * inflates the layout, wires the click listener and sets the ShP flag to false. onResume rebuilds
 * the list data and the adapter. The list position is the shared key: the same index picks the
 * model from modelArrayList and the code from nWeeklyUssd(), so both must keep the same order.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ucell.FrUcellInternetModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell.FrUcellInternetModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell.Ussd_Ucell_Internet;

public class Fr_Ucell_Internet_Weekly extends Fragment {

    private ListView fr_ucell_internet_weekly_lv;
    /**
     * Filled only in onResume, so it is null before that. No row can be clicked in that time,
     * because the adapter is also set in onResume.
     */
    private ArrayList<FrUcellInternetModel> modelArrayList;
    private FrUcellInternetModelAdapter modelAdapter;
    private RetMet retMet;
    private Ussd_Ucell_Internet nUssdUcell;
    private ShP shP;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        nUssdUcell = new Ussd_Ucell_Internet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ucell__internet__weekly, container, false);
        mFindListner(view);
        mFragmentBackPeresed();
        return view;
    }

    private void mFindListner(View view) {
        fr_ucell_internet_weekly_lv = view.findViewById(R.id.fr_ucell_internet_weekly_lv);

        fr_ucell_internet_weekly_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so that the dialog's button listener, which runs later, can
                // reuse it to pick the same USSD code.
                FrUcellInternetModel model = modelArrayList.get(position);

                // RetMet builds the dialog and returns it for the buttons to be added. The fifth
                // argument is the USSD code shown in the dialog text. Row 0 is the first weekly
                // entry, so nWeeklyUssd()[0] must belong to the 80mb entry, which
                // mAddModelDataToList adds first.
                retMet.rmAlertDialogInternet(
                        model.getnMB() + " MB",
                        model.getnToplamNarxi() + "",
                        model.getnBerilganTrafikXajmi() + "",
                        model.getnAmalQilishMuddati() + "",
                        nUssdUcell.nWeeklyUssd()[position] + ""

                )
                        .setPositiveButton(
                                getResources().getString(R.string.ss_activation),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Dials the code only when the user confirms. The negative
                                        // button has a null listener, so it just closes the
                                        // dialog.
                                        retMet.rmUSSD(
                                                nUssdUcell.nWeeklyUssd()[position]
                                        );


                                    }
                                })
                        .setNegativeButton(
                                getResources().getString(R.string.ss_back),
                                null
                        )
                        .create().show();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen discards the old list and adapter
        // and builds new ones.
        mAddModelDataToList();
    }

    private void mAddModelDataToList() {
        modelArrayList = new ArrayList<>();
        String sum = getResources().getString(R.string.st_sum);
        String day = getResources().getString(R.string.st_day);
        // Each getter's array is read at indices 0 to 3. Index 0 goes in as is, index 1 gets the
        // sum string appended, index 2 goes in as is, and index 3 gets the day string appended.
        // The literal "MB" is the second argument.
        modelArrayList.add(new FrUcellInternetModel(
                nUssdUcell.getnWeekly_80mb()[0],
                "MB",
                nUssdUcell.getnWeekly_80mb()[1] + sum,
                nUssdUcell.getnWeekly_80mb()[2],
                nUssdUcell.getnWeekly_80mb()[3] + day
        ));

        modelArrayList.add(new FrUcellInternetModel(
                nUssdUcell.getnWeekly_160mb()[0],
                "MB",
                nUssdUcell.getnWeekly_160mb()[1] + sum,
                nUssdUcell.getnWeekly_160mb()[2],
                nUssdUcell.getnWeekly_160mb()[3] + day
        ));

        modelArrayList.add(new FrUcellInternetModel(
                nUssdUcell.getnWeekly_320mb()[0],
                "MB",
                nUssdUcell.getnWeekly_320mb()[1] + sum,
                nUssdUcell.getnWeekly_320mb()[2],
                nUssdUcell.getnWeekly_320mb()[3] + day
        ));

        // A new adapter over the new list replaces the previous one, so no notify call is needed.
        modelAdapter = new FrUcellInternetModelAdapter(getActivity(), modelArrayList);
        fr_ucell_internet_weekly_lv.setAdapter(modelAdapter);
    }

    //Start Fragment back Pressed in Activity
    private void mFragmentBackPeresed() {
        // Called from onCreateView, so the ShP flag is set to false each time this screen's view
        // is built.
        shP.mSetnBackPressed(false);
    }
}
