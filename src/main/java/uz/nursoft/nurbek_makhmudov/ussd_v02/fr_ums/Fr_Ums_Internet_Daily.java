/*
 * Lists the daily internet packages and dials the USSD code of the package the user confirms.
 * onCreate creates the helpers, and onCreateView inflates the layout, attaches the row click
 * listener and clears the ShP back-press flag. Every onResume rebuilds the package list and its
 * adapter. A tapped row's position does two jobs: it reads the package from modelArrayList and it
 * indexes the array from nDailyUssd(), so both must list the packages in the same order. The
 * dialog's activation button passes that code to RetMet.rmUSSD.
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

public class Fr_Ums_Internet_Daily extends Fragment {

    private ListView fr_ums_internet_daily_lv;
    /**
     * Replaced by a new list on every onResume. The click listener reads this field at tap time,
     * so it always sees the list most recently given to the adapter.
     */
    private ArrayList<FrUmsInternetModel> modelArrayList;
    private FrUmsInternetModelAdapter modelAdapter;

    private ShP shP;
    private RetMet retMet;
    /**
     * Supplies the per-package field arrays and the parallel array of USSD codes, both indexed by
     * row.
     */
    private Ussd_Ums_Internet nUssdUms;

    /**
     * The helpers are built here, from the hosting activity, so they exist before onCreateView and
     * onResume use them.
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
        View view = inflater.inflate(R.layout.fr__ums__internet__daily, container, false);

        mFindListner(view);
        // Runs each time the view is created, so the ShP back-press flag is false whenever this
        // fragment builds its view.
        mFragmentBackPeresed();

        return view;
    }

    private void mFindListner(View view) {
        fr_ums_internet_daily_lv = view.findViewById(R.id.fr_ums_internet_daily_lv);
        fr_ums_internet_daily_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // For example, tapping the third row (position 2) reads the entry built from
                // nDaily_200mb() and later dials nDailyUssd()[2]. The code array must therefore
                // hold at least as many entries as there are rows (ten). The back button has no
                // listener and only closes the dialog.
                FrUmsInternetModel model = modelArrayList.get(position);
                // The " MB" suffix and the "\n\n" after the period only affect the dialog text.
                // Each + "" turns a null value into the text "null".
                retMet.rmAlertDialogInternet(
                        model.getnMB() + " MB",
                        model.getnToplamNarxi() + "",
                        model.getnBerilganTrafikXajmi() + "",
                        model.getnAmalQilishMuddati() + "\n\n",
                        nUssdUms.nDailyUssd()[position] + ""
                ).setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The code array is read again at click time with the same final position,
                        // so the dialed code always matches the one shown in the dialog.
                        retMet.rmUSSD(nUssdUms.nDailyUssd()[position]);
                    }
                }).setNegativeButton(getResources().getString(R.string.ss_back), null).create().show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here rather than in onCreateView means the list and its unit strings are
        // refreshed whenever the fragment returns to the foreground.
        mAddModelDataToList();
    }

    /**
     * Each package getter returns an array that is read at fixed slots. Slot 1 gets the st_sum
     * text appended and slot 3 the st_day text, while slots 0 and 2 pass unchanged and the literal
     * "MB" is the second constructor argument. Each getter is called four times per row.
     */
    private void mAddModelDataToList() {
        modelArrayList = new ArrayList<>();

        // The unit strings are appended by plain concatenation, so no space appears between number
        // and unit unless the resource text contains one.
        String st_sum = getResources().getString(R.string.st_sum);
        String st_day = getResources().getString(R.string.st_day);

        // The order of these adds fixes row positions 0 to 9, which the click listener uses as
        // indexes into nDailyUssd().
        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.nDaily_50mb()[0],
                "MB",
                nUssdUms.nDaily_50mb()[1] + st_sum,
                nUssdUms.nDaily_50mb()[2],
                nUssdUms.nDaily_50mb()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.nDaily_100mb()[0],
                "MB",
                nUssdUms.nDaily_100mb()[1] + st_sum,
                nUssdUms.nDaily_100mb()[2],
                nUssdUms.nDaily_100mb()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.nDaily_200mb()[0],
                "MB",
                nUssdUms.nDaily_200mb()[1] + st_sum,
                nUssdUms.nDaily_200mb()[2],
                nUssdUms.nDaily_200mb()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.nDaily_300mb()[0],
                "MB",
                nUssdUms.nDaily_300mb()[1] + st_sum,
                nUssdUms.nDaily_300mb()[2],
                nUssdUms.nDaily_300mb()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.nDaily_500mb()[0],
                "MB",
                nUssdUms.nDaily_500mb()[1] + st_sum,
                nUssdUms.nDaily_500mb()[2],
                nUssdUms.nDaily_500mb()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.nDaily_1000mb()[0],
                "MB",
                nUssdUms.nDaily_1000mb()[1] + st_sum,
                nUssdUms.nDaily_1000mb()[2],
                nUssdUms.nDaily_1000mb()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.nDaily_2000mb()[0],
                "MB",
                nUssdUms.nDaily_2000mb()[1] + st_sum,
                nUssdUms.nDaily_2000mb()[2],
                nUssdUms.nDaily_2000mb()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.nDaily_3000mb()[0],
                "MB",
                nUssdUms.nDaily_3000mb()[1] + st_sum,
                nUssdUms.nDaily_3000mb()[2],
                nUssdUms.nDaily_3000mb()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.nDaily_5000mb()[0],
                "MB",
                nUssdUms.nDaily_5000mb()[1] + st_sum,
                nUssdUms.nDaily_5000mb()[2],
                nUssdUms.nDaily_5000mb()[3] + st_day
        ));

        modelArrayList.add(new FrUmsInternetModel(
                nUssdUms.nDaily_10000mb()[0],
                "MB",
                nUssdUms.nDaily_10000mb()[1] + st_sum,
                nUssdUms.nDaily_10000mb()[2],
                nUssdUms.nDaily_10000mb()[3] + st_day
        ));

        // A fresh adapter wraps the fresh list and replaces any adapter set on an earlier resume.
        modelAdapter = new FrUmsInternetModelAdapter(getActivity(), modelArrayList);
        fr_ums_internet_daily_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() {
        // Only writes false through ShP; this fragment never reads the flag back.
        shP.mSetnBackPressed(false);
    }
}
