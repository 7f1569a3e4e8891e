/*
 * Shows the home screen with the registered user's name and phone, a badge counting unseen news
 * rows, and tiles that each open Fr_Beeline_Basic with a message naming its child screen. onCreate
 * builds the ShP, DB_Helper and RetMet helpers. onCreateView then uses them to bind views, set the
 * back-press flag to true, and fill the labels and badge. Each tile passes a new Fr_Beeline_Basic,
 * tagged by mRetFr, into frBeelineHome1Container, and on back Fr_Beeline_Basic puts a new
 * Fr_Beeline_Home there. The menu and arrow buttons call methods on Ac_Basic, so this fragment has
 * to be hosted by that activity.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;

import uz.nursoft.nurbek_makhmudov.ussd_v02.Ac_Basic;
import uz.nursoft.nurbek_makhmudov.ussd_v02.Ac_Settings;
import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.database.DB_Helper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

public class Fr_Beeline_Home extends Fragment implements View.OnClickListener {

    private TextView                    fr_beeline_home_user_name_tv,       fr_beeline_home_user_phone_tv, fr_beeline_home_news_count_tv;
    private ImageView
            fr_belline_home_balance_iv,     fr_belline_home_operator_iv,
            fr_belline_home_settings_iv,
            fr_belline_menu_iv;

    private RelativeLayout              fr_belline_home_news_rl, fr_beeline_home_news_count_rl;

    private LinearLayout
            fr_belline_home_internet_ll,    fr_belline_home_ussd_ll,
            fr_belline_home_sms_ll,         fr_belline_home_tariff_ll,      fr_belline_home_service_ll;

    private CircleImageView fr_belline_next_iv, fr_belline_prev_iv;

    private RetMet      retMet;
    private ShP         shP;
    /**
     * Read only by mNewsCount; each getSeeNews call opens and closes the database.
     */
    private DB_Helper   db_helper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP         = new ShP(getActivity());
        db_helper   = new DB_Helper(getActivity());
        retMet      = new RetMet(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v              = inflater.inflate(R.layout.fr__belline__home , container, false);

        // Views must be bound before mSetData and mNewsCount write to them.
        mFindListner        (v);
        mFragmentBackPeresed();

        mSetData            ();
        // The badge is worked out each time the view is built, so changes to news_see appear when
        // a new Fr_Beeline_Home is shown, for example after back from Fr_Beeline_Basic.
        mNewsCount          ();
        return v;
    }


    private void mFindListner(View v) {
        fr_beeline_home_user_name_tv            = v.findViewById(R.id.fr_beeline_home_user_name_tv);
        fr_beeline_home_user_phone_tv           = v.findViewById(R.id.fr_beeline_home_user_phone_tv);

        fr_beeline_home_news_count_rl           = v.findViewById(R.id.fr_beeline_home_news_count_rl);
        fr_beeline_home_news_count_tv           = v.findViewById(R.id.fr_beeline_home_news_count_tv);

        fr_belline_menu_iv                      = v.findViewById(R.id.fr_belline_menu_iv);

        fr_belline_prev_iv                      = v.findViewById(R.id.fr_belline_prev_iv);
        fr_belline_next_iv                      = v.findViewById(R.id.fr_belline_next_iv);

        fr_belline_menu_iv.setOnClickListener   (this);

        fr_belline_prev_iv.setOnClickListener   (this);
        fr_belline_next_iv.setOnClickListener   (this);

        fr_belline_home_balance_iv              = v.findViewById(R.id.fr_belline_home_balance_iv);
        fr_belline_home_operator_iv             = v.findViewById(R.id.fr_belline_home_operator_iv);

        fr_belline_home_balance_iv.setOnClickListener(this);
        fr_belline_home_operator_iv.setOnClickListener(this);

        fr_belline_home_settings_iv             = v.findViewById(R.id.fr_belline_home_settings_iv);
        fr_belline_home_settings_iv.setOnClickListener(this);

        fr_belline_home_news_rl                 = v.findViewById(R.id.fr_belline_home_news_rl);
        fr_belline_home_news_rl.setOnClickListener(this);

        fr_belline_home_internet_ll             = v.findViewById(R.id.fr_belline_home_internet_ll);
        fr_belline_home_internet_ll.setOnClickListener(this);

        fr_belline_home_ussd_ll                 = v.findViewById(R.id.fr_belline_home_ussd_ll);
        fr_belline_home_ussd_ll.setOnClickListener(this);

        fr_belline_home_tariff_ll               = v.findViewById(R.id.fr_belline_home_tariff_ll);
        fr_belline_home_tariff_ll.setOnClickListener(this);

        fr_belline_home_service_ll              = v.findViewById(R.id.fr_belline_home_service_ll);
        fr_belline_home_service_ll.setOnClickListener(this);

        fr_belline_home_sms_ll                  = v.findViewById(R.id.fr_belline_home_sms_ll);
        fr_belline_home_sms_ll.setOnClickListener(this);

    }

    private void mSetData() {
        fr_beeline_home_user_name_tv.setText    (shP.mGetRegName());
        fr_beeline_home_user_phone_tv.setText   (shP.mGetRegPhone());
    }

    private void mNewsCount() {
        // Uses shP.mBeelineIndex() as the company value and shP.mGetLang() as the language, so
        // these must equal the strings stored by mInsertNews for rows to be counted. Example:
        // three matching rows with news_see "0" show a badge of 3, and none hides it.
        JSONArray   array   = db_helper.getSeeNews(shP.mBeelineIndex(), shP.mGetLang());

        if (array.length() > 0) {
            fr_beeline_home_news_count_rl.setVisibility(View.VISIBLE);
            // Adding the int to "" makes a String; an int passed alone to setText would be taken
            // as a string resource id.
            fr_beeline_home_news_count_tv.setText("" + array.length());
        } else {
            // GONE also frees the badge's layout space, unlike INVISIBLE.
            fr_beeline_home_news_count_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Finds the tapped view by identity; the Ac_Basic casts throw ClassCastException if
        // another activity hosts this fragment.
        if (v == fr_belline_menu_iv) {
            ((Ac_Basic)getActivity()).mOpenDraw();
        } else if (v == fr_belline_prev_iv) {
            ((Ac_Basic)getActivity()).changeFr(3);
        } else if (v == fr_belline_next_iv) {
            ((Ac_Basic)getActivity()).changeFr(1);
        } else if (v == fr_belline_home_internet_ll) {
            // Every tile follows the same pattern. The message must exactly match a string that
            // Fr_Beeline_Basic.mReplaceFragment checks, or that screen opens with an empty child
            // container.
            retMet.rmReplaceFragment
                    (
                            getFragmentManager(),
                            mRetFr(new Fr_Beeline_Basic(), "internet"),
                            R.id.frBeelineHome1Container
                    );
        } else if (v == fr_belline_home_news_rl) {
            retMet.rmReplaceFragment
                    (
                            getFragmentManager(),
                            mRetFr(new Fr_Beeline_Basic(), "news"),
                            R.id.frBeelineHome1Container
                    );
        } else if (v == fr_belline_home_ussd_ll) {
            retMet.rmReplaceFragment
                    (
                            getFragmentManager(),
                            mRetFr(new Fr_Beeline_Basic(), "ussd"),
                            R.id.frBeelineHome1Container
                    );
        } else if (v == fr_belline_home_sms_ll) {
            retMet.rmReplaceFragment
                    (
                            getFragmentManager(),
                            mRetFr(new Fr_Beeline_Basic(), "minutes_and_sms"),
                            R.id.frBeelineHome1Container
                    );
        } else if (v == fr_belline_home_tariff_ll) {
            retMet.rmReplaceFragment
                    (
                            getFragmentManager(),
                            mRetFr(new Fr_Beeline_Basic(), "tariff"),
                            R.id.frBeelineHome1Container
                    );
        } else if (v == fr_belline_home_service_ll) {
            retMet.rmReplaceFragment
                    (
                            getFragmentManager(),
                            mRetFr(new Fr_Beeline_Basic(), "service"),
                            R.id.frBeelineHome1Container
                    );
        } else if (v == fr_belline_home_settings_iv) {
            // Finishing the host after starting Ac_Settings means leaving settings does not return
            // to this activity instance.
            startActivity(new Intent(getActivity(), Ac_Settings.class));
            getActivity().finish();
        } else if (v == fr_belline_home_operator_iv) {

            // Same rule as in Fr_Beeline_Basic: without CALL_PHONE the tap is ignored and no
            // permission is requested.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:0611"));
            startActivity(callIntent);
        } else if (v == fr_belline_home_balance_iv) {
            // Sends the same code string that Fr_Beeline_Basic's balance button uses.
            retMet.rmUSSD("*102#");
        }
    }

    /**
     * Gives the fragment a new Bundle with the message under "fr_massage_beeline", the key
     * Fr_Beeline_Basic reads. Arguments must be set before the fragment is added, which holds
     * because callers pass the result to rmReplaceFragment only after this returns.
     */
    private Fragment mRetFr(Fragment fr, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("fr_massage_beeline", msg);
        fr.setArguments(bundle);
        return fr;
    }

    private void mFragmentBackPeresed() {
        // Stores true each time this view is built, the counterpart of the false that
        // Fr_Beeline_Basic stores.
        shP.mSetnBackPressed(true);
    }
}
