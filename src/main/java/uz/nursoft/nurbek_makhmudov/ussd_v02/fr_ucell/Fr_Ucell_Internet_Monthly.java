/*
 * Lists twelve monthly internet packages, three sized in MB followed by nine in GB, and lets the
 * user confirm one and send its USSD code. onCreate creates the helpers. onCreateView inflates the
 * layout, attaches the row click handler and passes false to shP.mSetnBackPressed. onResume
 * rebuilds the rows. A tap at a given position reads both modelArrayList and getnMonthlyUssd() at
 * that index, and it picks the unit suffix from the same index. The row order therefore has to
 * agree with the code array and with the MB/GB cut-off in the click handler.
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
public class Fr_Ucell_Internet_Monthly extends Fragment {

    private ShP shP;
    private RetMet retMet;
    private ListView fr_ucell_internet_monthly_lv;
    private Ussd_Ucell_Internet nUssdUcell;

    private FrUcellInternetModelAdapter modelAdapter;
    /**
     * Reassigned on every onResume. The click handler reads it at tap time, so a tap sees the list
     * that is currently shown.
     */
    private ArrayList<FrUcellInternetModel> modelArrayList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The helpers are created here, ahead of onCreateView and onResume, which both depend on
        // them.
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        nUssdUcell = new Ussd_Ucell_Internet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ucell__internet__monthly, container,false);

        mFindListner(view);
        // Runs on every view creation, so the value is set to false again each time the view is
        // rebuilt.
        mFragmentBackPeresed();

        return view;
    }

    private void mFindListner(View view) {

        fr_ucell_internet_monthly_lv = view.findViewById(R.id.fr_ucell_internet_monthly_lv);
        
        fr_ucell_internet_monthly_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                FrUcellInternetModel fr_ucell_internet_model = modelArrayList.get(position);

                // The suffix is chosen by index, not by the row's stored unit: positions 0 to 2
                // get " MB" and positions 3 and up get " GB". Position 3 is the getnMonthly_1gb
                // row, so its amount is shown followed by " GB". Inserting or moving a row before
                // that point shifts this cut-off. The code element is passed as is, without the +
                // "" conversion used for the other arguments.
                retMet.rmAlertDialogInternet(fr_ucell_internet_model.getnMB() + ((position > 2) ? " GB" : " MB"), fr_ucell_internet_model.getnToplamNarxi() + "",
                        fr_ucell_internet_model.getnBerilganTrafikXajmi() + "", fr_ucell_internet_model.getnAmalQilishMuddati() + "",
                        nUssdUcell.getnMonthlyUssd()[position])
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The code array is looked up again at click time with the
                                // captured position, so the code shown and the code dialled come
                                // from the same entry.
                                retMet.rmUSSD(nUssdUcell.getnMonthlyUssd()[position]);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create().show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreateView, so the ListView field is already set when the adapter is
        // attached.
        mAddModelDataToList();
    }

    private void mAddModelDataToList() {

        modelArrayList = new ArrayList<>();

        // st_sum goes after the price slot and st_day after the duration slot of each row.
        String st_sum = getResources().getString(R.string.st_sum);
        String st_day = getResources().getString(R.string.st_day);

        // Slots are read as [0] amount, [1] price, [2] traffic, [3] duration. The first three rows
        // pass "MB" and the rest pass "GB", and this matches the index test in the click handler.
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getnMonthly_100()[0], "MB", nUssdUcell.getnMonthly_100()[1] + st_sum, nUssdUcell.getnMonthly_100()[2], nUssdUcell.getnMonthly_100()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getnMonthly_150()[0], "MB", nUssdUcell.getnMonthly_150()[1] + st_sum, nUssdUcell.getnMonthly_150()[2], nUssdUcell.getnMonthly_150()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getnMonthly_400()[0], "MB", nUssdUcell.getnMonthly_400()[1] + st_sum, nUssdUcell.getnMonthly_400()[2], nUssdUcell.getnMonthly_400()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getnMonthly_1gb()[0], "GB", nUssdUcell.getnMonthly_1gb()[1] + st_sum, nUssdUcell.getnMonthly_1gb()[2], nUssdUcell.getnMonthly_1gb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getnMonthly_2gb()[0], "GB", nUssdUcell.getnMonthly_2gb()[1] + st_sum, nUssdUcell.getnMonthly_2gb()[2], nUssdUcell.getnMonthly_2gb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getnMonthly_3gb()[0], "GB", nUssdUcell.getnMonthly_3gb()[1] + st_sum, nUssdUcell.getnMonthly_3gb()[2], nUssdUcell.getnMonthly_3gb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getnMonthly_4gb()[0], "GB", nUssdUcell.getnMonthly_4gb()[1] + st_sum, nUssdUcell.getnMonthly_4gb()[2], nUssdUcell.getnMonthly_4gb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getnMonthly_8gb()[0], "GB", nUssdUcell.getnMonthly_8gb()[1] + st_sum, nUssdUcell.getnMonthly_8gb()[2], nUssdUcell.getnMonthly_8gb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getnMonthly_16gb()[0], "GB", nUssdUcell.getnMonthly_16gb()[1] + st_sum, nUssdUcell.getnMonthly_16gb()[2], nUssdUcell.getnMonthly_16gb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getnMonthly_32gb()[0], "GB", nUssdUcell.getnMonthly_32gb()[1] + st_sum, nUssdUcell.getnMonthly_32gb()[2], nUssdUcell.getnMonthly_32gb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getnMonthly_64gb()[0], "GB", nUssdUcell.getnMonthly_64gb()[1] + st_sum, nUssdUcell.getnMonthly_64gb()[2], nUssdUcell.getnMonthly_64gb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getnMonthly_128gb()[0], "GB", nUssdUcell.getnMonthly_128gb()[1] + st_sum, nUssdUcell.getnMonthly_128gb()[2], nUssdUcell.getnMonthly_128gb()[3] + st_day));

        // A fresh adapter is set on each rebuild, so the previous list is dropped and rows are
        // never duplicated.
        modelAdapter = new FrUcellInternetModelAdapter(getActivity(), modelArrayList);
        fr_ucell_internet_monthly_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() {

        shP.mSetnBackPressed(false);
    }
}
