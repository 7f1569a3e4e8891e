/*
 * Lists the monthly internet packages and dials the USSD code of the package the user confirms.
 * onCreate creates the helpers, and onCreateView inflates the layout, wires the row click listener
 * and resets the ShP back-press flag. Each onResume rebuilds the list of ten packages and sets a
 * new adapter. A tapped row's position indexes both modelArrayList and the array from
 * getnMonthlyUssd(), so the two must stay in the same order. The code reaches RetMet.rmUSSD only
 * when the dialog's activation button is pressed.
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

public class Fr_Ums_Internet_Monthly extends Fragment {

    private ListView fr_ums_internet_monthly_lv;
    /**
     * Reassigned on every resume. The listener reads it at tap time, so the row it resolves is
     * always from the list currently shown.
     */
    private ArrayList<FrUmsInternetModel> modelArrayList;
    private FrUmsInternetModelAdapter modelAdapter;

    private ShP shP;
    private RetMet retMet;
    /**
     * Holds the per-package field arrays and the code array that getnMonthlyUssd() returns, both
     * indexed by row.
     */
    private Ussd_Ums_Internet nUssdUms;

    /**
     * The helpers are created from the hosting activity before any view work, because
     * onCreateView, onResume and the click handlers all depend on them.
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
        View view = inflater.inflate(R.layout.fr__ums__internet__monthly, container, false);

        mFindListner(view);
        // Called on every view creation, so returning to this screen sets the ShP back-press flag
        // to false again.
        mFragmentBackPeresed();

        return view;
    }

    private void mFindListner(View view) {
        fr_ums_internet_monthly_lv = view.findViewById(R.id.fr_ums_internet_monthly_lv);
        fr_ums_internet_monthly_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // For example, position 0 is the entry built from getnMonthly_300() and maps to
                // getnMonthlyUssd()[0]. The code array needs at least ten entries for every row to
                // resolve. The period is passed with only + "", which turns a null into the text
                // "null".
                FrUmsInternetModel model = modelArrayList.get(position);
                retMet.rmAlertDialogInternet(
                        model.getnMB() + " MB",
                        model.getnToplamNarxi() + "",
                        model.getnBerilganTrafikXajmi() + "",
                        model.getnAmalQilishMuddati() + "",
                        nUssdUms.getnMonthlyUssd()[position] + ""
                ).setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The same position captured by the listener is used at click time, so the
                        // dialed code is the one displayed in the dialog.
                        retMet.rmUSSD(nUssdUms.getnMonthlyUssd()[position]);
                    }
                }).setNegativeButton(getResources().getString(R.string.ss_back), null).create().show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Building the list on resume keeps it and its unit strings current each time the fragment
        // comes back to the foreground.
        mAddModelDataToList();
    }

    /**
     * Every getter's array is read at fixed slots. Slot 1 is suffixed with st_sum and slot 3 with
     * st_day, while slots 0 and 2 are used as they are, after the fixed "MB" argument. Each getter
     * is therefore called four times per row.
     */
    private void mAddModelDataToList() {
        modelArrayList = new ArrayList<>();

        // Both units are loaded once per rebuild and joined without a separator, so any spacing
        // must come from the resource text.
        String st_sum = getResources().getString(R.string.st_sum);
        String st_day = getResources().getString(R.string.st_day);

        // The add order here defines positions 0 to 9, and getnMonthlyUssd() must use that same
        // order.
        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnMonthly_300()[0],
                "MB",
                nUssdUms.getnMonthly_300()[1] + st_sum,
                nUssdUms.getnMonthly_300()[2],
                nUssdUms.getnMonthly_300()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnMonthly_500()[0],
                "MB",
                nUssdUms.getnMonthly_500()[1] + st_sum,
                nUssdUms.getnMonthly_500()[2],
                nUssdUms.getnMonthly_500()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnMonthly_1000()[0],
                "MB",
                nUssdUms.getnMonthly_1000()[1] + st_sum,
                nUssdUms.getnMonthly_1000()[2],
                nUssdUms.getnMonthly_1000()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnMonthly_2000()[0],
                "MB",
                nUssdUms.getnMonthly_2000()[1] + st_sum,
                nUssdUms.getnMonthly_2000()[2],
                nUssdUms.getnMonthly_2000()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnMonthly_3000()[0],
                "MB",
                nUssdUms.getnMonthly_3000()[1] + st_sum,
                nUssdUms.getnMonthly_3000()[2],
                nUssdUms.getnMonthly_3000()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnMonthly_5000()[0],
                "MB",
                nUssdUms.getnMonthly_5000()[1] + st_sum,
                nUssdUms.getnMonthly_5000()[2],
                nUssdUms.getnMonthly_5000()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnMonthly_10000()[0],
                "MB",
                nUssdUms.getnMonthly_10000()[1] + st_sum,
                nUssdUms.getnMonthly_10000()[2],
                nUssdUms.getnMonthly_10000()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnMonthly_20000()[0],
                "MB",
                nUssdUms.getnMonthly_20000()[1] + st_sum,
                nUssdUms.getnMonthly_20000()[2],
                nUssdUms.getnMonthly_20000()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnMonthly_30000()[0],
                "MB",
                nUssdUms.getnMonthly_30000()[1] + st_sum,
                nUssdUms.getnMonthly_30000()[2],
                nUssdUms.getnMonthly_30000()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.getnMonthly_50000()[0],
                "MB",
                nUssdUms.getnMonthly_50000()[1] + st_sum,
                nUssdUms.getnMonthly_50000()[2],
                nUssdUms.getnMonthly_50000()[3] + st_day
        ));

        // A new adapter is built on each resume and replaces the one left by the previous resume.
        modelAdapter = new FrUmsInternetModelAdapter(getActivity(), modelArrayList);
        fr_ums_internet_monthly_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() {
        // Writes false through ShP and nothing more; the flag is not read anywhere in this
        // fragment.
        shP.mSetnBackPressed(false);
    }
}
