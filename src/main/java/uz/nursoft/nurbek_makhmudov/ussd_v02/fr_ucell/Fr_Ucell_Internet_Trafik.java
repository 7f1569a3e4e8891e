/*
 * Lists three traffic packages and lets the user confirm one and send its USSD code. onCreate
 * creates the helpers. onCreateView inflates the layout, wires the click handler and passes false
 * to shP.mSetnBackPressed. onResume rebuilds the rows. A tap at a given position indexes both
 * modelArrayList and getTrafikUssd(), so the three rows must stay in the same order as that code
 * array. The dialog shows the code followed by a description string, but only the bare code is
 * dialled.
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
public class Fr_Ucell_Internet_Trafik extends Fragment {

    private ShP shP;
    private RetMet retMet;
    private ListView fr_ucell_internet_trafik_lv;
    private Ussd_Ucell_Internet nUssdUcell;

    private FrUcellInternetModelAdapter modelAdapter;
    /**
     * Rebuilt on every onResume and read by the click handler at tap time.
     */
    private ArrayList<FrUcellInternetModel> modelArrayList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These are created before the view exists because the view callbacks use all three.
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        nUssdUcell = new Ussd_Ucell_Internet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ucell__internet__trafik, container,false);

        mFindListner(view);
        // Runs on each view creation, so the value is set to false again whenever the view is
        // rebuilt.
        mFragmentBackPeresed();

        return view;
    }

    private void mFindListner(View view) {

        fr_ucell_internet_trafik_lv = view.findViewById(R.id.fr_ucell_internet_trafik_lv);

        // Read once while the listener is wired and captured as final, so every tap reuses the
        // same text without another resource lookup.
        final String trafik_desc = getActivity().getResources().getString(R.string.trafik_desc);

        fr_ucell_internet_trafik_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                FrUcellInternetModel fr_ucell_internet_model = modelArrayList.get(position);

                // The dialog's code text is the code, a blank line, then trafik_desc. For position
                // 1 that is getTrafikUssd()[1] followed by "\n\n" and the description.
                retMet.rmAlertDialogInternet(fr_ucell_internet_model.getnMB() + " MB", fr_ucell_internet_model.getnToplamNarxi() + "",
                        fr_ucell_internet_model.getnBerilganTrafikXajmi() + "", fr_ucell_internet_model.getnAmalQilishMuddati() + "",
                        nUssdUcell.getTrafikUssd()[position] + "\n\n" + trafik_desc)
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Only the bare code is dialled here. The appended description is
                                // for the dialog text alone.
                                retMet.rmUSSD(nUssdUcell.getTrafikUssd()[position]);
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

        // Runs after onCreateView, so the ListView is set before the adapter is attached.
        mAddModelDataToList();
    }

    private void mAddModelDataToList() {

        modelArrayList = new ArrayList<>();

        // st_sum is appended to the price slot and st_day to the duration slot.
        String st_sum = getResources().getString(R.string.st_sum);
        String st_day = getResources().getString(R.string.st_day);

        // Slots are read as [0] amount, [1] price, [2] traffic, [3] duration, with "MB" passed as
        // the unit for all three rows.
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getTrafik1000MB()[0], "MB", nUssdUcell.getTrafik1000MB()[1] + st_sum, nUssdUcell.getTrafik1000MB()[2], nUssdUcell.getTrafik1000MB()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getTrafik2000MB()[0], "MB", nUssdUcell.getTrafik2000MB()[1] + st_sum, nUssdUcell.getTrafik2000MB()[2], nUssdUcell.getTrafik2000MB()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getTrafik5000MB()[0], "MB", nUssdUcell.getTrafik5000MB()[1] + st_sum, nUssdUcell.getTrafik5000MB()[2], nUssdUcell.getTrafik5000MB()[3] + st_day));

        // A new list and adapter replace the old ones on every resume, so rows are never
        // duplicated.
        modelAdapter = new FrUcellInternetModelAdapter(getActivity(), modelArrayList);
        fr_ucell_internet_trafik_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() {

        shP.mSetnBackPressed(false);
    }
}
