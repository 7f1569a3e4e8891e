/*
 * Main Uzmobile screen. It shows the registered name and phone, a badge counting news entries from
 * the database, and one tile per section. Each tile replaces this screen in
 * frUzmobileHome1Container with a new Fr_Uzmobile_Basic, using the fragment manager that currently
 * holds this screen. mRetFr puts the section key into the Basic's arguments, and Basic reads it to
 * load the matching section. It writes true through shP.mSetnBackPressed, while Basic and Internet
 * write false. The menu and the prev and next arrows call the host activity. Settings, the
 * operator call and the balance check work as they do in Basic.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile;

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

public class Fr_Uzmobile_Home extends Fragment implements View.OnClickListener {
    private ImageView fr_uzmobile_menu_iv, fr_uzmobile_home_settings_iv, fr_uzmobile_home_operator_iv, fr_uzmobile_home_balance_iv;
    private CircleImageView fr_uzmobile_prev_iv;
    private ImageView fr_uzmobile_next_iv;
    private LinearLayout fr_uzmobile_home_internet_ll, fr_uzmobile_home_ussd_ll, fr_uzmobile_home_tariff_ll, fr_uzmobile_home_service_ll, fr_uzmobile_home_sms_ll;
    /**
     * news_rl opens the news section; news_count_rl is the badge that mNewsCount shows or hides.
     */
    private RelativeLayout fr_uzmobile_home_news_rl, fr_uzmobile_home_news_count_rl;
    private TextView fr_uzmobile_home_news_count_tv;
    private RetMet retMet;
    /**
     * Source of the news list that the badge counts.
     */
    private DB_Helper db_helper;
    private ShP shP;
    private TextView fr_uzmobile_home_user_name_tv, fr_uzmobile_home_user_phone_tv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retMet = new RetMet(getActivity());
        db_helper = new DB_Helper(getActivity());
        shP = new ShP(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr__uzmobile__home, container, false);

        // Views are bound before mSetData and mNewsCount write into them.
        mFindListner(v);
        mFragmentBackPeresed();
        mSetData();
        // The count is worked out again each time the view is created, so coming back to this
        // screen refreshes the badge.
        mNewsCount();

        return v;
    }


    private void mFindListner(View v) {
        fr_uzmobile_home_user_name_tv = v.findViewById(R.id.fr_uzmobile_home_user_name_tv);
        fr_uzmobile_home_user_phone_tv = v.findViewById(R.id.fr_uzmobile_home_user_phone_tv);
        fr_uzmobile_home_news_count_tv = v.findViewById(R.id.fr_uzmobile_home_news_count_tv);
        fr_uzmobile_home_news_count_rl = v.findViewById(R.id.fr_uzmobile_home_news_count_rl);
        fr_uzmobile_menu_iv = v.findViewById(R.id.fr_uzmobile_menu_iv);
        fr_uzmobile_prev_iv = v.findViewById(R.id.fr_uzmobile_prev_iv);
        fr_uzmobile_next_iv = v.findViewById(R.id.fr_uzmobile_next_iv);
        fr_uzmobile_menu_iv.setOnClickListener(this);
        fr_uzmobile_prev_iv.setOnClickListener(this);
        fr_uzmobile_next_iv.setOnClickListener(this);
        fr_uzmobile_home_balance_iv = v.findViewById(R.id.fr_uzmobile_home_balance_iv);
        fr_uzmobile_home_operator_iv = v.findViewById(R.id.fr_uzmobile_home_operator_iv);
        fr_uzmobile_home_balance_iv.setOnClickListener(this);
        fr_uzmobile_home_operator_iv.setOnClickListener(this);
        fr_uzmobile_home_settings_iv = v.findViewById(R.id.fr_uzmobile_home_settings_iv);
        fr_uzmobile_home_settings_iv.setOnClickListener(this);
        fr_uzmobile_home_news_rl = v.findViewById(R.id.fr_uzmobile_home_news_rl);
        fr_uzmobile_home_news_rl.setOnClickListener(this);
        fr_uzmobile_home_internet_ll = v.findViewById(R.id.fr_uzmobile_home_internet_ll);
        fr_uzmobile_home_internet_ll.setOnClickListener(this);
        fr_uzmobile_home_ussd_ll = v.findViewById(R.id.fr_uzmobile_home_ussd_ll);
        fr_uzmobile_home_ussd_ll.setOnClickListener(this);
        fr_uzmobile_home_tariff_ll = v.findViewById(R.id.fr_uzmobile_home_tariff_ll);
        fr_uzmobile_home_tariff_ll.setOnClickListener(this);
        fr_uzmobile_home_service_ll = v.findViewById(R.id.fr_uzmobile_home_service_ll);
        fr_uzmobile_home_service_ll.setOnClickListener(this);
        fr_uzmobile_home_sms_ll = v.findViewById(R.id.fr_uzmobile_home_sms_ll);
        fr_uzmobile_home_sms_ll.setOnClickListener(this);
    }

    private void mSetData() {
        fr_uzmobile_home_user_name_tv.setText(shP.mGetRegName());
        fr_uzmobile_home_user_phone_tv.setText(shP.mGetRegPhone());
    }

    private void mNewsCount() {
        // The query is keyed by the values of shP.mUzmobileIndex() and shP.mGetLang(), so changing
        // either can change which rows are counted.
        JSONArray jsonArray = db_helper.getSeeNews(shP.mUzmobileIndex(), shP.mGetLang());
        // Any entry shows the badge with the count, so three entries show "3". Zero hides it with
        // GONE, so it takes no layout space.
        if (jsonArray.length() > 0) {
            fr_uzmobile_home_news_count_rl.setVisibility(View.VISIBLE);
            // Appending "" turns the int into text, because setText given a bare int treats it as
            // a string resource id.
            fr_uzmobile_home_news_count_tv.setText(jsonArray.length() + "");
        } else {
            fr_uzmobile_home_news_count_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Branches compare the clicked view with the bound fields, the first match wins, and an
        // unmatched view does nothing. The menu and arrow branches cast to Ac_Basic, and the
        // arrows pass changeFr the values 4 and 2.
        if (view == fr_uzmobile_menu_iv) {
            ((Ac_Basic) getActivity()).mOpenDraw();
        } else if (view == fr_uzmobile_prev_iv) {
            ((Ac_Basic) getActivity()).changeFr(4);
        } else if (view == fr_uzmobile_next_iv) {
            ((Ac_Basic) getActivity()).changeFr(2);
        } else if (view == fr_uzmobile_home_internet_ll) {
            // Each tile builds a fresh Basic with its own key, which must equal a string that
            // Basic's mReplaceFragment compares. This one sends "internet", which loads
            // Fr_Uzmobile_Internet.
            retMet.rmReplaceFragment(getFragmentManager(), mRetFr(new Fr_Uzmobile_Basic(), "internet"), R.id.frUzmobileHome1Container);
        } else if (view == fr_uzmobile_home_news_rl) {
            // The news area takes the same route as the tiles, with the key "news".
            retMet.rmReplaceFragment(getFragmentManager(), mRetFr(new Fr_Uzmobile_Basic(), "news"), R.id.frUzmobileHome1Container);
        } else if (view == fr_uzmobile_home_ussd_ll) {
            retMet.rmReplaceFragment(getFragmentManager(), mRetFr(new Fr_Uzmobile_Basic(), "ussd"), R.id.frUzmobileHome1Container);
        } else if (view == fr_uzmobile_home_sms_ll) {
            retMet.rmReplaceFragment(getFragmentManager(), mRetFr(new Fr_Uzmobile_Basic(), "minutes_and_sms"), R.id.frUzmobileHome1Container);
        } else if (view == fr_uzmobile_home_tariff_ll) {
            retMet.rmReplaceFragment(getFragmentManager(), mRetFr(new Fr_Uzmobile_Basic(), "tariff"), R.id.frUzmobileHome1Container);
        } else if (view == fr_uzmobile_home_service_ll) {
            retMet.rmReplaceFragment(getFragmentManager(), mRetFr(new Fr_Uzmobile_Basic(), "service"), R.id.frUzmobileHome1Container);
        } else if (view == fr_uzmobile_home_settings_iv) {
            // Finishing after starting settings takes this activity off the back stack, so
            // pressing back in settings does not return here.
            startActivity(new Intent(getActivity(), Ac_Settings.class));
            getActivity().finish();
        } else if (view == fr_uzmobile_home_operator_iv) {
            // Without CALL_PHONE the tap does nothing, and no permission request is made.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // ACTION_CALL places the call directly instead of opening the dialer, which is why the
            // permission check above is needed.
            Intent i = new Intent(Intent.ACTION_CALL);
            i.setData(Uri.parse("tel:1099"));
            startActivity(i);
        } else if (view == fr_uzmobile_home_balance_iv) {
            // Balance uses a different USSD string from Basic's balance button.
            retMet.rmUSSD("*100*1#");
        }
    }

    /**
     * Sets a new Bundle on the given fragment and returns the same instance, so it must run before
     * the fragment is added. "fr_massage_uzmobile" is the key Basic reads.
     */
    private Fragment mRetFr(Fragment fragment, String s) {
        Bundle bundle = new Bundle();
        bundle.putString("fr_massage_uzmobile", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void mFragmentBackPeresed() {
        // Home and Home1 write true, while Basic and Internet write false, so the flag reflects
        // which kind of screen last created its view.
        shP.mSetnBackPressed(true);
    }
}
