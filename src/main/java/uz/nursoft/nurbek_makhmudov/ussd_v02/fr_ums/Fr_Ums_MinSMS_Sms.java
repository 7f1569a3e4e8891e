/*
 * A screen that lists SMS packages and activates the chosen one by USSD. On every resume it builds
 * three rows from Ussd_Ums_MinSms and attaches a new adapter. A tap opens a RetMet details dialog
 * whose positive button dials getnSmsUssd() at the tapped position, so the row order and that
 * array's order must match. The third row, position 2, is built differently and gets its own
 * dialog title. Creating the view clears the ShP back-pressed flag.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ums.FrUmsMinSmsModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsMinSmsModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums.Ussd_Ums_MinSms;

public class Fr_Ums_MinSMS_Sms extends Fragment {

    private      ShP                          shP;
    private      RetMet                       retMet;
    private      Ussd_Ums_MinSms              nUssdUmsMinSms;

    /**
     * Rebuilt on each resume and read by the click handler by position.
     */
    private      ArrayList<FrUmsMinSmsModel>  modelArrayList;
    /**
     * Replaced on every resume.
     */
    private      FrUmsMinSmsModelAdapter modelAdapter;
    private      ListView fr_ums_minsms_sms_basic_lv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Helpers built once per fragment instance with the hosting activity.
        shP             = new ShP(getActivity());
        retMet          = new RetMet(getActivity());
        nUssdUmsMinSms  = new Ussd_Ums_MinSms();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fr_ums_min_sms_sms, container, false);

        // Finds the list view before any resume, since mAddModelDataToList sets its adapter
        // through this field.
        mFindListner(view);
        mFragmentBackPeresed();

        return view;
    }

    private void mFindListner(View view) {

        fr_ums_minsms_sms_basic_lv = view.findViewById(R.id.fr_ums_minsms_sms_basic_lv);
        fr_ums_minsms_sms_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                FrUmsMinSmsModel ui = modelArrayList.get(position);

                // The third item is the on-net SMS package
                if(position==2){
                    // The two branches differ only in the title suffix: the on-net label here, the
                    // plain SMS label below. Both show the same row fields and dial the same
                    // getnSmsUssd()[position] code.
                    retMet.rmAlertDialogInternet(ui.getnPack1() + " " + getResources().getString(R.string.ums_min_sms_sms_onnet), ui.getnMinutesPrice() + "",
                            ui.getnMinutesVolume() + "", ui.getnMinutesValidity() + "",
                            nUssdUmsMinSms.getnSmsUssd()[position]+"")
                            .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The final position lets this later callback dial the code of
                                    // the row that was tapped.
                                    retMet.rmUSSD(nUssdUmsMinSms.getnSmsUssd()[position]);
                                }})
                            .setNegativeButton(getResources().getString(R.string.ss_back), null)
                            .create().show();
                }else {
                    // Positions 0 and 1 take this branch and get the SMS label as the title
                    // suffix.
                    retMet.rmAlertDialogInternet(ui.getnPack1() + " " + getResources().getString(R.string.ums_min_sms_smss), ui.getnMinutesPrice() + "",
                            ui.getnMinutesVolume() + "", ui.getnMinutesValidity() + "",
                            nUssdUmsMinSms.getnSmsUssd()[position]+"")
                            .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    retMet.rmUSSD(nUssdUmsMinSms.getnSmsUssd()[position]);
                                }})
                            .setNegativeButton(getResources().getString(R.string.ss_back), null)
                            .create().show();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume replaces the rows and the adapter.
        mAddModelDataToList();
    }

    private void mAddModelDataToList() {
        modelArrayList = new ArrayList<>();

        String st_sum    = getResources().getString(R.string.st_sum);
        String sms_onet  = getResources().getString(R.string.ums_min_sms_sms_onnet);
        String st_smss   = getResources().getString(R.string.ums_min_sms_smss);
        String st_every_day = getResources().getString(R.string.st_every_day);
        // A fixed validity text, "30 " plus the day string. It is used by the first two rows only.
        String month_st_day = 30+" "+getResources().getString(R.string.st_day);

        // Element 0 of the package array is the label and the count in the volume text, and
        // element 1 plus the currency string is the price. An array {a, b} gives label "a", price
        // "b"+sum and volume "a" followed by the SMS word.
        modelArrayList.add(new FrUmsMinSmsModel(nUssdUmsMinSms.getnSms_100()[0]+"", nUssdUmsMinSms.getnSms_100()[1]+st_sum, nUssdUmsMinSms.getnSms_100()[0]+" "+st_smss, month_st_day+"", st_smss+""));
        modelArrayList.add(new FrUmsMinSmsModel(nUssdUmsMinSms.getnSms_300()[0]+"", nUssdUmsMinSms.getnSms_300()[1]+st_sum, nUssdUmsMinSms.getnSms_300()[0]+" "+st_smss, month_st_day+"", st_smss+""));
        // Position 2 is built differently. Its label is the SMS word itself, its price is element
        // 0 of getnSms_Onnnet(), its volume is the literal "50 " plus the SMS word, its validity
        // is the every-day text, and its last field is the on-net label. This is the row the click
        // handler's position==2 branch matches.
        modelArrayList.add(new FrUmsMinSmsModel(st_smss+"", nUssdUmsMinSms.getnSms_Onnnet()[0]+st_sum, "50 "+st_smss, st_every_day+"", sms_onet+""));

        // A new adapter over the fresh list is attached to the list view on every call.
        modelAdapter = new FrUmsMinSmsModelAdapter(getActivity(),modelArrayList);
        fr_ums_minsms_sms_basic_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() {
        // Clears the shared back-pressed flag when the view is created.
        shP.mSetnBackPressed(false);
    }
}
