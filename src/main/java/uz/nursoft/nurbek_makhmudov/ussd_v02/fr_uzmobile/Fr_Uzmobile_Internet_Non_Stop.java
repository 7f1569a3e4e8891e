/*
 * Lists seven always-on internet packages, built from the getNonStop3000mb through
 * getNonStop50000mb arrays, and opens a detail dialog on a tap. The dialog shows the activation,
 * deactivation and status codes for the tapped position, but its confirm button dials only the
 * activation code. onCreate makes the helpers, onCreateView sets up the list and its tap handler,
 * and onResume rebuilds the rows each time the screen comes back. Position i selects the row, its
 * three shown codes and the dialed code alike, so the add order and the order of all three code
 * arrays have to agree.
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

public class Fr_Uzmobile_Internet_Non_Stop extends Fragment {

    private ListView fr_uzmobile_internet_non_stop_lv;
    /**
     * Replaced on each onResume; the tap handler reads it through the field, so it sees the list
     * the current adapter shows.
     */
    private ArrayList<FrUzmobileInternetModel> modelArrayList;
    private FrUzmobileInternetModelAdapter modelAdapter;
    private ShP shP;
    private RetMet retMet;
    private Ussd_Uzmobile_Internet ussdUzmobileInternet;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        ussdUzmobileInternet = new Ussd_Uzmobile_Internet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fr__uzmobile__internet_non_stop, container, false);

        // Only the tap handler is attached here; the list stays empty until onResume sets the
        // adapter.
        mFindListner(view);
        mFragmentBackPeresed();
        return view;
    }

    private void mFindListner(View view) {

        fr_uzmobile_internet_non_stop_lv = view.findViewById(R.id.fr_uzmobile_internet_non_stop_lv);
        fr_uzmobile_internet_non_stop_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

                // These strings are read again on every tap rather than once at setup.
                FrUzmobileInternetModel model = modelArrayList.get(i);
                String desc = getResources().getString(R.string.uzmobile_internet_non_stop_desc);
                String deactivation = getResources().getString(R.string.ss_deactivation);
                String status = getResources().getString(R.string.ss_status);

                // The title gets a literal " MB" after the volume. The validity is followed by a
                // blank line, the description and another blank line, so the description appears
                // inside the validity text. The last argument joins three lines, each starting
                // with a space: the activation code, then the deactivation label and code, then
                // the status label and code, all taken at index i. Tapping the third row (i = 2)
                // shows the getNonStop8000mb data with entry 2 of each code array.
                retMet.rmAlertDialogInternet(model.getnMB() + " MB",
                        model.getnToplamNarxi() + "",
                        model.getnBerilganTrafikXajmi() + "",
                        model.getnAmalQilishMuddati() + "\n\n" + desc + "\n\n",
                        " " + ussdUzmobileInternet.getNonStopActivationUssd()[i] + "\n" +
                                " " + deactivation + ussdUzmobileInternet.getNonStopDeActivationUssd()[i] + "\n" +
                                " " + status + ussdUzmobileInternet.getnNonStopCheekUssd()[i] + "\n")
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Only the activation code is dialed; the deactivation and status
                                // codes appear in the dialog text, but no button here dials them.
                                retMet.rmUSSD(ussdUzmobileInternet.getNonStopActivationUssd()[i]);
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

        // Runs on every resume, replacing the list and its adapter.
        mAddModelDataToList();
    }

    private void mAddModelDataToList() {

        modelArrayList = new ArrayList<>();
        // Labels are appended with no space: price is index 1 plus the currency text, validity is
        // index 3 plus the day text.
        final String sum = getResources().getString(R.string.st_sum);
        final String day = getResources().getString(R.string.st_day);


        // Each row reads one array: index 0 and a fixed "MB" as the first two constructor
        // arguments, then index 1 with the currency text, index 2 as text, and index 3 with the
        // day text. This first row is position 0.
        modelArrayList.add(
                new FrUzmobileInternetModel(ussdUzmobileInternet.getNonStop3000mb()[0] + "", "MB",
                        ussdUzmobileInternet.getNonStop3000mb()[1] + sum,
                        ussdUzmobileInternet.getNonStop3000mb()[2] + "",
                        ussdUzmobileInternet.getNonStop3000mb()[3] + day)
        );

        modelArrayList.add(
                new FrUzmobileInternetModel(ussdUzmobileInternet.getNonStop5000mb()[0] + "", "MB",
                        ussdUzmobileInternet.getNonStop5000mb()[1] + sum,
                        ussdUzmobileInternet.getNonStop5000mb()[2] + "",
                        ussdUzmobileInternet.getNonStop5000mb()[3] + day)
        );
        // Position 2, so a tap here uses entry 2 of the activation, deactivation and status
        // arrays.
        modelArrayList.add(
                new FrUzmobileInternetModel(ussdUzmobileInternet.getNonStop8000mb()[0] + "", "MB",
                        ussdUzmobileInternet.getNonStop8000mb()[1] + sum,
                        ussdUzmobileInternet.getNonStop8000mb()[2] + "",
                        ussdUzmobileInternet.getNonStop8000mb()[3] + day)
        );

        modelArrayList.add(
                new FrUzmobileInternetModel(ussdUzmobileInternet.getNonStop12000mb()[0] + "", "MB",
                        ussdUzmobileInternet.getNonStop12000mb()[1] + sum,
                        ussdUzmobileInternet.getNonStop12000mb()[2] + "",
                        ussdUzmobileInternet.getNonStop12000mb()[3] + day)
        );
        modelArrayList.add(
                new FrUzmobileInternetModel(ussdUzmobileInternet.getNonStop20000mb()[0] + "", "MB",
                        ussdUzmobileInternet.getNonStop20000mb()[1] + sum,
                        ussdUzmobileInternet.getNonStop20000mb()[2] + "",
                        ussdUzmobileInternet.getNonStop20000mb()[3] + day)
        );
        modelArrayList.add(
                new FrUzmobileInternetModel(ussdUzmobileInternet.getNonStop30000mb()[0] + "", "MB",
                        ussdUzmobileInternet.getNonStop30000mb()[1] + sum,
                        ussdUzmobileInternet.getNonStop30000mb()[2] + "",
                        ussdUzmobileInternet.getNonStop30000mb()[3] + day)
        );

        // Last row, position 6; adding, removing or reordering rows shifts which code each
        // position shows and dials.
        modelArrayList.add(
                new FrUzmobileInternetModel(ussdUzmobileInternet.getNonStop50000mb()[0] + "", "MB",
                        ussdUzmobileInternet.getNonStop50000mb()[1] + sum,
                        ussdUzmobileInternet.getNonStop50000mb()[2] + "",
                        ussdUzmobileInternet.getNonStop50000mb()[3] + day)
        );

        modelAdapter = new FrUzmobileInternetModelAdapter(getActivity(), modelArrayList);
        fr_uzmobile_internet_non_stop_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() {
        // Stores false for the back-pressed flag each time the view is created.
        shP.mSetnBackPressed(false);
    }
}
