/*
 * Lists monthly internet packages and lets the user activate one by USSD. onResume builds eleven
 * rows from Ussd_Beeline_Internet's getnMonthly_* arrays and binds a new adapter. The click
 * listener set in onCreateView reads that list when a row is tapped. Every row's dialog adds
 * bonusMBMsg and the bonus amount at the tapped index, and the activation button passes
 * getnMonthlyUssd()[position] to rmUSSD. The rows, the eleven bonusMB entries and the USSD codes
 * line up only by position, so all three must change together.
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

public class Fr_Beeline_Internet_Monthly extends Fragment {

    private ShP shP;
    private RetMet retMet;
    /**
     * This supplies the values for all eleven rows and the codes array indexed by row position.
     */
    private Ussd_Beeline_Internet ussdBeelineInternet;
    //LIst View Settings
    private ListView fr_beeline_internet_monthly_lv;
    /**
     * Each onResume replaces it.
     */
    private FrBeelineInternetModelAdapter modelAdapter;
    /**
     * This list is rebuilt on each onResume, and the click listener reads the current list, so the
     * order in which rows are added fixes what each position means.
     */
    private ArrayList<FrBeelineInternetModel> modelArrayList;

    public Fr_Beeline_Internet_Monthly() {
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

        View v = inflater.inflate(R.layout.fr_beeline_internet_monthly, container, false);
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
        // There are eleven entries, one per row in the order mAddModelDataToList adds them. Adding
        // a row without adding an entry here makes a tap on it throw
        // ArrayIndexOutOfBoundsException.
        String[] bonusMB = {
                " 78 mb ",
                " 240 mb ",
                " 450 mb ",
                " 630 mb ",
                " 1 200 mb ",
                " 1 800 mb ",
                " 2 550 mb ",
                " 3 900 mb ",
                " 6 000 mb ",
                " 10 500 mb ",
                " 21 000 mb "};
        fr_beeline_internet_monthly_lv = v.findViewById(R.id.fr_beeline_internet_monthly_lv);
        /*
        * ListView events
        * */
        fr_beeline_internet_monthly_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is final because the activation listener captures it and reads it only when
            // the button is pressed.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //Model rows position request
                final FrBeelineInternetModel model = modelArrayList.get(position);

                // Unlike the daily page, every row uses the same bonus text. For example, tapping
                // position 4 (the getnMonthly_4000 row) shows bonusMBMsg followed by " 1 200 mb "
                // and dials getnMonthlyUssd()[4]. The code is passed to the dialog as it is, with
                // no + "" conversion.
                retMet
                        .rmAlertDialogInternet(
                                model.getnMB() + " MB",
                                model.getnToplamNarxi() + "",
                                model.getnBerilganTrafikXajmi() + "\n" + bonusMBMsg + bonusMB[position],
                                model.getnAmalQilishMuddati() + "",
                                ussdBeelineInternet.getnMonthlyUssd()[position])
                        .setPositiveButton(
                                getResources().getString(R.string.ss_activation),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // This uses the same index as the dialog text, so the code
                                        // that is sent matches the code that is shown for that
                                        // row.
                                        retMet.rmUSSD(ussdBeelineInternet.getnMonthlyUssd()[position]);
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

        // The rows and the adapter are rebuilt on every resume, so a tap always reads the list
        // made when the page last came into view.
        mAddModelDataToList();

    }

    /*
    * Complete default data source and display
    * */
    private void mAddModelDataToList() {
        // This is a new list, not a cleared one. The adapter made at the end of this method is the
        // one that gets it.
        modelArrayList = new ArrayList<>();

        // These are looked up once and appended to index 1 and index 3 of every getnMonthly_*
        // array. Indexes 0 and 2 are passed as they are.
        String sum = getResources().getString(R.string.st_sum);
        String day = getResources().getString(R.string.st_day);

        // Add A Object to the modelListModel
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.getnMonthly_260()[0],
                        "MB",
                        ussdBeelineInternet.getnMonthly_260()[1] + sum,
                        ussdBeelineInternet.getnMonthly_260()[2],
                        ussdBeelineInternet.getnMonthly_260()[3] + day));
        // This is position 1; its bonus is bonusMB[1], " 240 mb ", and its code is
        // getnMonthlyUssd()[1].
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.getnMonthly_800()[0],
                        "MB",
                        ussdBeelineInternet.getnMonthly_800()[1] + sum,
                        ussdBeelineInternet.getnMonthly_800()[2],
                        ussdBeelineInternet.getnMonthly_800()[3] + day));
        // This is position 2, paired with " 450 mb " and getnMonthlyUssd()[2].
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.getnMonthly_1500()[0],
                        "MB",
                        ussdBeelineInternet.getnMonthly_1500()[1] + sum,
                        ussdBeelineInternet.getnMonthly_1500()[2],
                        ussdBeelineInternet.getnMonthly_1500()[3] + day));
        // This is position 3, paired with " 630 mb ".
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.getnMonthly_2100()[0],
                        "MB",
                        ussdBeelineInternet.getnMonthly_2100()[1] + sum,
                        ussdBeelineInternet.getnMonthly_2100()[2],
                        ussdBeelineInternet.getnMonthly_2100()[3] + day));
        // This is position 4, paired with " 1 200 mb ".
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.getnMonthly_4000()[0],
                        "MB",
                        ussdBeelineInternet.getnMonthly_4000()[1] + sum,
                        ussdBeelineInternet.getnMonthly_4000()[2],
                        ussdBeelineInternet.getnMonthly_4000()[3] + day));
        // This is position 5, paired with " 1 800 mb ".
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.getnMonthly_6000()[0],
                        "MB",
                        ussdBeelineInternet.getnMonthly_6000()[1] + sum,
                        ussdBeelineInternet.getnMonthly_6000()[2],
                        ussdBeelineInternet.getnMonthly_6000()[3] + day));
        // This is position 6, paired with " 2 550 mb ".
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.getnMonthly_8500()[0],
                        "MB",
                        ussdBeelineInternet.getnMonthly_8500()[1] + sum,
                        ussdBeelineInternet.getnMonthly_8500()[2],
                        ussdBeelineInternet.getnMonthly_8500()[3] + day));
        // This is position 7, paired with " 3 900 mb ".
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.getnMonthly_13000()[0],
                        "MB",
                        ussdBeelineInternet.getnMonthly_13000()[1] + sum,
                        ussdBeelineInternet.getnMonthly_13000()[2],
                        ussdBeelineInternet.getnMonthly_13000()[3] + day));
        // This is position 8, paired with " 6 000 mb ".
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.getnMonthly_20000()[0],
                        "MB",
                        ussdBeelineInternet.getnMonthly_20000()[1] + sum,
                        ussdBeelineInternet.getnMonthly_20000()[2],
                        ussdBeelineInternet.getnMonthly_20000()[3] + day));
        // This is position 9, paired with " 10 500 mb ".
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.getnMonthly_35000()[0],
                        "MB",
                        ussdBeelineInternet.getnMonthly_35000()[1] + sum,
                        ussdBeelineInternet.getnMonthly_35000()[2],
                        ussdBeelineInternet.getnMonthly_35000()[3] + day));
        // This last row is position 10, the highest index that bonusMB and getnMonthlyUssd() must
        // cover; bonusMB[10] is " 21 000 mb ".
        modelArrayList.add(
                new FrBeelineInternetModel(
                        ussdBeelineInternet.getnMonthly_70000()[0],
                        "MB",
                        ussdBeelineInternet.getnMonthly_70000()[1] + sum,
                        ussdBeelineInternet.getnMonthly_70000()[2],
                        ussdBeelineInternet.getnMonthly_70000()[3] + day));


        // Create an adapter to the position
        modelAdapter = new FrBeelineInternetModelAdapter(getActivity(), modelArrayList);
        // ListView-simu slachabka urnatish
        fr_beeline_internet_monthly_lv.setAdapter(modelAdapter);

    }

    /*
    * Leave in previous fragment
    * */
    private void mFragmentBackPeresed() {
        // This stores false while this page's view is built, like the other internet pages.
        shP.mSetnBackPressed(false);
    }


}
