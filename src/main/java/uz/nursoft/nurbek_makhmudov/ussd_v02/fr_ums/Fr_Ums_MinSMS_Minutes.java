/*
 * A screen that lists minute packages and lets the user turn one on by USSD. The list is rebuilt
 * with a new adapter on every resume from the arrays in Ussd_Ums_MinSms, and a tap opens a details
 * dialog through RetMet. The click handler reads modelArrayList, and it uses the same tapped
 * position to index getnMinUssd(). Because of that, the order of the rows built here must stay the
 * same as the order of the codes in that array. Creating the view also clears the back-pressed
 * flag held by ShP.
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

public class Fr_Ums_MinSMS_Minutes extends Fragment {

    private      ShP                          shP;
    private      RetMet                       retMet;
    private      Ussd_Ums_MinSms              nUssdUmsMinSms;
    
    /**
     * Replaced with a fresh list on each resume. Row index i is also the index of the USSD code
     * dialed for that row.
     */
    private      ArrayList<FrUmsMinSmsModel>  modelArrayList;
    /**
     * Each mAddModelDataToList run overwrites it.
     */
    private      FrUmsMinSmsModelAdapter modelAdapter;
    private      ListView fr_ums_minsms_minutes_basic_lv;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once for each fragment instance, using the hosting activity as context.
        shP             = new ShP(getActivity());
        retMet          = new RetMet(getActivity());
        nUssdUmsMinSms  = new Ussd_Ums_MinSms();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fr_ums_min_sms_minutes, container, false);

        // Must look up the ListView here, because onResume runs after onCreateView and
        // mAddModelDataToList sets its adapter on this field.
        mFindListner(view);
        mFragmentBackPeresed();

        return view;
    }

    private void mFindListner(View view) {

        fr_ums_minsms_minutes_basic_lv = view.findViewById(R.id.fr_ums_minsms_minutes_basic_lv);
        fr_ums_minsms_minutes_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                FrUmsMinSmsModel ui = modelArrayList.get(position);

                // The dialog gets a title, price, volume, validity and the code text for this row.
                // The position is final so the button callback below can dial the same code.
                retMet.rmAlertDialogInternet(ui.getnPack1() + " " + getResources().getString(R.string.ums_min_sms_minutes), ui.getnMinutesPrice() + "",
                        ui.getnMinutesVolume() + "", ui.getnMinutesValidity() + "",
                        nUssdUmsMinSms.getnMinUssd()[position]+"")
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dials the code at the tapped row's index, which matches the row
                                // built in the same order in mAddModelDataToList.
                                retMet.rmUSSD(nUssdUmsMinSms.getnMinUssd()[position]);
                            }})
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create().show();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the rows and attaches a new adapter every time the fragment comes back to the
        // foreground.
        mAddModelDataToList();
    }

    private void mAddModelDataToList() {
        modelArrayList = new ArrayList<>();

        String minutes      = getResources().getString(R.string.ums_min_sms_st_minutes);
        String st_sum       = getResources().getString(R.string.st_sum);
        // The validity text is fixed for all rows: the number 30, a space, then the day string.
        String month_st_day = 30+" "+getResources().getString(R.string.st_day);

        // For each package array, element 0 is used both as the label and, with the minutes word,
        // as the volume. Element 1, followed by the currency string, is the price. For an array
        // {a, b}, the row gets label "a", price "b"+sum and volume "a minutes".
        modelArrayList.add(new FrUmsMinSmsModel(nUssdUmsMinSms.getnMin_60()[0]+"", nUssdUmsMinSms.getnMin_60()[1]+st_sum, nUssdUmsMinSms.getnMin_60()[0]+" "+minutes, month_st_day+"", minutes+""));
        modelArrayList.add(new FrUmsMinSmsModel(nUssdUmsMinSms.getnMin_120()[0]+"", nUssdUmsMinSms.getnMin_120()[1]+st_sum, nUssdUmsMinSms.getnMin_120()[0]+" "+minutes, month_st_day+"", minutes+""));
        modelArrayList.add(new FrUmsMinSmsModel(nUssdUmsMinSms.getnMin_180()[0]+"", nUssdUmsMinSms.getnMin_180()[1]+st_sum, nUssdUmsMinSms.getnMin_180()[0]+" "+minutes, month_st_day+"", minutes+""));
        modelArrayList.add(new FrUmsMinSmsModel(nUssdUmsMinSms.getnMin_300()[0]+"", nUssdUmsMinSms.getnMin_300()[1]+st_sum, nUssdUmsMinSms.getnMin_300()[0]+" "+minutes, month_st_day+"", minutes+""));
        modelArrayList.add(new FrUmsMinSmsModel(nUssdUmsMinSms.getnMin_900()[0]+"", nUssdUmsMinSms.getnMin_900()[1]+st_sum, nUssdUmsMinSms.getnMin_900()[0]+" "+minutes, month_st_day+"", minutes+""));
        modelArrayList.add(new FrUmsMinSmsModel(nUssdUmsMinSms.getnMin_1200()[0]+"", nUssdUmsMinSms.getnMin_1200()[1]+st_sum, nUssdUmsMinSms.getnMin_1200()[0]+" "+minutes, month_st_day+"", minutes+""));
        // Seven rows in total, at positions 0 to 6. Each is dialed with getnMinUssd()[position],
        // so that array needs at least seven entries in the same order.
        modelArrayList.add(new FrUmsMinSmsModel(nUssdUmsMinSms.getnMin_1800()[0]+"", nUssdUmsMinSms.getnMin_1800()[1]+st_sum, nUssdUmsMinSms.getnMin_1800()[0]+" "+minutes, month_st_day+"", minutes+""));

        // A new adapter is made on each call and replaces the one the list view held before.
        modelAdapter = new FrUmsMinSmsModelAdapter(getActivity(),modelArrayList);
        fr_ums_minsms_minutes_basic_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() {
        // Sets the shared back-pressed flag to false each time this view is created.
        shP.mSetnBackPressed(false);
    }

}
