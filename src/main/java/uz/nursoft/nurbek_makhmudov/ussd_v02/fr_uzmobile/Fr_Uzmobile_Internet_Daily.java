/*
 * Presents three daily internet packages and sends the USSD code for the one the user confirms.
 * onCreate creates the helpers, onCreateView attaches the click handler, and onResume fills the
 * list and adapter. The tapped position picks both the row for the dialog text and the entry of
 * getnDailyUssd() to send. Row order and code order must therefore agree.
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

public class Fr_Uzmobile_Internet_Daily extends Fragment {
    private ListView fr_uzmobile_internet_daily_lv;
    private ArrayList<FrUzmobileInternetModel> modelArrayList;
    /**
     * Each resume reassigns it.
     */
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
        // The view is returned unattached, and the fragment manager adds it to the container.
        View view = inflater.inflate(R.layout.fr__uzmobile__internet__daily, container, false);
        mFindListner(view);
        // Resets the ShP back-pressed flag to false on every view creation.
        mFragmentBackPeresed();
        return view;
    }

    private void mFindListner(View view) {
        fr_uzmobile_internet_daily_lv = view.findViewById(R.id.fr_uzmobile_internet_daily_lv);
        fr_uzmobile_internet_daily_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Reads the list from the latest onResume. getnDailyUssd() must have an entry at
                // every row position, here 0 to 2.
                FrUzmobileInternetModel model = modelArrayList.get(position);
                // Each value is made a String with "" for the dialog. The code passed last is the
                // one sent on confirmation.
                retMet.rmAlertDialogInternet(model.getnMB()+" MB", ""+model.getnToplamNarxi(), ""+model.getnBerilganTrafikXajmi(), ""+model.getnAmalQilishMuddati(), ""+ussdUzmobileInternet.getnDailyUssd()[position])
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The final position lets this listener fetch the code again when
                                // the user confirms.
                                retMet.rmUSSD(ussdUzmobileInternet.getnDailyUssd()[position]);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create().show();            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so the ListView is already found when the adapter is set.
        mAddModelDataToList();
    }

    private void mAddModelDataToList(){
        modelArrayList = new ArrayList<>();
        String sumstr = getResources().getString(R.string.st_sum);
        String daystr = getResources().getString(R.string.st_day);

        // Rows go 100, 300, 600 in getter order, matching positions 0 to 2 of getnDailyUssd().
        // Element 1 gets st_sum and element 3 gets st_day appended.
        modelArrayList.add(new FrUzmobileInternetModel(ussdUzmobileInternet.getDaily_100mb()[0],"MB",ussdUzmobileInternet.getDaily_100mb()[1]+sumstr,ussdUzmobileInternet.getDaily_100mb()[2],ussdUzmobileInternet.getDaily_100mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(ussdUzmobileInternet.getDaily_300mb()[0],"MB",ussdUzmobileInternet.getDaily_300mb()[1]+sumstr,ussdUzmobileInternet.getDaily_300mb()[2],ussdUzmobileInternet.getDaily_300mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(ussdUzmobileInternet.getDaily_600mb()[0],"MB",ussdUzmobileInternet.getDaily_600mb()[1]+sumstr,ussdUzmobileInternet.getDaily_600mb()[2],ussdUzmobileInternet.getDaily_600mb()[3]+daystr));

        modelAdapter = new FrUzmobileInternetModelAdapter(getActivity(),modelArrayList);
        // A new adapter each resume makes the list show the rows just built.
        fr_uzmobile_internet_daily_lv.setAdapter(modelAdapter);
    }
    private void mFragmentBackPeresed(){
        // Sets the ShP back-pressed flag to false.
        shP.mSetnBackPressed(false);
    }
}
