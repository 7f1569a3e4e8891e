/*
 * Lists three minute packages and, on a tap, shows their details in a dialog that can dial the
 * matching USSD code. onResume rebuilds the list from the arrays of Ussd_Ucell_MinSms. The click
 * listener set in onCreateView reads the row at the same position from both modelArrayList and
 * getnMinUssd(). Rows are added in the order 200, 600, 1200, and getnMinUssd() must hold its codes
 * in that order for a tap to dial the right one.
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

public class Fr_Ucell_MinSMS_Minutes extends Fragment {

    private ListView fr_ucell_minsms_minutes_basic_lv;
    private ArrayList<FrUcellMinSmsModel> modelArrayList;
    private FrUcellMinSmsModelAdapter modelAdapter;
    private Ussd_Ucell_MinSms nUssdUcellMinSms;
    private RetMet retMet;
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
        View view = inflater.inflate(R.layout.fr__ucell__min_sms__minutes, container, false);
        mFindListner(view);
        mFragmentBackPeresed();
        return view;
    }

    private void mFindListner(View view) {
        fr_ucell_minsms_minutes_basic_lv = view.findViewById(R.id.fr_ucell_minsms_minutes_basic_lv);

        fr_ucell_minsms_minutes_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position indexes both modelArrayList and getnMinUssd(). It is final so the
                // confirm listener below can reuse it after this method returns.
                FrUcellMinSmsModel model = modelArrayList.get(position);

                // The title joins getnPack1() with a space and the minutes string. The last
                // argument is the code text shown in the dialog body.
                retMet.rmAlertDialogInternet(
                        model.getnPack1()+" "+getResources().getString(R.string.ums_min_sms_minutes),
                        model.getnMinutesPrice()+"",
                        model.getnMinutesVolume()+"",
                        model.getnMinutesValidity()+"",
                        nUssdUcellMinSms.getnMinUssd()[position]+""

                )
                        .setPositiveButton(
                                getResources().getString(R.string.ss_activation),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Dials only on confirm. The back button has a null
                                        // listener, which just dismisses the dialog.
                                        retMet.rmUSSD(
                                                nUssdUcellMinSms.getnMinUssd()[position]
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
        // Called on each resume, so the rows and adapter are recreated every time the tab becomes
        // visible again.
        mAddModelDataToList();
    }

    private void mAddModelDataToList() {
        modelArrayList = new ArrayList<>();
        String minutes = getResources().getString(R.string.ums_min_sms_st_minutes);
        String sum = getResources().getString(R.string.st_sum);
        // Every row here gets the same 30-day text, built as "30 " followed by the day resource.
        String limit_30day =
                "30 "+getResources().getString(R.string.st_day);

        // Index 0 of each array is used twice: once alone, and once followed by a space and the
        // minutes string. Index 1 gets the sum string appended. For example, if getnMin_200()[0]
        // were "200", the third argument would be "200 " plus the minutes string.
        modelArrayList.add(new FrUcellMinSmsModel(
                nUssdUcellMinSms.getnMin_200()[0]+"",
                nUssdUcellMinSms.getnMin_200()[1]+sum,
                nUssdUcellMinSms.getnMin_200()[0]+" "+minutes,
                limit_30day+"",
                minutes+""
        ));

        modelArrayList.add(new FrUcellMinSmsModel(
                nUssdUcellMinSms.getnMin_600()[0]+"",
                nUssdUcellMinSms.getnMin_600()[1]+sum,
                nUssdUcellMinSms.getnMin_600()[0]+" "+minutes,
                limit_30day+"",
                minutes+""
        ));

        modelArrayList.add(new FrUcellMinSmsModel(
                nUssdUcellMinSms.getnMin_1200()[0]+"",
                nUssdUcellMinSms.getnMin_1200()[1]+sum,
                nUssdUcellMinSms.getnMin_1200()[0]+" "+minutes,
                limit_30day+"",
                minutes+""
        ));



        // Replacing the adapter with one over the new list refreshes the rows without a notify
        // call.
        modelAdapter = new FrUcellMinSmsModelAdapter(getActivity(),modelArrayList);
        fr_ucell_minsms_minutes_basic_lv.setAdapter(modelAdapter);
    }

    //Start Fragment back Pressed in Activity
    private void mFragmentBackPeresed() {
        shP.mSetnBackPressed(false);
    }
}
