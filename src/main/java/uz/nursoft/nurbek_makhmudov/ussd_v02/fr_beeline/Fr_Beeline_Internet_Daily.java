/*
 * Lists daily internet packages and lets the user activate one by USSD. onResume builds the four
 * rows from Ussd_Beeline_Internet's nDaily_* arrays and binds a new adapter. The click listener
 * set in onCreateView reads that list when a row is tapped. A tap opens a dialog filled from the
 * row's model plus a bonus line, and its activation button passes the code at the same index of
 * nDailyUssd() to rmUSSD. The row order, the bonusMB entries and the USSD codes are matched only
 * by position.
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

public class Fr_Beeline_Internet_Daily extends Fragment {

    private ShP shP;
    private RetMet retMet;
    /**
     * This supplies every row's values and every USSD code, and the row order must match the order
     * of nDailyUssd().
     */
    private Ussd_Beeline_Internet ussdBeelineInternet;
    //LIst View Settings
    private ListView fr_beeline_internet_daily_lv;
    /**
     * Each onResume replaces it.
     */
    private FrBeelineInternetModelAdapter modelAdapter;
    /**
     * This list is rebuilt on each onResume, and the click listener reads whichever list is
     * current, so the order of its rows decides what each position means.
     */
    private ArrayList<FrBeelineInternetModel> modelArrayList;

    public Fr_Beeline_Internet_Daily() {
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

        View v = inflater.inflate(R.layout.fr__beeline__internet__daily, container, false);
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
        //Proporty
        String bonusMBMsg = getResources().getString(R.string.st_belline_for_social_networks_messengers);
        String bonusMBTasix = getResources().getString(R.string.st_belline_for_tasix_bonus);
        // There is one entry per row, indexed by the tapped position. It must have as many entries
        // as mAddModelDataToList adds rows, or tapping a later row throws
        // ArrayIndexOutOfBoundsException.
        String[] bonusMB = {
                " 100 mb ",
                " 200 mb ",
                " 30 mb ",
                " 150 mb "};
        fr_beeline_internet_daily_lv = v.findViewById(R.id.fr_beeline_internet_daily_lv);
        /*
        * ListView events
        * */
        fr_beeline_internet_daily_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //Model rows position request
                final FrBeelineInternetModel model = modelArrayList.get(position);

                // Rows 0 and 1 put bonusMBTasix before their bonus amount, and rows 2 and 3 put
                // bonusMBMsg. For example, tapping row 2 shows bonusMBMsg followed by " 30 mb "
                // and dials nDailyUssd()[2].
                if (position <= 1) {
                    // The chain ends in create().show(), so the returned object is used as a
                    // dialog builder. The back button gets no listener, so it runs no code of its
                    // own, and only activation sends the code.
                    retMet
                            .rmAlertDialogInternet(
                                    model.getnMB() + " MB",
                                    model.getnToplamNarxi() + "",
                                    model.getnBerilganTrafikXajmi()
                                            + "\n" + bonusMBTasix + bonusMB[position],
                                    model.getnAmalQilishMuddati() + "",
                                    ussdBeelineInternet.nDailyUssd()[position] + "")
                            .setPositiveButton(
                                    getResources().getString(R.string.ss_activation),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            retMet.rmUSSD(ussdBeelineInternet.nDailyUssd()[position]);
                                        }
                                    })
                            .setNegativeButton(getResources().getString(R.string.ss_back), null)
                            .create()
                            .show();

                } else {
                    // This is the same dialog as the branch above; only the bonus text in the
                    // third argument differs.
                    retMet
                            .rmAlertDialogInternet(
                                    model.getnMB() + " MB",
                                    model.getnToplamNarxi() + "",
                                    model.getnBerilganTrafikXajmi() + "\n" + bonusMBMsg + bonusMB[position],
                                    model.getnAmalQilishMuddati() + "",
                                    ussdBeelineInternet.nDailyUssd()[position] + "")
                            .setPositiveButton(
                                    getResources().getString(R.string.ss_activation),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            retMet.rmUSSD(ussdBeelineInternet.nDailyUssd()[position]);
                                        }
                                    })
                            .setNegativeButton(getResources().getString(R.string.ss_back), null)
                            .create()
                            .show();
                }// else end

            }
        });
    }

    /*
    * Display default page, opening view
    * */
    @Override
    public void onResume() {
        super.onResume();

        // Rebuilding here means the rows and the adapter are made again each time the page comes
        // back into view, before a tap can reach the listener.
        mAddModelDataToList();

    }

    /*
    * Complete default data source and display
    * */
    private void mAddModelDataToList() {
        modelArrayList = new ArrayList<>();

        // sum and day are looked up once and appended to index 1 and index 3 of each nDaily_*
        // array. Indexes 0 and 2 are passed as they are, and the unit is always the literal "MB".
        String sum = getResources().getString(R.string.st_sum);
        String day = getResources().getString(R.string.st_day);

        // Add A Object to the modelListModel
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.nDaily_10mb()[0],
                        "MB",
                        ussdBeelineInternet.nDaily_10mb()[1] + sum,
                        ussdBeelineInternet.nDaily_10mb()[2],
                        ussdBeelineInternet.nDaily_10mb()[3] + day));
        // This row is added second, so it is position 1: it still gets the bonusMBTasix text and
        // dials nDailyUssd()[1].
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.nDaily_20mb()[0],
                        "MB",
                        ussdBeelineInternet.nDaily_20mb()[1] + sum,
                        ussdBeelineInternet.nDaily_20mb()[2],
                        ussdBeelineInternet.nDaily_20mb()[3] + day));
        // This is position 2, and from here on the dialog uses bonusMBMsg for the bonus line.
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.nDaily_30mb()[0],
                        "MB",
                        ussdBeelineInternet.nDaily_30mb()[1] + sum,
                        ussdBeelineInternet.nDaily_30mb()[2],
                        ussdBeelineInternet.nDaily_30mb()[3] + day));
        // This last row is position 3, the highest index that bonusMB and nDailyUssd() must cover.
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.nDaily_150mb()[0],
                        "MB",
                        ussdBeelineInternet.nDaily_150mb()[1] + sum,
                        ussdBeelineInternet.nDaily_150mb()[2],
                        ussdBeelineInternet.nDaily_150mb()[3] + day));


        // Create an adapter to the position
        modelAdapter = new FrBeelineInternetModelAdapter(getActivity(), modelArrayList);
        // ListView-simu slachabka urnatish
        fr_beeline_internet_daily_lv.setAdapter(modelAdapter);

    }

    /*
    * Leave in previous fragment
    * */
    private void mFragmentBackPeresed() {
        // This stores false while this page's view is built, like the other internet pages.
        shP.mSetnBackPressed(false);
    }


}
