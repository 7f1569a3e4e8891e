/*
 * Lists nine daily internet packages and lets the user confirm one and send its USSD code.
 * onCreate builds the shP, retMet and nUssdUcell helpers. onCreateView inflates the layout, wires
 * the row click handler and passes false to shP.mSetnBackPressed. onResume then fills the list.
 * Every row comes from a four-slot array returned by nUssdUcell, and a tap at a given position
 * reads nDailyUssd()[position], so the row order in mAddModelDataToList must match the order of
 * that code array.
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

@SuppressWarnings("ALL")
public class Fr_Ucell_Internet_Daily extends Fragment {

    private ShP shP;
    private RetMet retMet;
    private ListView fr_ucell_internet_daily_lv;
    private Ussd_Ucell_Internet nUssdUcell;
    /**
     * Replaced on every onResume; the click handler reads this field when the tap happens, so it
     * always indexes the list currently bound to the ListView.
     */
    private ArrayList<FrUcellInternetModel> modelArrayList;

    private FrUcellInternetModelAdapter modelAdapter;

    /**
     * The helpers are built here because onCreateView and onResume run later and both use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        nUssdUcell = new Ussd_Ucell_Internet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fr__ucell__internet__daily, container,false);

        mFindListner(view);
        // Runs each time the view is created, so the false value is set again whenever the view is
        // rebuilt.
        mFragmentBackPeresed();

        return view;
    }

    private void mFindListner(View view) {

        fr_ucell_internet_daily_lv = view.findViewById(R.id.fr_ucell_internet_daily_lv);

        fr_ucell_internet_daily_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                FrUcellInternetModel fr_ucell_internet_model = modelArrayList.get(position);

                // The + "" concatenations turn each value into a String for the dialog. The object
                // returned by rmAlertDialogInternet supplies setPositiveButton, setNegativeButton
                // and create, so both buttons are attached before the dialog is shown.
                retMet.rmAlertDialogInternet(fr_ucell_internet_model.getnMB() + " MB", fr_ucell_internet_model.getnToplamNarxi() + "",
                        fr_ucell_internet_model.getnBerilganTrafikXajmi() + "", fr_ucell_internet_model.getnAmalQilishMuddati() + "",
                        nUssdUcell.nDailyUssd()[position] + "")
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The code array is read again at click time with the same
                                // captured position, so the dialog text and the dialled code
                                // match.
                                retMet.rmUSSD(nUssdUcell.nDailyUssd()[position]);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create().show();
            }
        });
    }

    /**
     * Rebuilds the rows on every resume. A fresh list and adapter replace the old ones, so
     * resuming repeatedly never duplicates rows.
     */
    public void onResume() {
        super.onResume();

        mAddModelDataToList();
    }

    private void mAddModelDataToList() {

        modelArrayList = new ArrayList<>();

        // st_sum is appended to slot 1 (price) and st_day to slot 3 (duration) of each row.
        String st_sum = getResources().getString(R.string.st_sum);
        String st_day = getResources().getString(R.string.st_day);

        // Each tariff array is read by slot: [0] amount, [1] price, [2] traffic, [3] duration,
        // with "MB" passed as the unit. Each getter is called once per slot, four times per row.
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.nDaily_4mb()[0], "MB", nUssdUcell.nDaily_4mb()[1] + st_sum, nUssdUcell.nDaily_4mb()[2], nUssdUcell.nDaily_4mb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.nDaily_8mb()[0], "MB", nUssdUcell.nDaily_8mb()[1] + st_sum, nUssdUcell.nDaily_8mb()[2], nUssdUcell.nDaily_8mb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.nDaily_15mb()[0], "MB", nUssdUcell.nDaily_15mb()[1] + st_sum, nUssdUcell.nDaily_15mb()[2], nUssdUcell.nDaily_15mb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.nDaily_25mb()[0], "MB", nUssdUcell.nDaily_25mb()[1] + st_sum, nUssdUcell.nDaily_25mb()[2], nUssdUcell.nDaily_25mb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.nDaily_40mb()[0], "MB", nUssdUcell.nDaily_40mb()[1] + st_sum, nUssdUcell.nDaily_40mb()[2], nUssdUcell.nDaily_40mb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.nDaily_60mb()[0], "MB", nUssdUcell.nDaily_60mb()[1] + st_sum, nUssdUcell.nDaily_60mb()[2], nUssdUcell.nDaily_60mb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.nDaily_100mb()[0], "MB", nUssdUcell.nDaily_100mb()[1] + st_sum, nUssdUcell.nDaily_100mb()[2], nUssdUcell.nDaily_100mb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.nDaily_130mb()[0], "MB", nUssdUcell.nDaily_130mb()[1] + st_sum, nUssdUcell.nDaily_130mb()[2], nUssdUcell.nDaily_130mb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.nDaily_150mb()[0], "MB", nUssdUcell.nDaily_150mb()[1] + st_sum, nUssdUcell.nDaily_150mb()[2], nUssdUcell.nDaily_150mb()[3] + st_day));

        // A new adapter is attached on every rebuild; the modelAdapter field only keeps a
        // reference to the latest one.
        modelAdapter = new FrUcellInternetModelAdapter(getActivity(), modelArrayList);
        fr_ucell_internet_daily_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() {

        shP.mSetnBackPressed(false);
    }
}
