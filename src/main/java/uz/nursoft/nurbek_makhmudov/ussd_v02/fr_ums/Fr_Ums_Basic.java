/*
 * Shows one ums category screen: a header with the registered name and phone plus four icons, and
 * a child container filled with the screen named by the "fr_massage" argument that Fr_Ums_Home
 * sets. onCreateView finds the views, stores false in the ShP back flag, takes over the back key,
 * picks the child screen and fills the header, in that order. The back key swaps a new Fr_Ums_Home
 * into the container this screen sits in.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import uz.nursoft.nurbek_makhmudov.ussd_v02.Ac_Basic;
import uz.nursoft.nurbek_makhmudov.ussd_v02.Ac_Settings;
import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

public class Fr_Ums_Basic extends Fragment implements View.OnClickListener {

    /**
     * Built from the host activity in onCreate, so both exist before onCreateView uses them; ShP
     * gives the stored name and phone and keeps the back flag, RetMet does fragment swaps and USSD
     * requests.
     */
    private ShP shP;
    private RetMet retMet;
    private ImageView fr_ums_basic_operator_iv, fr_ums_basic_balance_iv;
    private ImageView fr_ums_basic_menu_iv, fr_ums_basic_settings_iv;
    private TextView fr_ums_basic_user_name_tv, fr_ums_basic_user_phone_tv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ums__basic, container, false);
        // Must run before mSetData, which writes into the text views found here.
        mFindListner(view);
        mFragmentBackPeresed();
        back(view);
        mReplaceFragment();
        mSetData();
        return view;
    }

    private void mFindListner(View v) {
        fr_ums_basic_user_name_tv = v.findViewById(R.id.fr_ums_basic_user_name_tv);
        fr_ums_basic_user_phone_tv = v.findViewById(R.id.fr_ums_basic_user_phone_tv);
        fr_ums_basic_balance_iv = v.findViewById(R.id.fr_ums_basic_balance_iv);
        fr_ums_basic_balance_iv.setOnClickListener(this);
        fr_ums_basic_operator_iv = v.findViewById(R.id.fr_ums_basic_operator_iv);
        fr_ums_basic_operator_iv.setOnClickListener(this);
        fr_ums_basic_settings_iv = v.findViewById(R.id.fr_ums_basic_settings_iv);
        fr_ums_basic_settings_iv.setOnClickListener(this);
        fr_ums_basic_menu_iv = v.findViewById(R.id.fr_ums_basic_menu_iv);
        fr_ums_basic_menu_iv.setOnClickListener(this);
    }

    private void mSetData() {
        fr_ums_basic_user_name_tv.setText(shP.mGetRegName());
        fr_ums_basic_user_phone_tv.setText(shP.mGetRegPhone());
    }

    private void mReplaceFragment() {
        // A missing key gives an empty string and no swap; for "tariff" a new Fr_Ums_Tariff goes
        // into fr_ums_basic_container_fl through the child manager, so it lives inside this
        // screen.
        String str = getArguments().getString("fr_massage", "");
        // Any value not matched below leaves the child container as the layout defines it.
        if (!str.equals("")) {
            if (str.equals("internet")) {
                retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Ums_Internet(), R.id.fr_ums_basic_container_fl);
            } else if (str.equals("news")) {
                retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Ums_News(), R.id.fr_ums_basic_container_fl);
            } else if (str.equals("ussd")) {
                retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Ums_USSD(), R.id.fr_ums_basic_container_fl);
            } else if (str.equals("minutes_and_sms")) {
                retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Ums_MinSMS(), R.id.fr_ums_basic_container_fl);
            } else if (str.equals("tariff")) {
                retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Ums_Tariff(), R.id.fr_ums_basic_container_fl);
            } else if (str.equals("service")) {
                retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Ums_Service(), R.id.fr_ums_basic_container_fl);
            }
        }
    }

    private void mFragmentBackPeresed() {
        // Fr_Ums_Home and Fr_Ums_Home1 store true here instead, so the flag reads false while this
        // screen is built.
        shP.mSetnBackPressed(false);
    }

    private void back(View v) {
        // The key listener only gets keys while the view has focus, so the root is made focusable
        // in touch mode and asks for focus.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only the release does the swap and returns true, which consumes it before
                    // the activity's own back handling sees it; the press returns false.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // getFragmentManager is the manager holding this screen, so Fr_Ums_Home
                        // takes its place in frUmsHome1Container, where Fr_Ums_Home opened it.
                        retMet.rmReplaceFragment(getFragmentManager(), new Fr_Ums_Home(), R.id.frUmsHome1Container);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against fields set in mFindListner; the drawer call needs
        // an Ac_Basic host or the cast throws.
        if (v == fr_ums_basic_menu_iv) {
            ((Ac_Basic) getActivity()).mOpenDraw();
        } else if (v == fr_ums_basic_settings_iv) {
            startActivity(new Intent(getActivity(), Ac_Settings.class));
            // Finishing the host means leaving settings does not come back to this screen.
            getActivity().finish();
        } else if (v == fr_ums_basic_operator_iv) {
            // Without the CALL_PHONE grant the tap does nothing, and no request is made here.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:0890"));
            startActivity(callIntent);
        } else if (v == fr_ums_basic_balance_iv) {
            retMet.rmUSSD("*100#");
        }
    }
}
