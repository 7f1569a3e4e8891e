/*
 * Lists the five TpConst internet packages and activates the chosen one through a USSD request.
 * onCreate builds the helpers, and onCreateView inflates the layout and attaches the click
 * handler. onResume fills modelArrayList and swaps in a new adapter. A click shows a confirmation
 * dialog built by RetMet, and its positive button sends getTpConstUssd()[position]. Row i and code
 * i must describe the same package, because the shared position is the only link between them.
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

public class Fr_Uzmobile_InternetTpConstructor extends Fragment {
    private ListView fr_uzmobile_internet_tp_constructor_lv;
    private ArrayList<FrUzmobileInternetModel> modelArrayList;
    /**
     * Overwritten on each resume.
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
        // false keeps the inflater from attaching the view, since the fragment manager places it
        // in the container.
        View view = inflater.inflate(R.layout.fr_uzmobile_internet_tp_constructor, container, false);
        mFindListner(view);
        // Clears the ShP back-pressed flag each time this view is created.
        mFragmentBackPeresed();
        return view;
    }

    private void mFindListner(View view) {
        fr_uzmobile_internet_tp_constructor_lv = view.findViewById(R.id.fr_uzmobile_internet_tp_constructor_lv);
        fr_uzmobile_internet_tp_constructor_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The list field is reassigned on every resume, and reading it here uses whichever
                // list is current. position also indexes getTpConstUssd(), which must have at
                // least five entries.
                FrUzmobileInternetModel model = modelArrayList.get(position);
                // The "" prefix turns each model value into a String for the dialog text. The code
                // shown is the same one the positive button sends.
                retMet.rmAlertDialogInternet(model.getnMB()+" MB", ""+model.getnToplamNarxi(), ""+model.getnBerilganTrafikXajmi(), ""+model.getnAmalQilishMuddati(), ""+ussdUzmobileInternet.getTpConstUssd()[position])
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads the code again by the captured final position when the
                                // user confirms.
                                retMet.rmUSSD(ussdUzmobileInternet.getTpConstUssd()[position]);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create().show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after onCreateView, so the ListView exists when the adapter is set.
        mAddModelDataToList();
    }

    private void mAddModelDataToList(){
        modelArrayList = new ArrayList<>();
        String sumstr = getResources().getString(R.string.st_sum);
        String daystr = getResources().getString(R.string.st_day);
        // Rows go 100, 500, 1000, 2000, 4000 in getter order, matching positions 0 to 4 of
        // getTpConstUssd(). Element 1 of each array gets st_sum appended and element 3 gets
        // st_day.
        modelArrayList.add(new FrUzmobileInternetModel(ussdUzmobileInternet.getTpConst100mb()[0],"MB",ussdUzmobileInternet.getTpConst100mb()[1]+sumstr,ussdUzmobileInternet.getTpConst100mb()[2],ussdUzmobileInternet.getTpConst100mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(ussdUzmobileInternet.getTpConst500mb()[0],"MB",ussdUzmobileInternet.getTpConst500mb()[1]+sumstr,ussdUzmobileInternet.getTpConst500mb()[2],ussdUzmobileInternet.getTpConst500mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(ussdUzmobileInternet.getTpConst1000mb()[0],"MB",ussdUzmobileInternet.getTpConst1000mb()[1]+sumstr,ussdUzmobileInternet.getTpConst1000mb()[2],ussdUzmobileInternet.getTpConst1000mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(ussdUzmobileInternet.getTpConst2000mb()[0],"MB",ussdUzmobileInternet.getTpConst2000mb()[1]+sumstr,ussdUzmobileInternet.getTpConst2000mb()[2],ussdUzmobileInternet.getTpConst2000mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(ussdUzmobileInternet.getTpConst4000mb()[0],"MB",ussdUzmobileInternet.getTpConst4000mb()[1]+sumstr,ussdUzmobileInternet.getTpConst4000mb()[2],ussdUzmobileInternet.getTpConst4000mb()[3]+daystr));

        modelAdapter = new FrUzmobileInternetModelAdapter(getActivity(),modelArrayList);
        // Replacing the adapter instead of updating the old one keeps the adapter tied to the list
        // that was just built.
        fr_uzmobile_internet_tp_constructor_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed(){
        shP.mSetnBackPressed(false);
    }
}
