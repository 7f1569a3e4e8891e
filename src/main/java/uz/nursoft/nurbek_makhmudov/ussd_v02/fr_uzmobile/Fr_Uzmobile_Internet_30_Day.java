/*
 * Offers ten 30-day internet packages in a list and sends the USSD code for the one the user
 * confirms. Helpers are created in onCreate, and onCreateView binds the ListView and its click
 * handler. Every onResume builds a new model list and adapter. The click handler relies on the
 * list order: the tapped position selects both the model shown in the dialog and the entry of
 * getn30DayUssd() that is sent. Adding, removing or reordering rows therefore needs the same
 * change in that array.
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

public class Fr_Uzmobile_Internet_30_Day extends Fragment {
    private ListView fr_uzmobile_internet_30_day_lv;
    private ArrayList<FrUzmobileInternetModel> modelArrayList;
    /**
     * The latest onResume replaces it.
     */
    private FrUzmobileInternetModelAdapter modelAdapter;
    private ShP shP;
    private RetMet retMet;
    private Ussd_Uzmobile_Internet ussdUzmobileInternet;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is available because onCreate follows attachment, and the helpers are
        // built from that activity.
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        ussdUzmobileInternet = new Ussd_Uzmobile_Internet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot false leaves adding the view to the fragment manager.
        View view = inflater.inflate(R.layout.fr_uzmobile_internet_30_day, container, false);
        mFindListner(view);
        // Runs whenever the view is recreated, resetting the ShP back-pressed flag to false.
        mFragmentBackPeresed();
        return view;
    }
    private void mFindListner(View view) {
        fr_uzmobile_internet_30_day_lv = view.findViewById(R.id.fr_uzmobile_internet_30_day_lv);
        fr_uzmobile_internet_30_day_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // modelArrayList holds ten rows after onResume, and getn30DayUssd() is indexed by
                // the same position. It needs ten entries in matching order.
                FrUzmobileInternetModel model = modelArrayList.get(position);
                // Model values are turned into Strings with "" for the dialog. The fifth argument
                // shows the code that will be sent on confirmation.
                retMet.rmAlertDialogInternet(model.getnMB()+" MB", ""+model.getnToplamNarxi(), ""+model.getnBerilganTrafikXajmi(), ""+model.getnAmalQilishMuddati(), ussdUzmobileInternet.getn30DayUssd()[position])
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the captured final position to fetch the code again at
                                // confirmation time.
                                retMet.rmUSSD(ussdUzmobileInternet.getn30DayUssd()[position]);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create().show();            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Because the list is rebuilt here, any change to resource strings or package data shows
        // up the next time the fragment resumes.
        mAddModelDataToList();
    }

    /**
     * Builds ten rows, one per getter from 500mb up to 75000mb in ascending order. This order ties
     * row i to getn30DayUssd()[i], so inserting or reordering a row without changing that array
     * sends the wrong code.
     */
    private void mAddModelDataToList(){
        modelArrayList = new ArrayList<>();
        String sumstr = getResources().getString(R.string.st_sum);
        String daystr = getResources().getString(R.string.st_day);

        // Elements 0 and 2 are joined with "" so the constructor gets Strings whatever the
        // getter's element type. Elements 1 and 3 become Strings by joining with sumstr and
        // daystr.
        modelArrayList.add(new FrUzmobileInternetModel(""+ussdUzmobileInternet.getn30Day500mb()[0],"MB",ussdUzmobileInternet.getn30Day500mb()[1]+sumstr,""+ussdUzmobileInternet.getn30Day500mb()[2],ussdUzmobileInternet.getn30Day500mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(""+ussdUzmobileInternet.getn30Day1500mb()[0],"MB",ussdUzmobileInternet.getn30Day1500mb()[1]+sumstr,""+ussdUzmobileInternet.getn30Day1500mb()[2],ussdUzmobileInternet.getn30Day1500mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(""+ussdUzmobileInternet.getn30Day3000mb()[0],"MB",ussdUzmobileInternet.getn30Day3000mb()[1]+sumstr,""+ussdUzmobileInternet.getn30Day3000mb()[2],ussdUzmobileInternet.getn30Day3000mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(""+ussdUzmobileInternet.getn30Day5000mb()[0],"MB",ussdUzmobileInternet.getn30Day5000mb()[1]+sumstr,""+ussdUzmobileInternet.getn30Day5000mb()[2],ussdUzmobileInternet.getn30Day5000mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(""+ussdUzmobileInternet.getn30Day8000mb()[0],"MB",ussdUzmobileInternet.getn30Day8000mb()[1]+sumstr,""+ussdUzmobileInternet.getn30Day8000mb()[2],ussdUzmobileInternet.getn30Day8000mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(""+ussdUzmobileInternet.getn30Day12000mb()[0],"MB",ussdUzmobileInternet.getn30Day12000mb()[1]+sumstr,""+ussdUzmobileInternet.getn30Day12000mb()[2],ussdUzmobileInternet.getn30Day12000mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(""+ussdUzmobileInternet.getn30Day20000mb()[0],"MB",ussdUzmobileInternet.getn30Day20000mb()[1]+sumstr,""+ussdUzmobileInternet.getn30Day20000mb()[2],ussdUzmobileInternet.getn30Day20000mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(""+ussdUzmobileInternet.getn30Day30000mb()[0],"MB",ussdUzmobileInternet.getn30Day30000mb()[1]+sumstr,""+ussdUzmobileInternet.getn30Day30000mb()[2],ussdUzmobileInternet.getn30Day30000mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(""+ussdUzmobileInternet.getn30Day50000mb()[0],"MB",ussdUzmobileInternet.getn30Day50000mb()[1]+sumstr,""+ussdUzmobileInternet.getn30Day50000mb()[2],ussdUzmobileInternet.getn30Day50000mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(""+ussdUzmobileInternet.getn30Day75000mb()[0],"MB",ussdUzmobileInternet.getn30Day75000mb()[1]+sumstr,""+ussdUzmobileInternet.getn30Day75000mb()[2],ussdUzmobileInternet.getn30Day75000mb()[3]+daystr));

        modelAdapter = new FrUzmobileInternetModelAdapter(getActivity(),modelArrayList);
        // Each resume sets a new adapter over the new list, which redraws all ten rows.
        fr_uzmobile_internet_30_day_lv.setAdapter(modelAdapter);
    }
    private void mFragmentBackPeresed(){
        // Sets the ShP back-pressed flag to false.
        shP.mSetnBackPressed(false);
    }
}
