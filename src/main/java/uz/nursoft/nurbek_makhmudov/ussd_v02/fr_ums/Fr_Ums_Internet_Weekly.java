/*
 * Shows three weekly internet packages in a list, and on a tap opens a details dialog whose
 * activation button dials that package's USSD code. The helpers come from onCreate, the list and
 * its click handler from onCreateView, and the rows and the adapter are rebuilt in onResume. The
 * tapped position indexes both modelArrayList and nWeeklyUssd(), so the two must keep the same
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

public class Fr_Ums_Internet_Weekly extends Fragment {

    private ShP shP;
    private RetMet retMet;
    private ListView fr_ums_internet_weekly_lv;
    private FrUmsInternetModelAdapter modelAdapter;
    private ArrayList<FrUmsInternetModel> modelArrayList;
    /**
     * Supplies the weekly package arrays and nWeeklyUssd(); made once in onCreate.
     */
    private Ussd_Ums_Internet nUssdUms;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP       = new ShP(getActivity());
        retMet    = new RetMet(getActivity());
        nUssdUms  = new Ussd_Ums_Internet();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ums__internet__weekly, container, false);
        mFindListner(view);
        mFragmentBackPeresed();

        return view;
    }

    private void mFindListner(View view) {
        fr_ums_internet_weekly_lv = view.findViewById(R.id.fr_ums_internet_weekly_lv);
        fr_ums_internet_weekly_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The list is set in onResume before the adapter, so a tappable row always has its
                // model here.
                final FrUmsInternetModel frUmsInternetModel = modelArrayList.get(position);
                // The dialog message is only the row's USSD code; the "" + turns a null entry into
                // the text null rather than passing null.
                retMet.rmAlertDialogInternet(frUmsInternetModel.getnMB()+" MB",
                        "" + frUmsInternetModel.getnToplamNarxi(),
                        "" + frUmsInternetModel.getnBerilganTrafikXajmi(),
                        "" + frUmsInternetModel.getnAmalQilishMuddati(),
                        ""+nUssdUms.nWeeklyUssd()[position]
                        ).setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Uses the final position captured at tap time, so row 1 sends
                        // nWeeklyUssd()[1], the same code the dialog showed.
                        retMet.rmUSSD(nUssdUms.nWeeklyUssd()[position]);
                    }
                }).setNegativeButton(getResources().getString(R.string.ss_back), null).create().show();


            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilding on every resume rereads the strings and plan data and swaps in a new list and
        // adapter.
        mAddModelDataToList();

    }

    private void mAddModelDataToList() {
        modelArrayList  = new ArrayList<>();
        String s_somy = getResources().getString(R.string.st_sum);
        String s_kun  = getResources().getString(R.string.st_day);

        // Rows go in at positions 0, 1 and 2 in this order; each passes index 0 with the "MB"
        // label, index 1 plus the sum suffix, index 2 unchanged and index 3 plus the day suffix.
        modelArrayList.add(new FrUmsInternetModel(nUssdUms.getnWeekly_100mb()[0], "MB",
                nUssdUms.getnWeekly_100mb()[1]+s_somy,
                nUssdUms.getnWeekly_100mb()[2],
                nUssdUms.getnWeekly_100mb()[3]+s_kun));

        modelArrayList.add(new FrUmsInternetModel(nUssdUms.getnWeekly_200mb()[0], "MB",
                nUssdUms.getnWeekly_200mb()[1]+s_somy,
                nUssdUms.getnWeekly_200mb()[2],
                nUssdUms.getnWeekly_200mb()[3]+s_kun));

        modelArrayList.add(new FrUmsInternetModel(nUssdUms.getnWeekly_300mb()[0], "MB",
                nUssdUms.getnWeekly_300mb()[1]+s_somy,
                nUssdUms.getnWeekly_300mb()[2],
                nUssdUms.getnWeekly_300mb()[3]+s_kun));

        // A new adapter over the new list keeps what the ListView shows in step with what the
        // click handler reads.
        modelAdapter = new FrUmsInternetModelAdapter(getActivity(), modelArrayList);
        fr_ums_internet_weekly_lv.setAdapter(modelAdapter);

    }

    /**
     * Writes false through ShP each time the view is created.
     */
    private void mFragmentBackPeresed() { shP.mSetnBackPressed(false); }
}
