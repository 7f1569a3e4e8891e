/*
 * Lists nine SMS packages in three groups of three, and opens a detail dialog on a tap, where
 * confirming dials the matching USSD code. onResume rebuilds modelArrayList in a fixed order:
 * three 30-day packs, three daily packs, then three packs marked "XS". The click listener uses the
 * tapped position three ways: to fetch the model, to pick a group description, and to index
 * getnSmsUssd(). That array must therefore follow the same nine-item order.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ucell.FrUcellMinSmsModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell.FrUcellMinSmsModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell.Ussd_Ucell_MinSms;

public class Fr_Ucell_MinSMS_Sms extends Fragment {

    private ListView fr_ucell_minsms_sms_basic_lv;
    private ArrayList<FrUcellMinSmsModel> modelArrayList;
    private FrUcellMinSmsModelAdapter modelAdapter;
    private RetMet retMet;
    private Ussd_Ucell_MinSms nUssdUcellMinSms;
    private ShP shP;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        nUssdUcellMinSms = new Ussd_Ucell_MinSms();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ucell__min_sms__sms, container, false);
        mFindListner(view);
        mFragmentBackPeresed();
        return view;
    }

    private void mFindListner(View view) {
        fr_ucell_minsms_sms_basic_lv = view.findViewById(R.id.fr_ucell_minsms_sms_basic_lv);

        fr_ucell_minsms_sms_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so the confirm listener can read it when the dialog button is
                // pressed.
                FrUcellMinSmsModel model = modelArrayList.get(position);


               String kunlikDesc =
                       getActivity().getResources().getString(R.string.ucell_kunlik_sms_desc);
                String xalqaroDesc =
                        getActivity().getResources().getString(R.string.ucell_xalqaro_sms_des);

                // The description is chosen from the position alone. Positions 0 to 2 get an empty
                // string, 3 to 5 get kunlikDesc, and 6 and later get xalqaroDesc. For example,
                // position 4 is not below 3 but is below 6, so it takes the middle branch and gets
                // kunlikDesc.
                String description = null ;
                if (position < 3) {
                    description = "";
                } else if (position < 6){
                    description = ""+kunlikDesc;
                } else {
                    description = ""+xalqaroDesc;
                }

                // The last argument joins the USSD code, a blank line and the description into one
                // display string. Rows 0 to 2 therefore end in two line breaks with nothing after
                // them.
                retMet.rmAlertDialogInternet(
                        model.getnPack1()+"",
                        model.getnMinutesPrice()+"",
                        model.getnMinutesVolume()+"",
                        model.getnMinutesValidity()+"",
                        nUssdUcellMinSms.getnSmsUssd()[position]+"\n\n"
                                +description

                )
                        .setPositiveButton(
                                getResources().getString(R.string.ss_activation),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the code itself is dialed, without the description
                                        // text that was appended for display.
                                        retMet.rmUSSD(
                                                nUssdUcellMinSms.getnSmsUssd()[position]
                                        );


                                    }
                                })
                        .setNegativeButton(
                                getResources().getString(R.string.ss_back),
                                null
                        )
                        .create().show();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so the rows and adapter are new each time the tab is shown.
        mAddModelDataToList();
    }

    private void mAddModelDataToList() {
        modelArrayList =new ArrayList<>();
        String sum = getResources().getString(R.string.st_sum);
        String smss = getResources().getString(R.string.ums_min_sms_smss);

        String day = getResources().getString(R.string.st_day);
        String daily = getResources().getString(R.string.daily);

        // days30 is used for the 30-day rows and the "XS" rows; days1 is used for the daily rows.
        String days30 = "30 "+day;
        String days1 = "1 "+day;

        // Each row uses index 0 of its array in the title and volume text, and index 1 followed by
        // the sum string as the price. The fifth argument is empty for all nine rows.
        modelArrayList.add(new FrUcellMinSmsModel(
                nUssdUcellMinSms.getnSms_50()[0] +" "+ smss,
                nUssdUcellMinSms.getnSms_50()[1] + sum,
                nUssdUcellMinSms.getnSms_50()[0] + " " + smss,
                days30 + "",
                ""
        ));

        modelArrayList.add(new FrUcellMinSmsModel(
                nUssdUcellMinSms.getnSms_150()[0] +" "+ smss,
                nUssdUcellMinSms.getnSms_150()[1] + sum,
                nUssdUcellMinSms.getnSms_150()[0] + " " + smss,
                days30 + "",
                ""
        ));

        modelArrayList.add(new FrUcellMinSmsModel(
                nUssdUcellMinSms.getnSms_500()[0] +" "+ smss,
                nUssdUcellMinSms.getnSms_500()[1] + sum,
                nUssdUcellMinSms.getnSms_500()[0] + " " + smss,
                days30 + "",
                ""
        ));

        // The daily rows are positions 3 to 5, the ones that get kunlikDesc. They append the daily
        // string straight after smss with no space, and take the one-day text.
        modelArrayList.add(new FrUcellMinSmsModel(
                nUssdUcellMinSms.getSmsKunlik_25()[0] +" "+ smss + daily ,
                nUssdUcellMinSms.getSmsKunlik_25()[1] + sum,
                nUssdUcellMinSms.getSmsKunlik_25()[0] + " " + smss + daily,
                days1 + "",
                ""
        ));

        modelArrayList.add(new FrUcellMinSmsModel(
                nUssdUcellMinSms.getSmsKunlik_40()[0] +" "+ smss + daily ,
                nUssdUcellMinSms.getSmsKunlik_40()[1] + sum,
                nUssdUcellMinSms.getSmsKunlik_40()[0] + " " + smss + daily,
                days1 + "",
                ""
        ));

        modelArrayList.add(new FrUcellMinSmsModel(
                nUssdUcellMinSms.getSmsKunlik_75()[0] +" "+ smss + daily ,
                nUssdUcellMinSms.getSmsKunlik_75()[1] + sum,
                nUssdUcellMinSms.getSmsKunlik_75()[0] + " " + smss + daily,
                days1 + "",
                ""
        ));

        // The "XS" rows are positions 6 to 8, the ones given xalqaroDesc. They insert the literal
        // "XS" between the count and smss.
        modelArrayList.add(new FrUcellMinSmsModel(
                nUssdUcellMinSms.getSmsXalqaro15()[0] +" "+ "XS" + " " + smss,
                nUssdUcellMinSms.getSmsXalqaro15()[1] + sum,
                nUssdUcellMinSms.getSmsXalqaro15()[0] + " " +"XS" + " "+ smss,
                days30 + "",
                ""
        ));

        modelArrayList.add(new FrUcellMinSmsModel(
                nUssdUcellMinSms.getSmsXalqaro35()[0] +" "+ "XS" + " " + smss,
                nUssdUcellMinSms.getSmsXalqaro35()[1] + sum,
                nUssdUcellMinSms.getSmsXalqaro35()[0] + " " +"XS" + " "+ smss,
                days30 + "",
                ""
        ));

        modelArrayList.add(new FrUcellMinSmsModel(
                nUssdUcellMinSms.getSmsXalqaro60()[0] +" "+ "XS" + " " + smss,
                nUssdUcellMinSms.getSmsXalqaro60()[1] + sum,
                nUssdUcellMinSms.getSmsXalqaro60()[0] + " " +"XS" + " "+ smss,
                days30 + "",
                ""
        ));

        // A new adapter over the new list replaces the rows shown, so the visible rows and the
        // click lookups by position stay in step.
        modelAdapter = new FrUcellMinSmsModelAdapter(getActivity(), modelArrayList);
        fr_ucell_minsms_sms_basic_lv.setAdapter(modelAdapter);
    }

    //Start Fragment back Pressed in Activity
    private void mFragmentBackPeresed() {
        shP.mSetnBackPressed(false);
    }
}
