/*
 * Shows a list of nightly-type internet packages and, on a tap, opens a detail dialog whose
 * confirm button dials the matching USSD code. onCreate builds the three helpers that the later
 * callbacks read. onCreateView finds the list, attaches the tap handler and clears the
 * back-pressed flag through ShP. onResume rebuilds the rows and a fresh adapter each time the
 * screen comes back. A row's position is the only link between the row and its code: position i
 * indexes both modelArrayList and getNightlyUssd()[i].
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.uzmobile.FrUzmobileInternetModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile.FrUzmobileInternetModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile.Ussd_Uzmobile_Internet;

public class Fr_Uzmobile_Internet_Nightly extends Fragment {

    private ListView fr_uzmobile_internet_nightly_lv;
    /**
     * Rebuilt on every onResume; the tap handler reads it through the field, so it indexes the
     * list behind the adapter set most recently.
     */
    private ArrayList<FrUzmobileInternetModel> modelArrayList;
    private FrUzmobileInternetModelAdapter modelAdapter;
    private ShP shP;
    private RetMet retMet;
    private Ussd_Uzmobile_Internet ussdUzmobileInternet;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helpers are made here because both the view setup (shP) and the tap handler (retMet,
        // ussdUzmobileInternet) need them, and onCreate runs before onCreateView.
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        ussdUzmobileInternet = new Ussd_Uzmobile_Internet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fr__uzmobile__internet__nightly, container, false);

        // The handler is attached while the list has no adapter yet; rows appear only once
        // onResume calls mAddModelDataToList.
        mFindListner(view);
        mFragmentBackPeresed();
        return view;
    }

    private void mFindListner(View view) {

        // Read once and captured by the handler; it is appended only to the volume of the row at
        // position 1.
        final String evryDay = getResources().getString(R.string.st_every_day);

        fr_uzmobile_internet_nightly_lv = view.findViewById(R.id.fr_uzmobile_internet_nightly_lv);
        fr_uzmobile_internet_nightly_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                FrUzmobileInternetModel internetModel = modelArrayList.get(i);
                // Each field is turned into text with + "", and the code shown is the same array
                // entry the confirm button dials. For i == 1, the second row added in
                // mAddModelDataToList, the volume is followed by a space and the every-day string;
                // rows 0 and 2 show the volume alone.
                retMet.rmAlertDialogInternet(internetModel.getnMB() + "",
                        internetModel.getnToplamNarxi() + "",
                        ((i == 1) ? internetModel.getnBerilganTrafikXajmi() + " " + evryDay : internetModel.getnBerilganTrafikXajmi() + ""),
                        internetModel.getnAmalQilishMuddati() + "",
                        ussdUzmobileInternet.getNightlyUssd()[i] + "")
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Dials the code at the tapped position, so the order of
                                // getNightlyUssd() has to match the order of the three adds below.
                                retMet.rmUSSD(ussdUzmobileInternet.getNightlyUssd()[i]);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create()
                        .show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, so returning to the screen replaces the list and adapter with newly
        // built ones.
        mAddModelDataToList();
    }

    private void mAddModelDataToList() {

        modelArrayList = new ArrayList<>();
        // These labels are appended with no space: the currency text follows the price at index 1
        // and the day text follows the validity at index 3.
        final String sum = getResources().getString(R.string.st_sum);
        final String day = getResources().getString(R.string.st_day);

        // Row 0; its title comes from resources, index 0 of the array is not read, and the second
        // constructor argument is an empty string.
        modelArrayList.add(
                new FrUzmobileInternetModel(getResources().getString(R.string.umobile_internet_night), "",
                        ussdUzmobileInternet.getnNightly()[1] + sum,
                        ussdUzmobileInternet.getnNightly()[2],
                        ussdUzmobileInternet.getnNightly()[3] + day)
        );

        // Row 1, the only row whose dialog adds the every-day label to its volume.
        modelArrayList.add(
                new FrUzmobileInternetModel(getResources().getString(R.string.umobile_internet_weekly), "",
                        ussdUzmobileInternet.getWeekly()[1] + sum,
                        ussdUzmobileInternet.getWeekly()[2],
                        ussdUzmobileInternet.getWeekly()[3] + day)
        );

        // Row 2; the order of these adds fixes which getNightlyUssd() entry each tap dials.
        modelArrayList.add(
                new FrUzmobileInternetModel(getResources().getString(R.string.umobile_internet_30_night), "",
                        ussdUzmobileInternet.getn30Nightly()[1] + sum,
                        ussdUzmobileInternet.getn30Nightly()[2],
                        ussdUzmobileInternet.getn30Nightly()[3] + day)
        );

        modelAdapter = new FrUzmobileInternetModelAdapter(getActivity(), modelArrayList);

        fr_uzmobile_internet_nightly_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() {
        // Stores false for the back-pressed flag each time the view is created.
        shP.mSetnBackPressed(false);
    }
}
