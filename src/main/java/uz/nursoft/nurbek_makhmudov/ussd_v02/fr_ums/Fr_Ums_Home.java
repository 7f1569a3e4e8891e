/*
 * Acts as the ums home page inside the frUmsHome1Container of Fr_Ums_Home1: it shows the
 * registered name and phone, a slogan chosen by language, a badge with a news count from
 * DB_Helper, and tiles that open category screens. Each tile builds a Fr_Ums_Basic through mRetFr,
 * with a "fr_massage" argument naming the category, and swaps it in for this page. The menu icon
 * and the prev and next arrows call into the Ac_Basic host, and every pause asks that host to
 * fetch news.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums;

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

public class Fr_Ums_Home extends Fragment implements View.OnClickListener {

    /**
     * All three helpers are built from the host activity in onCreate, before onCreateView reads
     * stored values and the news count through them.
     */
    private ShP shP;
    private RetMet retMet;
    private DB_Helper db_helper;
    private ImageView fr_ums_home_operator_iv, fr_ums_home_balance_iv;
    private ImageView fr_ums_home_settings_iv;
    private ImageView fr_ums_menu_iv;
    /**
     * The slogan is shown either as a per-language image or as text; onResume picks which.
     */
    private ImageView ums_shior_desc_iv;
    private TextView ums_shior_desc_tv;
    private TextView fr_ums_home_user_name_tv, fr_ums_home_user_phone_tv;
    private TextView fr_ums_home_news_count_tv;
    private RelativeLayout fr_ums_home_news_count_rl;
    private CircleImageView fr_ums_prev_iv, fr_ums_next_iv;

    private LinearLayout fr_ums_home_internet_ll, fr_ums_home_ussd_ll, fr_ums_home_tariff_ll, fr_ums_home_service_ll, fr_ums_home_sms_ll;
    private RelativeLayout fr_ums_home_news_rl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        db_helper = new DB_Helper(getActivity());
        retMet = new RetMet(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr__ums__home, container, false);
        mFindListner(v);
        mFragmentBackPeresed();
        mSetData();
        // Counted once per view creation, not on resume; a return from Fr_Ums_Basic builds a new
        // Fr_Ums_Home, which counts again.
        mNewsCount();
        return v;
    }

    private void mFindListner(View v) {
        fr_ums_home_user_name_tv = v.findViewById(R.id.fr_ums_home_user_name_tv);
        fr_ums_home_user_phone_tv = v.findViewById(R.id.fr_ums_home_user_phone_tv);
        ums_shior_desc_tv = v.findViewById(R.id.ums_shior_desc_tv);
        fr_ums_home_news_count_rl = v.findViewById(R.id.fr_ums_home_news_count_rl);
        fr_ums_home_news_count_tv = v.findViewById(R.id.fr_ums_home_news_count_tv);
        fr_ums_menu_iv = v.findViewById(R.id.fr_ums_menu_iv);
        ums_shior_desc_iv = v.findViewById(R.id.ums_shior_desc_iv);
        fr_ums_prev_iv = v.findViewById(R.id.fr_ums_prev_iv);
        fr_ums_next_iv = v.findViewById(R.id.fr_ums_next_iv);
        fr_ums_menu_iv.setOnClickListener(this);
        fr_ums_prev_iv.setOnClickListener(this);
        fr_ums_next_iv.setOnClickListener(this);

        fr_ums_home_balance_iv = v.findViewById(R.id.fr_ums_home_balance_iv);
        fr_ums_home_operator_iv = v.findViewById(R.id.fr_ums_home_operator_iv);
        fr_ums_home_balance_iv.setOnClickListener(this);
        fr_ums_home_operator_iv.setOnClickListener(this);
        fr_ums_home_settings_iv = v.findViewById(R.id.fr_ums_home_settings_iv);
        fr_ums_home_settings_iv.setOnClickListener(this);
        fr_ums_home_news_rl = v.findViewById(R.id.fr_ums_home_news_rl);
        fr_ums_home_news_rl.setOnClickListener(this);
        fr_ums_home_internet_ll = v.findViewById(R.id.fr_ums_home_internet_ll);
        fr_ums_home_internet_ll.setOnClickListener(this);
        fr_ums_home_ussd_ll = v.findViewById(R.id.fr_ums_home_ussd_ll);
        fr_ums_home_ussd_ll.setOnClickListener(this);
        fr_ums_home_tariff_ll = v.findViewById(R.id.fr_ums_home_tariff_ll);
        fr_ums_home_tariff_ll.setOnClickListener(this);
        fr_ums_home_service_ll = v.findViewById(R.id.fr_ums_home_service_ll);
        fr_ums_home_service_ll.setOnClickListener(this);
        fr_ums_home_sms_ll = v.findViewById(R.id.fr_ums_home_sms_ll);
        fr_ums_home_sms_ll.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume so a language changed in settings shows when the page returns; uz
        // and ru show an image, en shows the text, and any other value leaves both views as they
        // were.
        if (shP.mGetLang().equals("uz")) {
            ums_shior_desc_iv.setVisibility(View.VISIBLE);
            ums_shior_desc_tv.setVisibility(View.GONE);
            ums_shior_desc_iv.setImageResource(R.drawable.ums_desc_uz);

        } else if (shP.mGetLang().equals("ru")) {
            ums_shior_desc_iv.setVisibility(View.VISIBLE);
            ums_shior_desc_tv.setVisibility(View.GONE);
            ums_shior_desc_iv.setImageResource(R.drawable.ums_desc_ru);

        } else if (shP.mGetLang().equals("en")) {
            ums_shior_desc_tv.setVisibility(View.VISIBLE);
            ums_shior_desc_iv.setVisibility(View.GONE);
        }
    }

    private void mSetData() {
        fr_ums_home_user_name_tv.setText(shP.mGetRegName());
        fr_ums_home_user_phone_tv.setText(shP.mGetRegPhone());
    }

    private void mNewsCount() {
        // Asks DB_Helper for entries matching the current ums index and language; three entries
        // show the badge with "3", none hide it.
        JSONArray jsonArray = db_helper.getSeeNews(shP.mUmsIndex(), shP.mGetLang());
        if (jsonArray.length() > 0) {
            fr_ums_home_news_count_rl.setVisibility(View.VISIBLE);
            fr_ums_home_news_count_tv.setText(jsonArray.length() + "");
        } else {
            fr_ums_home_news_count_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch needs the host to be Ac_Basic, or the cast throws.
        if (v == fr_ums_menu_iv) {
            ((Ac_Basic) getActivity()).mOpenDraw();
        } else if (v == fr_ums_prev_iv) {
            ((Ac_Basic) getActivity()).changeFr(1);
        } else if (v == fr_ums_next_iv) {
            ((Ac_Basic) getActivity()).changeFr(3);
        } else if (v == fr_ums_home_internet_ll) {
            // Each tile replaces this page, in the manager that holds it, with a Fr_Ums_Basic
            // carrying its category; the strings must equal those Fr_Ums_Basic.mReplaceFragment
            // compares, or its container stays empty.
            retMet.rmReplaceFragment(getFragmentManager(), mRetFr(new Fr_Ums_Basic(), "internet"), R.id.frUmsHome1Container);
        } else if (v == fr_ums_home_news_rl) {
            retMet.rmReplaceFragment(getFragmentManager(), mRetFr(new Fr_Ums_Basic(), "news"), R.id.frUmsHome1Container);
        } else if (v == fr_ums_home_ussd_ll) {
            retMet.rmReplaceFragment(getFragmentManager(), mRetFr(new Fr_Ums_Basic(), "ussd"), R.id.frUmsHome1Container);
        } else if (v == fr_ums_home_sms_ll) {
            retMet.rmReplaceFragment(getFragmentManager(), mRetFr(new Fr_Ums_Basic(), "minutes_and_sms"), R.id.frUmsHome1Container);
        } else if (v == fr_ums_home_tariff_ll) {
            retMet.rmReplaceFragment(getFragmentManager(), mRetFr(new Fr_Ums_Basic(), "tariff"), R.id.frUmsHome1Container);
        } else if (v == fr_ums_home_service_ll) {
            retMet.rmReplaceFragment(getFragmentManager(), mRetFr(new Fr_Ums_Basic(), "service"), R.id.frUmsHome1Container);
        } else if (v == fr_ums_home_settings_iv) {
            startActivity(new Intent(getActivity(), Ac_Settings.class));
            // Finishing the host means leaving settings does not return here.
            getActivity().finish();
        } else if (v == fr_ums_home_operator_iv) {
            // Without the CALL_PHONE grant the tap does nothing and no request is made.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:0890"));
            startActivity(callIntent);
        } else if (v == fr_ums_home_balance_iv) {
            // The balance check goes through RetMet.rmUSSD with a fixed code.
            retMet.rmUSSD("*100#");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when a tile swaps this page out.
        mFrGetNews();

    }

    private void mFrGetNews() {
        ((Ac_Basic) getActivity()).mGetNeedNewsFromServerById();
    }

    /**
     * Puts the category under "fr_massage", the key Fr_Ums_Basic reads, and returns the same
     * fragment so it can be passed straight to the swap.
     */
    private Fragment mRetFr(Fragment fr, String str) {
        Bundle bundle = new Bundle();
        bundle.putString("fr_massage", str);
        fr.setArguments(bundle);
        return fr;
    }

    /**
     * Stores true, where Fr_Ums_Basic and Fr_Ums_Internet store false.
     */
    private void mFragmentBackPeresed() {
        shP.mSetnBackPressed(true);
    }
}
