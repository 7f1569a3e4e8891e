/*
 * Lists weekly internet packages and lets the user activate one by USSD. onResume builds two rows
 * from Ussd_Beeline_Internet's getnWeekly_* arrays and binds a new adapter. The click listener set
 * in onCreateView reads that list when a row is tapped. The dialog shows only the row's own
 * values, with no bonus line, and its activation button passes nWeeklyUssd()[position] to rmUSSD.
 * Row order and the codes in nWeeklyUssd() are matched only by position.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.beeline.FrBeelineInternetModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.beeline.FrBeelineInternetModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline.Ussd_Beeline_Internet;

public class Fr_Beeline_Internet_Weekly extends Fragment {

    private ShP shP;
    private RetMet retMet;
    private Ussd_Beeline_Internet ussdBeelineInternet;
    //LIst View Settings
    private ListView fr_beeline_internet_weekly_lv;
    /**
     * Each onResume replaces it.
     */
    private FrBeelineInternetModelAdapter modelAdapter;
    /**
     * This list is rebuilt on each onResume, and its order decides which nWeeklyUssd() entry a
     * tapped row uses.
     */
    private ArrayList<FrBeelineInternetModel> modelArrayList;

    public Fr_Beeline_Internet_Weekly() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        ussdBeelineInternet = new Ussd_Beeline_Internet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fr__beeline__internet__weekly, container, false);
        //Find Listner Method
        mFindListner(v);
        //Leave in previous fragment
        mFragmentBackPeresed();

        return v;
    }

    /*
    * Find Listner
    * */
    private void mFindListner(View v) {
        // There is no bonus array here, so only the rows and the codes have to line up by index.
        fr_beeline_internet_weekly_lv = v.findViewById(R.id.fr_beeline_internet_weekly_lv);
        /*
        * ListView events
        * */
        fr_beeline_internet_weekly_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is final because the activation listener captures it and reads it when the
            // button is pressed.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //Model rows position request
                final FrBeelineInternetModel model = modelArrayList.get(position);

                // The third argument is the row's own value turned into a string, with nothing
                // added. For example, tapping position 1 (the getnWeekly_400mb row) shows that row
                // and dials nWeeklyUssd()[1].
                retMet
                        .rmAlertDialogInternet(
                                model.getnMB() + " MB",
                                model.getnToplamNarxi() + "",
                                model.getnBerilganTrafikXajmi() + "",
                                model.getnAmalQilishMuddati() + "",
                                ussdBeelineInternet.nWeeklyUssd()[position] + "")
                        .setPositiveButton(
                                getResources().getString(R.string.ss_activation),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // This uses the same index as the dialog text, so the code
                                        // sent matches the code shown. The back button has no
                                        // listener, so it runs no code of its own.
                                        retMet.rmUSSD(ussdBeelineInternet.nWeeklyUssd()[position]);
                                    }
                                })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create()
                        .show();

            }
        });
    }

    /*
    * Display default page, opening view
    * */
    @Override
    public void onResume() {
        super.onResume();

        // The rows and the adapter are made again each time the page comes back into view, before
        // a tap can reach the listener.
        mAddModelDataToList();

    }

    /*
    * Complete default data source and display
    * */
    private void mAddModelDataToList() {
        modelArrayList = new ArrayList<>();

        // These are appended to index 1 and index 3 of each getnWeekly_* array. Indexes 0 and 2
        // are passed as they are, and the unit is always the literal "MB".
        String sum = getResources().getString(R.string.st_sum);
        String day = getResources().getString(R.string.st_day);

        // Add A Object to the modelListModel
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.getnWeekly_100mb()[0],
                        "MB",
                        ussdBeelineInternet.getnWeekly_100mb()[1] + sum,
                        ussdBeelineInternet.getnWeekly_100mb()[2],
                        ussdBeelineInternet.getnWeekly_100mb()[3] + day));
        // This second row is position 1, the highest index nWeeklyUssd() must cover for now.
        // Adding a row means adding a code at the same index.
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.getnWeekly_400mb()[0],
                        "MB",
                        ussdBeelineInternet.getnWeekly_400mb()[1] + sum,
                        ussdBeelineInternet.getnWeekly_400mb()[2],
                        ussdBeelineInternet.getnWeekly_400mb()[3] + day));


        // Create an adapter to the position
        modelAdapter = new FrBeelineInternetModelAdapter(getActivity(), modelArrayList);
        // ListView-simu slachabka urnatish
        fr_beeline_internet_weekly_lv.setAdapter(modelAdapter);

    }

    /*
    * Leave in previous fragment
    * */
    private void mFragmentBackPeresed() {
        // This stores false while this page's view is built, like the daily and monthly pages.
        shP.mSetnBackPressed(false);
    }


}
