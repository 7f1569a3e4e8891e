/*
 * Lists two Tungi internet packages and lets the user confirm one and send its USSD code. onCreate
 * creates the helpers. onCreateView inflates the layout, wires the row click handler and passes
 * false to shP.mSetnBackPressed. onResume fills the list. A tap at a given position reads
 * modelArrayList and tungiUssd() at the same index, so the row order must match that code array.
 * The dialog shows the code with a description appended, and only the bare code is dialled.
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
public class Fr_Ucell_Internet_Tungi extends Fragment {

    private ShP shP;
    private RetMet retMet;
    private ListView fr_ucell_internet_tungi_lv;
    private Ussd_Ucell_Internet nUssdUcell;

    private FrUcellInternetModelAdapter modelAdapter;
    /**
     * Replaced on every onResume. The click handler reads it when tapped, so it indexes the list
     * currently shown.
     */
    private ArrayList<FrUcellInternetModel> modelArrayList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helpers are built here because onCreateView and onResume both use them later.
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        nUssdUcell = new Ussd_Ucell_Internet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fr_ucell_internet_tungi, container,false);

        mFindListner(view);
        // Runs on every view creation, so the value is set to false again whenever the view is
        // rebuilt.
        mFragmentBackPeresed();

        return view;
    }

    private void mFindListner(View view) {

        fr_ucell_internet_tungi_lv = view.findViewById(R.id.fr_ucell_internet_tungi_lv);

        // Loaded once when the listener is set up and captured as final for use inside the
        // handler.
        final String tungi_desc = getActivity().getResources().getString(R.string.ucell_internet_nightly_desc);

        fr_ucell_internet_tungi_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                FrUcellInternetModel fr_ucell_internet_model = modelArrayList.get(position);

                // The unit in the dialog is always " GB", matching the "GB" unit passed for both
                // rows. The code text gets a blank line and tungi_desc appended: for position 0 it
                // reads tungiUssd()[0], "\n\n", then the description.
                retMet.rmAlertDialogInternet(fr_ucell_internet_model.getnMB() + " GB", fr_ucell_internet_model.getnToplamNarxi() + "",
                        fr_ucell_internet_model.getnBerilganTrafikXajmi() + "", fr_ucell_internet_model.getnAmalQilishMuddati() + "",
                        nUssdUcell.tungiUssd()[position] + "\n\n" + tungi_desc)
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Only the bare code from the same index is dialled, without the
                                // description.
                                retMet.rmUSSD(nUssdUcell.tungiUssd()[position]);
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

        // Runs after onCreateView, so the ListView field is already set.
        mAddModelDataToList();
    }

    private void mAddModelDataToList() {

        modelArrayList = new ArrayList<>();

        String st_sum = getResources().getString(R.string.st_sum);
        String st_day = getResources().getString(R.string.st_day);

        // Slots are read as [0] amount, [1] price with st_sum, [2] traffic, [3] duration with
        // st_day.
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getTungi5gb()[0], "GB", nUssdUcell.getTungi5gb()[1] + st_sum, nUssdUcell.getTungi5gb()[2], nUssdUcell.getTungi5gb()[3] + st_day));
        modelArrayList.add(new FrUcellInternetModel(nUssdUcell.getTungi20gb()[0], "GB", nUssdUcell.getTungi20gb()[1] + st_sum, nUssdUcell.getTungi20gb()[2], nUssdUcell.getTungi20gb()[3] + st_day));

        // A fresh adapter on each resume replaces the old list, so rows are never duplicated.
        modelAdapter = new FrUcellInternetModelAdapter(getActivity(), modelArrayList);
        fr_ucell_internet_tungi_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() {

        shP.mSetnBackPressed(false);
    }
}
