/*
 * Follows the same lifecycle as the internet package screens: helpers in onCreate, the list and
 * its tap handler in onCreateView, and a new list and adapter on each onResume. Four rows are
 * built from the getMin_100, getMin_300, getMin_600 and getMin_1200 arrays in that order. The
 * tapped position indexes both modelArrayList and getMinUssd(), so the two orders have to agree.
 * onDetach replaces the container's contents only when this fragment is itself being removed.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.uzmobile.FrUzmobileSmsModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile.FrUzmobileSmsModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile.Ussd_Uzmobile_Sms;

/**
 * Lists minute packages taken from Ussd_Uzmobile_Sms, and confirming the dialog dials
 * getMinUssd()[i]. When removed it puts Fr_Uzmobile_Home back into the activity's container.
 */
public class Fr_Uzmobile_Min extends Fragment {

    private ListView fr_uzmobile_min_basic_lv;
    private ArrayList<FrUzmobileSmsModel> modelArrayList;
    private FrUzmobileSmsModelAdapter modelAdapter;
    private ShP shP;
    private RetMet retMet;
    /**
     * Supplies both the minute package arrays read in addModelDataToList and the codes in
     * getMinUssd().
     */
    private Ussd_Uzmobile_Sms ussdUzmobileMin;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        ussdUzmobileMin = new Ussd_Uzmobile_Sms();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fr__uzmobile_min, container, false);

        // The handler is attached first and the back-pressed flag cleared; rows arrive later from
        // onResume.
        findListner(view);
        fragmentBackPeresed();
        return view;
    }

    private void findListner(View view) {

        fr_uzmobile_min_basic_lv = view.findViewById(R.id.fr_uzmobile_min_basic_lv);
        fr_uzmobile_min_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Read at tap time through the field, so it matches the adapter set by the most
                // recent onResume.
                FrUzmobileSmsModel sms = modelArrayList.get(i);

                // The title is the figure from index 0, a space and the minutes label. Price,
                // volume and validity are the texts built in addModelDataToList, and the code
                // shown is the same entry the confirm button dials.
                retMet.rmAlertDialogInternet(sms.getnPack1() + " " + getResources().getString(R.string.ums_min_sms_minutes),
                        sms.getnMinutesPrice() + "",
                        sms.getnMinutesVolume() + "",
                        sms.getnMinutesValidity() + "",
                        ussdUzmobileMin.getMinUssd()[i] + "")
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                retMet.rmUSSD(ussdUzmobileMin.getMinUssd()[i]);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create()
                        .show();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, replacing the list and its adapter.
        addModelDataToList();
    }

    private void addModelDataToList() {

        modelArrayList = new ArrayList<>();
        final String sum = getResources().getString(R.string.st_sum);
        final String min = getResources().getString(R.string.ums_min_sms_minutes);
        // The validity is the same for every row: "30 " plus the day label, not a value read from
        // the arrays.
        final String day = "30 " + getResources().getString(R.string.st_day);

        // The arguments are index 0 as the package figure, index 1 with the currency label as the
        // price, index 0 again with a space and the minutes label as the volume, the shared 30-day
        // text, and the minutes label alone.
        modelArrayList.add(
                new FrUzmobileSmsModel(ussdUzmobileMin.getMin_100()[0] + "",
                        ussdUzmobileMin.getMin_100()[1] + sum,
                        ussdUzmobileMin.getMin_100()[0] + " " + min, day + "", min + "")
        );

        modelArrayList.add(
                new FrUzmobileSmsModel(ussdUzmobileMin.getMin_300()[0] + "",
                        ussdUzmobileMin.getMin_300()[1] + sum,
                        ussdUzmobileMin.getMin_300()[0] + " " + min, day + "", min + "")
        );

        modelArrayList.add(
                new FrUzmobileSmsModel(ussdUzmobileMin.getMin_600()[0] + "",
                        ussdUzmobileMin.getMin_600()[1] + sum,
                        ussdUzmobileMin.getMin_600()[0] + " " + min, day + "", min + "")
        );

        // Last row, position 3; a tap on it dials getMinUssd()[3].
        modelArrayList.add(
                new FrUzmobileSmsModel(ussdUzmobileMin.getMin_1200()[0] + "",
                        ussdUzmobileMin.getMin_1200()[1] + sum,
                        ussdUzmobileMin.getMin_1200()[0] + " " + min, day + "", min + "")
        );

        modelAdapter = new FrUzmobileSmsModelAdapter(getActivity(), modelArrayList);
        fr_uzmobile_min_basic_lv.setAdapter(modelAdapter);
    }

    private void fragmentBackPeresed() {
        // Stores false for the back-pressed flag each time the view is created.
        shP.mSetnBackPressed(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only a pop of this screen itself brings the home back, not the teardown of the
        // activity or of the screen that holds it.
        if (!isRemoving()) {
            return;
        }

        // When this fragment is removed, Fr_Uzmobile_Home replaces the contents of
        // ac_basic_fr_container_rl, so a pop of this screen ends on the home screen.
        retMet.rmReplaceFragment(getActivity().getSupportFragmentManager(),
                new Fr_Uzmobile_Home(), R.id.ac_basic_fr_container_rl);
    }
}
