/*
 * Shows the TasIx internet packages as a list and lets the user activate one by USSD. Package data
 * and codes come from Ussd_Uzmobile_Internet, created once in onCreate. onCreateView finds the
 * ListView and wires its click handler, and each onResume rebuilds the rows and the adapter. A tap
 * reads the row and the USSD code at the same position, so the row order must match the order of
 * getTasIxUssd(). Confirming the dialog passes that code to RetMet.rmUSSD.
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

public class Fr_Uzmobile_InternetTasIx extends Fragment {
    private ListView fr_uzmobile_internet_tasix_lv;
    private ArrayList<FrUzmobileInternetModel> modelArrayList;
    /**
     * Each onResume replaces it.
     */
    private FrUzmobileInternetModelAdapter modelAdapter;
    private ShP shP;
    private RetMet retMet;
    private Ussd_Uzmobile_Internet ussdUzmobileInternet;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so getActivity() gives the host activity
        // that these helpers are built from.
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        ussdUzmobileInternet = new Ussd_Uzmobile_Internet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fr_uzmobile__internet_tas_ix, container, false);
        mFindListner(view);
        // Runs on every view creation, so coming back to this fragment sets the ShP back-pressed
        // flag to false again.
        mFragmentBackPeresed();
        return view;
    }

    private void mFindListner(View view) {
        fr_uzmobile_internet_tasix_lv = view.findViewById(R.id.fr_uzmobile_internet_tasix_lv);
        fr_uzmobile_internet_tasix_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // modelArrayList is read when the click happens, so it is the list from the latest
                // onResume. The same position indexes getTasIxUssd(), so a USSD array shorter than
                // the list would throw ArrayIndexOutOfBoundsException.
                FrUzmobileInternetModel model = modelArrayList.get(position);
                // Each model value is joined with "" so it reaches the dialog as a String. The
                // last argument is the code that the positive button will send.
                retMet.rmAlertDialogInternet(model.getnMB()+" MB", ""+model.getnToplamNarxi(), ""+model.getnBerilganTrafikXajmi(), ""+model.getnAmalQilishMuddati(), ""+ussdUzmobileInternet.getTasIxUssd()[position])
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is final so this anonymous listener can capture it. The
                                // code is looked up again here rather than taken from the dialog.
                                retMet.rmUSSD(ussdUzmobileInternet.getTasIxUssd()[position]);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create().show();            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here rather than in onCreateView means the rows and the st_sum and st_day
        // strings are read again each time the fragment resumes.
        mAddModelDataToList();
    }

    private void mAddModelDataToList(){
        modelArrayList = new ArrayList<>();
        String sumstr = getResources().getString(R.string.st_sum);
        String daystr = getResources().getString(R.string.st_day);
        // Element 1 gets the st_sum text appended and element 3 the st_day text. For example, "90 "
        // becomes "90 " followed by st_day. The rows go 2048, 10240, 15360, which are positions 0
        // to 2 of getTasIxUssd().
        modelArrayList.add(new FrUzmobileInternetModel(ussdUzmobileInternet.getTasIx2048mb()[0],"MB",ussdUzmobileInternet.getTasIx2048mb()[1]+sumstr,ussdUzmobileInternet.getTasIx2048mb()[2],ussdUzmobileInternet.getTasIx2048mb()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(ussdUzmobileInternet.getTasIx10240()[0],"MB",ussdUzmobileInternet.getTasIx10240()[1]+sumstr,ussdUzmobileInternet.getTasIx10240()[2],ussdUzmobileInternet.getTasIx10240()[3]+daystr));
        modelArrayList.add(new FrUzmobileInternetModel(ussdUzmobileInternet.getTasIx15360()[0],"MB",ussdUzmobileInternet.getTasIx15360()[1]+sumstr,ussdUzmobileInternet.getTasIx15360()[2],ussdUzmobileInternet.getTasIx15360()[3]+daystr));

        modelAdapter = new FrUzmobileInternetModelAdapter(getActivity(),modelArrayList);
        // A new adapter is set on every resume, so the list redraws from the fresh rows.
        fr_uzmobile_internet_tasix_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed(){
        shP.mSetnBackPressed(false);
    }
}
