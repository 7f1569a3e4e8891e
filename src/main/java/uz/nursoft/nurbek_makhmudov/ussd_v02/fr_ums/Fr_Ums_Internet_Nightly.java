/*
 * Lists the nightly internet packages and dials the USSD code of the package the user confirms.
 * onCreate makes the helpers, and onCreateView inflates the layout, sets the row click listener
 * and resets the ShP back-press flag. Each onResume rebuilds the list of seven packages and its
 * adapter. Row position indexes both modelArrayList and getnNightlyUssd(), so the two arrays must
 * keep one order. Only the dialog's activation button sends the code to RetMet.rmUSSD.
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

public class Fr_Ums_Internet_Nightly extends Fragment {

    private ListView fr_ums_internet_nightly_lv;
    /**
     * Recreated on each resume and read by the listener at tap time, so clicks always resolve
     * against the list on screen.
     */
    private ArrayList<FrUmsInternetModel> modelArrayList;
    private FrUmsInternetModelAdapter modelAdapter;

    private ShP shP;
    private RetMet retMet;
    private Ussd_Ums_Internet nUssdUms;

    /**
     * The helpers come from the hosting activity and must exist before the view and resume
     * callbacks use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        nUssdUms = new Ussd_Ums_Internet();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ums__internet__nightly, container, false);

        mFindListner(view);
        // Runs with each new view, so the ShP back-press flag is false whenever this fragment is
        // shown again.
        mFragmentBackPeresed();

        return view;
    }

    private void mFindListner(View view) {
        fr_ums_internet_nightly_lv = view.findViewById(R.id.fr_ums_internet_nightly_lv);
        fr_ums_internet_nightly_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // For example, position 4 is the row built from getnNightly_10000() and dials
                // getnNightlyUssd()[4]. Every position from 0 to 6 needs an entry in that code
                // array. The back button has no listener and just closes the dialog.
                FrUmsInternetModel model = modelArrayList.get(position);
                // The USSD code is shown together with the nightly package description
                retMet.rmAlertDialogInternet(
                        model.getnMB() + " MB",
                        model.getnToplamNarxi() + "",
                        model.getnBerilganTrafikXajmi() + "",
                        model.getnAmalQilishMuddati() + "",
                        nUssdUms.getnNightlyUssd()[position] + "\n"
                + getActivity().getResources().getString(R.string.ums_internet_nightly_desc)
                ).setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Re-reads the code with the captured position when the button is pressed,
                        // so only the displayed code is dialed, without the description appended
                        // for display.
                        retMet.rmUSSD(nUssdUms.getnNightlyUssd()[position]);
                    }
                }).setNegativeButton(getResources().getString(R.string.ss_back), null).create().show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Building on resume refreshes the rows and their unit strings each time the fragment
        // becomes visible again.
        mAddModelDataToList();
    }

    /**
     * Each getter's array is read at fixed slots. Slot 1 gets st_sum appended and slot 3 gets
     * st_day, while slots 0 and 2 pass unchanged after the fixed "MB" argument. Each getter is
     * called four times per row.
     */
    private void mAddModelDataToList() {
        modelArrayList = new ArrayList<>();

        String st_sum = getResources().getString(R.string.st_sum);
        String st_day = getResources().getString(R.string.st_day);

        // The add order sets positions 0 to 6, which getnNightlyUssd() must follow.
        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnNightly_1000()[0],
                "MB",
                nUssdUms.getnNightly_1000()[1] + st_sum,
                nUssdUms.getnNightly_1000()[2],
                nUssdUms.getnNightly_1000()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnNightly_2000()[0],
                "MB",
                nUssdUms.getnNightly_2000()[1] + st_sum,
                nUssdUms.getnNightly_2000()[2],
                nUssdUms.getnNightly_2000()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnNightly_3000()[0],
                "MB",
                nUssdUms.getnNightly_3000()[1] + st_sum,
                nUssdUms.getnNightly_3000()[2],
                nUssdUms.getnNightly_3000()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnNightly_5000()[0],
                "MB",
                nUssdUms.getnNightly_5000()[1] + st_sum,
                nUssdUms.getnNightly_5000()[2],
                nUssdUms.getnNightly_5000()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnNightly_10000()[0],
                "MB",
                nUssdUms.getnNightly_10000()[1] + st_sum,
                nUssdUms.getnNightly_10000()[2],
                nUssdUms.getnNightly_10000()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnNightly_20000()[0],
                "MB",
                nUssdUms.getnNightly_20000()[1] + st_sum,
                nUssdUms.getnNightly_20000()[2],
                nUssdUms.getnNightly_20000()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnNightly_50000()[0],
                "MB",
                nUssdUms.getnNightly_50000()[1] + st_sum,
                nUssdUms.getnNightly_50000()[2],
                nUssdUms.getnNightly_50000()[3] + st_day
        ));

        // Each resume installs a new adapter over the freshly built list, replacing the previous
        // one.
        modelAdapter = new FrUmsInternetModelAdapter(getActivity(), modelArrayList);
        fr_ums_internet_nightly_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() {
        // Writes false through ShP only; this fragment does not read the flag.
        shP.mSetnBackPressed(false);
    }
}
