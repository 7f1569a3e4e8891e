/*
 * Lists six Beeline SMS packages whose amounts and prices come from Ussd_Beeline_Sms, and on a tap
 * shows a package dialog whose Activation button dials that row's USSD code. onCreate makes the
 * helpers, onCreateView finds the ListView and attaches the click handler, and onResume rebuilds
 * the rows with localized words. Row order is the only link between a list position and its code:
 * the handler indexes modelArrayList and getnSmsUssd() with the same position, so reordering rows
 * without reordering that array would dial the wrong package. Removing the screen brings back the
 * Beeline home screen.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.beeline.FrBeelineSmsModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.beeline.FrBeelineSmsModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline.Ussd_Beeline_Sms;

public class Fr_Beeline_SMS extends Fragment {
    private FrBeelineSmsModelAdapter modelAdapter;
    private ArrayList<FrBeelineSmsModel> modelArrayList;
    private ShP shP;
    private RetMet retMet;

    private ListView fr_beeline_sms_basic_lv;
    private Ussd_Beeline_Sms ussdBeelineSms;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        // Holds the package data arrays and the USSD codes used both to build rows and to dial.
        ussdBeelineSms = new Ussd_Beeline_Sms();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fr__beeline__sms, container, false);
        mFindListner(rootView);
        mFragmentBackPeresed();
        return rootView;
    }

    private void mFindListner(View rootView) {
        fr_beeline_sms_basic_lv = rootView.findViewById(R.id.fr_beeline_sms_basic_lv);
        fr_beeline_sms_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so the dialog's button listener below can still read it after
                // this method returns.
                FrBeelineSmsModel sms_model = modelArrayList.get(position);
                String none = getResources().getString(R.string.nonDesc);
                String nPack1 = sms_model.getnPack1();
                // Only the sixth row, index 5, the NonStop250 package, keeps the nonDesc note; a
                // tap on row 0, for example, sets none to an empty string, so the dialog text is
                // just the code followed by two newlines.
                if (position == 5) {
                    none = none + "";
                } else {
                    none = "";
                }

                // Arguments are the pack name, price, volume, validity and the code text; the
                // builder is returned so buttons can be chained before show.
                retMet.rmAlertDialogInternet(
                        nPack1 + " ",
                        sms_model.getnMinutesPrice() + "",
                        sms_model.getnMinutesVolume() + "",
                        sms_model.getnMinutesValidity() + "",
                        ussdBeelineSms.getnSmsUssd()[position] + "\n\n" + none)
                        .setPositiveButton(getResources().getString(R.string.ss_activation), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dials the same code that the dialog displayed for this row.
                                retMet.rmUSSD(ussdBeelineSms.getnSmsUssd()[position]);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.ss_back), null).create().show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mAddModelDataToList();
    }

    private void mAddModelDataToList() {
        modelArrayList = new ArrayList<>();
        // stringlarni olish
        String st_sum = getResources().getString(R.string.st_sum);
        String sms = getResources().getString(R.string.ums_min_sms_smss);
        String day = getResources().getString(R.string.st_day);

        String nonStop = getResources().getString(R.string.non_stop);
        String daily = getResources().getString(R.string.daily);

        // Rows 0 to 2 use the 30-day validity and rows 3 to 5 the one-day validity.
        String nDay30 = "30 " + day;
        String nDay1 = "1 " + day;


        // In each data array element 0 is joined with a space and the SMS word to form the title
        // and volume, and element 1 with the st_sum string to form the price; the last argument is
        // empty in every row.
        modelArrayList.add(new FrBeelineSmsModel(
                ussdBeelineSms.getnSms_100()[0] + " " + sms
                , ussdBeelineSms.getnSms_100()[1] + st_sum
                , ussdBeelineSms.getnSms_100()[0] + " " + sms
                , nDay30 + ""
                , ""));

        modelArrayList.add(new FrBeelineSmsModel(
                ussdBeelineSms.getnSms_500()[0] + " " + sms
                , ussdBeelineSms.getnSms_500()[1] + st_sum
                , ussdBeelineSms.getnSms_500()[0] + " " + sms
                , nDay30 + ""
                , ""));

        modelArrayList.add(new FrBeelineSmsModel(
                ussdBeelineSms.getnSms_1000()[0] + " " + sms
                , ussdBeelineSms.getnSms_1000()[1] + st_sum
                , ussdBeelineSms.getnSms_1000()[0] + " " + sms
                , nDay30 + ""
                , ""));

        // The two daily packs add the daily word after the SMS word, and the last row adds the
        // non-stop word instead.
        modelArrayList.add(new FrBeelineSmsModel(
                ussdBeelineSms.getSmsKun20()[0] + " " + sms + daily
                , ussdBeelineSms.getSmsKun20()[1] + st_sum
                , ussdBeelineSms.getSmsKun20()[0] + " " + sms + daily
                , nDay1 + ""
                , ""));

        modelArrayList.add(new FrBeelineSmsModel(
                ussdBeelineSms.getSmsKun50()[0] + " " + sms + daily
                , ussdBeelineSms.getSmsKun50()[1] + st_sum
                , ussdBeelineSms.getSmsKun50()[0] + " " + sms + daily
                , nDay1 + ""
                , ""));

        modelArrayList.add(new FrBeelineSmsModel(
                ussdBeelineSms.getNonStop250()[0] + " " + sms + nonStop
                , ussdBeelineSms.getNonStop250()[1] + st_sum
                , ussdBeelineSms.getNonStop250()[0] + " " + sms + nonStop
                , nDay1 + ""
                , ""));

        // A new adapter over the fresh list replaces the old one on each resume.
        modelAdapter = new FrBeelineSmsModelAdapter(getActivity(), modelArrayList);
        fr_beeline_sms_basic_lv.setAdapter(modelAdapter);
    }

    /**
     * Runs on every onCreateView, so the ShP flag is set to false each time this view is built.
     */
    private void mFragmentBackPeresed() {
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
        RetMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Beeline_Home(), R.id.ac_basic_fr_container_rl);
    }
}
