/*
 * Builds the Ucell home page with the stored user name and phone and a badge counting the news
 * entries the database returns. Buttons on the page lead to the detail screens, the neighbouring
 * pages, settings, a call and a balance check. Each section button creates a Fr_Ucell_Basic tagged
 * by mRetFr with a key string. It hands that screen to the manager that holds this home, in
 * frUcellHome1Container, so the detail screen takes this screen's place. Fr_Ucell_Basic reads the
 * key back to choose its inner screen, and its back key puts a new Fr_Ucell_Home into the same
 * container.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell;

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

public class Fr_Ucell_Home extends Fragment implements View.OnClickListener {
    private TextView fr_ucell_home_user_name_tv, fr_ucell_home_user_phone_tv, fr_ucell_home_news_count_tv;
    private RelativeLayout fr_ucell_home_news_count_rl, fr_ucell_home_news_rl;
    private ImageView fr_ucell_home_balance_iv, fr_ucell_home_operator_iv, fr_ucell_home_settings_iv,
            fr_ucell_prev_iv, fr_ucell_menu_iv;
    private CircleImageView fr_ucell_next_iv;
    private LinearLayout fr_ucell_home_internet_ll, fr_ucell_home_ussd_ll, fr_ucell_home_tariff_ll, fr_ucell_home_service_ll,
            fr_ucell_home_sms_ll;
    private ShP shP;
    private RetMet retMet;
    /**
     * Queried only by mNewsCount, once per view creation, so the badge is not refreshed while the
     * view stays up.
     */
    private DB_Helper db_helper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helpers are built before any view exists because mSetData and mNewsCount in
        // onCreateView depend on them.
        db_helper = new DB_Helper(getActivity());
        retMet = new RetMet(getActivity());
        shP = new ShP(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr__ucell__home, container, false);
        // The views must be bound before mSetData and mNewsCount write into them.
        mFindListner(v);
        // Sets shP's back-pressed flag to true on every view creation, including each return from
        // a detail screen. Fr_Ucell_Basic and Fr_Ucell_Internet set it to false.
        mFragmentBackPeresed();
        mSetData();
        mNewsCount();
        return v;
    }

    private void mFindListner(View v) {
        fr_ucell_home_user_name_tv = v.findViewById(R.id.fr_ucell_home_user_name_tv);
        fr_ucell_home_user_phone_tv = v.findViewById(R.id.fr_ucell_home_user_phone_tv);
        fr_ucell_home_news_count_rl = v.findViewById(R.id.fr_ucell_home_news_count_rl);
        fr_ucell_home_news_count_tv = v.findViewById(R.id.fr_ucell_home_news_count_tv);
        fr_ucell_menu_iv = v.findViewById(R.id.fr_ucell_menu_iv);
        fr_ucell_prev_iv = v.findViewById(R.id.fr_ucell_prev_iv);
        fr_ucell_next_iv = v.findViewById(R.id.fr_ucell_next_iv);
        fr_ucell_menu_iv.setOnClickListener(this);
        fr_ucell_prev_iv.setOnClickListener(this);
        fr_ucell_next_iv.setOnClickListener(this);
        fr_ucell_home_balance_iv = v.findViewById(R.id.fr_ucell_home_balance_iv);
        fr_ucell_home_operator_iv = v.findViewById(R.id.fr_ucell_home_operator_iv);
        fr_ucell_home_balance_iv.setOnClickListener(this);
        fr_ucell_home_operator_iv.setOnClickListener(this);
        fr_ucell_home_settings_iv = v.findViewById(R.id.fr_ucell_home_settings_iv);
        fr_ucell_home_settings_iv.setOnClickListener(this);
        fr_ucell_home_news_rl = v.findViewById(R.id.fr_ucell_home_news_rl);
        fr_ucell_home_news_rl.setOnClickListener(this);
        fr_ucell_home_internet_ll = v.findViewById(R.id.fr_ucell_home_internet_ll);
        fr_ucell_home_internet_ll.setOnClickListener(this);
        fr_ucell_home_ussd_ll = v.findViewById(R.id.fr_ucell_home_ussd_ll);
        fr_ucell_home_ussd_ll.setOnClickListener(this);
        fr_ucell_home_tariff_ll = v.findViewById(R.id.fr_ucell_home_tariff_ll);
        fr_ucell_home_tariff_ll.setOnClickListener(this);
        fr_ucell_home_service_ll = v.findViewById(R.id.fr_ucell_home_service_ll);
        fr_ucell_home_service_ll.setOnClickListener(this);
        fr_ucell_home_sms_ll = v.findViewById(R.id.fr_ucell_home_sms_ll);
        fr_ucell_home_sms_ll.setOnClickListener(this);
    }

    private void mSetData() {
        fr_ucell_home_user_name_tv.setText(shP.mGetRegName());
        fr_ucell_home_user_phone_tv.setText(shP.mGetRegPhone());
    }

    private void mNewsCount() {
        // The array comes from db_helper for the index and language kept in shP, and only its
        // length is used here.
        JSONArray jsonArray = db_helper.getSeeNews(shP.mUcellIndex(), shP.mGetLang());
        // An array of 3 entries shows the badge with "3". An empty array hides the badge with
        // GONE, so no "0" badge appears and no space is kept for it.
        if (jsonArray.length() > 0) {
            fr_ucell_home_news_count_rl.setVisibility(View.VISIBLE);
            fr_ucell_home_news_count_tv.setText(String.valueOf(jsonArray.length()));
        } else
            fr_ucell_home_news_count_rl.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the views bound in mFindListner, and the first
        // match wins. Menu, previous and next are passed to Ac_Basic, which the cast requires as
        // host. Previous passes 2 to changeFr and next passes 4.
        if (v == fr_ucell_menu_iv)
            ((Ac_Basic) getActivity()).mOpenDraw();
        else if (v == fr_ucell_prev_iv)
            ((Ac_Basic) getActivity()).changeFr(2);
        else if (v == fr_ucell_next_iv)
            ((Ac_Basic) getActivity()).changeFr(4);
        else if (v == fr_ucell_home_internet_ll)
            retMet.rmReplaceFragment(getFragmentManager(),
                    mRetFr(new Fr_Ucell_Basic(), "internet"),
                    R.id.frUcellHome1Container);
        else if (v == fr_ucell_home_news_rl)
            retMet.rmReplaceFragment(getFragmentManager(),
                    mRetFr(new Fr_Ucell_Basic(), "news"),
                    R.id.frUcellHome1Container);
        else if (v == fr_ucell_home_ussd_ll)
            retMet.rmReplaceFragment(getFragmentManager(),
                    mRetFr(new Fr_Ucell_Basic(), "ussd"),
                    R.id.frUcellHome1Container);
        else if (v == fr_ucell_home_sms_ll)
            retMet.rmReplaceFragment(getFragmentManager(),
                    mRetFr(new Fr_Ucell_Basic(), "minutes_and_sms"),
                    R.id.frUcellHome1Container);
        else if (v == fr_ucell_home_tariff_ll)
            retMet.rmReplaceFragment(getFragmentManager(),
                    mRetFr(new Fr_Ucell_Basic(), "tariff"),
                    R.id.frUcellHome1Container);
        else if (v == fr_ucell_home_service_ll)
            retMet.rmReplaceFragment(getFragmentManager(),
                    mRetFr(new Fr_Ucell_Basic(), "service"),
                    R.id.frUcellHome1Container);
        else if (v == fr_ucell_home_settings_iv) {
            startActivity(new Intent(getActivity(), Ac_Settings.class));
            // The host activity is finished after settings starts, so going back from settings
            // does not land on this page.
            getActivity().finish();
        } else if (v == fr_ucell_home_operator_iv) {
            int permissionCheck = ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CALL_PHONE);
            // Without CALL_PHONE the tap is ignored, and this screen never asks for the
            // permission.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL places the call at once, which needs the permission checked above.
            callIntent.setData(Uri.parse("tel:8123"));
            startActivity(callIntent);
        } else if (v == fr_ucell_home_balance_iv) {
            retMet.rmUSSD("*100#");
        }
    }

    /**
     * Returns the same fragment it was given, with a new Bundle whose "fr_massage_ucell" entry is
     * the key Fr_Ucell_Basic.mReplaceFragment compares against; for example, the SMS row passes
     * "minutes_and_sms". The arguments are set before the fragment reaches the manager.
     */
    private Fragment mRetFr(Fragment fragment, String massage) {
        Bundle b = new Bundle();
        b.putString("fr_massage_ucell", massage);
        fragment.setArguments(b);
        return fragment;
    }

    private void mFragmentBackPeresed() {
        shP.mSetnBackPressed(true);
    }
}
