/*
 * Lists SMS packages and lets the user start one by USSD. onResume builds eleven rows in a fixed
 * order from Ussd_Uzmobile_Sms getters and string resources. A row tap opens a dialog whose
 * activation button sends the USSD code at the same index in getnSmsUssd(). That one row index
 * ties together the list order, the description rule in the listener and the code array. When this
 * fragment is being removed, onDetach shows a new Fr_Uzmobile_Home.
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
 * Fragment of Uzmobile SMS
 */
public class Fr_Uzmobile_SMS extends Fragment{
    /**
     * It is replaced on each onResume.
     */
    private FrUzmobileSmsModelAdapter modelAdapter;
    private ShP shP;
    private RetMet retMet;
    private Ussd_Uzmobile_Sms ussdUzmobileSms;
    private ListView fr_uzmobile_sms_basic_lv;
    /**
     * Replaced on each onResume. Its positions 0 to 10 must line up with getnSmsUssd(), because
     * the listener indexes both with the same i.
     */
    private ArrayList<FrUzmobileSmsModel> modelArrayList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        // One instance supplies both the figures shown in the rows and the codes sent on
        // activation.
        ussdUzmobileSms = new Ussd_Uzmobile_Sms();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__uzmobile__sm, container, false);

        mFindListner(view);
        mFragmentBackPeresed();

        return view;
    }



    /**
     * @Listner create mListner
     */
    private void mFindListner(View v){
        fr_uzmobile_sms_basic_lv = v.findViewById(R.id.fr_uzmobile_sms_basic_lv);
        fr_uzmobile_sms_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                FrUzmobileSmsModel model = modelArrayList.get(i);
                String daily_desc = getActivity().getResources().getString(R.string.daily_desc);
                String price_smses = getActivity().getResources().getString(R.string.xalqaro_sms);
                // Picks extra text by row position: rows 0 to 3 get none, rows 4 and 5 get
                // daily_desc, and rows 6 and up get price_smses. For example, i = 5 fails i<4 and
                // passes i<6, so it gets daily_desc; i = 7 fails both and gets price_smses. These
                // bounds match the monthly, daily and international groups built in
                // mAddModelDataToList.
                String descriptions = i<4?"":i<6?""+ daily_desc:""+ price_smses;

                // The last argument is the row's USSD code, then a blank line, then the
                // description chosen above, which may be empty.
                retMet.rmAlertDialogInternet(model.getnPack1()+" ",
                        model.getnMinutesPrice()+"",
                        model.getnMinutesVolume()+"",
                        model.getnMinutesValidity()+"",
                        ussdUzmobileSms.getnSmsUssd()[i]+"\n\n"+descriptions)
                        .setPositiveButton(getResources().getString(R.string.ss_activation),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int j) {
                                        // i is final so this later callback still sends the code
                                        // of the row that was tapped, not of a later one.
                                        retMet.rmUSSD(ussdUzmobileSms.getnSmsUssd()[i]);
                                    }
                                })
                        .setNegativeButton(getResources().getString(R.string.ss_back),null)
                        .create()
                        .show();
            }
        });
    }


    /**
     * @LiiStner create mOnResume
     */
    @Override
    public void onResume() {
        super.onResume();
                    /**
         * Method SELECT MODEL DATA
         */
        mAddModelDataToList();
    }


    /**
     * @This Method SELECT MODEL DATA
     */
    private void mAddModelDataToList(){
        modelArrayList = new ArrayList<>();
        // Read again on each resume, so the rows use whatever these resources hold at that moment.
        String str_currency = getResources().getString(R.string.st_sum);
        String str_sms =  getResources().getString(R.string.ums_min_sms_smss);
        String day = getResources().getString(R.string.st_day);
        String smsDaily = getResources().getString(R.string.daily);

        // Validity labels: days30 goes on the monthly and international rows, days1 on the daily
        // rows. If st_day held "days", the first would read "30 days".
        final String days30 = "30 "+day;
        final String days1 = "1 "+day;

            /*SMSes*/
        modelArrayList.add(new FrUzmobileSmsModel(ussdUzmobileSms.getnSms_10()[0]+" "+str_sms,ussdUzmobileSms.getnSms_10()[1]+str_currency,ussdUzmobileSms.getnSms_10()[0]+" "+str_sms,days30+"",""));
        modelArrayList.add(new FrUzmobileSmsModel(ussdUzmobileSms.getnSms_50()[0]+" "+str_sms,ussdUzmobileSms.getnSms_50()[1]+str_currency,ussdUzmobileSms.getnSms_50()[0]+" "+str_sms,days30+"",""));
        modelArrayList.add(new FrUzmobileSmsModel(ussdUzmobileSms.getnSms_200()[0]+" "+str_sms,ussdUzmobileSms.getnSms_200()[1]+str_currency,ussdUzmobileSms.getnSms_200()[0]+" "+str_sms,days30+"",""));
        modelArrayList.add(new FrUzmobileSmsModel(ussdUzmobileSms.getnSms_500()[0]+" "+str_sms,ussdUzmobileSms.getnSms_500()[1]+str_currency,ussdUzmobileSms.getnSms_500()[0]+" "+str_sms,days30+"",""));
            /*Kunlik SMSes*/
        modelArrayList.add(new FrUzmobileSmsModel(ussdUzmobileSms.getSmsDaily_50()[0]+" "+str_sms+smsDaily,ussdUzmobileSms.getSmsDaily_50()[1]+str_currency,ussdUzmobileSms.getSmsDaily_50()[0]+" "+str_sms+smsDaily,days1+"",""));
        modelArrayList.add(new FrUzmobileSmsModel(ussdUzmobileSms.getSmsDaily_100()[0]+" "+str_sms+smsDaily,ussdUzmobileSms.getSmsDaily_100()[1]+str_currency,ussdUzmobileSms.getSmsDaily_100()[0]+" "+str_sms+smsDaily,days1+"",""));
            /*International SMSes*/
        modelArrayList.add(new FrUzmobileSmsModel(ussdUzmobileSms.getMs10MnSMS()[0]+" MN SMS",ussdUzmobileSms.getMs10MnSMS()[1]+str_currency,ussdUzmobileSms.getMs10MnSMS()[0]+" MN SMS",days30+"",""));
        modelArrayList.add(new FrUzmobileSmsModel(ussdUzmobileSms.getMs20MnSMS()[0]+" MN SMS",ussdUzmobileSms.getMs20MnSMS()[1]+str_currency,ussdUzmobileSms.getMs20MnSMS()[0]+" MN SMS",days30+"",""));
        modelArrayList.add(new FrUzmobileSmsModel(ussdUzmobileSms.getMs30MnSMS()[0]+" MN SMS",ussdUzmobileSms.getMs30MnSMS()[1]+str_currency,ussdUzmobileSms.getMs30MnSMS()[0]+" MN SMS",days30+"",""));
        modelArrayList.add(new FrUzmobileSmsModel(ussdUzmobileSms.getMs40MnSMS()[0]+" MN SMS",ussdUzmobileSms.getMs40MnSMS()[1]+str_currency,ussdUzmobileSms.getMs40MnSMS()[0]+" MN SMS",days30+"",""));
        modelArrayList.add(new FrUzmobileSmsModel(ussdUzmobileSms.getMs50MnSMS()[0]+" MN SMS",ussdUzmobileSms.getMs50MnSMS()[1]+str_currency,ussdUzmobileSms.getMs50MnSMS()[0]+" MN SMS",days30+"",""));

        modelAdapter = new FrUzmobileSmsModelAdapter(getActivity(),modelArrayList);
        fr_uzmobile_sms_basic_lv.setAdapter(modelAdapter);
    }

    /**
     * @Method create method mFragmentBackPeresed
     */
    private void mFragmentBackPeresed(){
        // Runs each time the view is created, so coming back to this screen passes false to
        // shP.mSetnBackPressed again.
        shP.mSetnBackPressed(false);
    }



    /**
     * @Method return home fragment
     */
    @Override
    public void onDetach(){
        super.onDetach();
        // Only a pop of this screen itself brings the home back, not the teardown of the
        // activity or of the screen that holds it.
        if (!isRemoving()) {
            return;
        }
        // Leaving this fragment puts a new Home fragment into the activity's container.
        RetMet.rmReplaceFragment(getActivity().getSupportFragmentManager(),
                new Fr_Uzmobile_Home(),R.id.ac_basic_fr_container_rl);
    }
}
