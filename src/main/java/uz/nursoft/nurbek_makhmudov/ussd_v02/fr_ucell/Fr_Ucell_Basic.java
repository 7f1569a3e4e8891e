/*
 * Shows the stored user name and phone above a container, and fills that container with one Ucell
 * screen chosen by the "fr_massage_ucell" argument that Fr_Ucell_Home.mRetFr sets. The inner
 * screen is added through this fragment's child manager, so it lives and ends with this one. While
 * this screen is built it sets shP's back-pressed flag to false. A release of the back key on the
 * root view swaps this screen for a new Fr_Ucell_Home. The menu, settings, call and balance
 * buttons behave as they do on Fr_Ucell_Home.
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

public class Fr_Ucell_Basic extends Fragment implements View.OnClickListener {
    private TextView fr_ucell_basic_user_name_tv, fr_ucell_basic_user_phone_tv;
    private ImageView fr_ucell_basic_menu_iv, fr_ucell_basic_operator_iv, fr_ucell_basic_balance_iv,
            fr_ucell_basic_settings_iv;
    /**
     * Created in onCreate from the host activity, before any view exists. onCreateView reads the
     * stored name and phone from it and sets the back-pressed flag through it.
     */
    private ShP shP;
    /**
     * Created in onCreate. It carries out the inner-screen placement, the back-key swap and the
     * USSD request.
     */
    private RetMet retMet;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mFindListner must run before mSetData, which writes into the views it looks up.
        View v = inflater.inflate(R.layout.fr__ucell__basic, container, false);
        mFindListner(v);
        mFragmentBackPeresed();
        back(v);
        mReplaceFragment();
        mSetData();
        return v;
    }

    private void mFindListner(View v) {
        fr_ucell_basic_user_name_tv = v.findViewById(R.id.fr_ucell_basic_user_name_tv);
        fr_ucell_basic_user_phone_tv = v.findViewById(R.id.fr_ucell_basic_user_phone_tv);
        fr_ucell_basic_balance_iv = v.findViewById(R.id.fr_ucell_basic_balance_iv);
        fr_ucell_basic_balance_iv.setOnClickListener(this);
        fr_ucell_basic_operator_iv = v.findViewById(R.id.fr_ucell_basic_operator_iv);
        fr_ucell_basic_operator_iv.setOnClickListener(this);
        fr_ucell_basic_settings_iv = v.findViewById(R.id.fr_ucell_basic_settings_iv);
        fr_ucell_basic_settings_iv.setOnClickListener(this);
        fr_ucell_basic_menu_iv = v.findViewById(R.id.fr_ucell_basic_menu_iv);
        fr_ucell_basic_menu_iv.setOnClickListener(this);
    }

    private void mSetData() {
        fr_ucell_basic_user_name_tv.setText(shP.mGetRegName());
        fr_ucell_basic_user_phone_tv.setText(shP.mGetRegPhone());
    }

    private void mReplaceFragment() {
        // The key must match what Fr_Ucell_Home.mRetFr stores. A missing key yields the empty
        // default, so the method returns without adding an inner screen.
        String massage = getArguments().getString("fr_massage_ucell", "");
        if (massage.equals(""))
            return;
        // Each known value picks one screen for fr_ucell_basic_container_fl; for example, "tariff"
        // loads Fr_Ucell_Tariff. A value other than these six leaves the container empty.
        if (massage.equals("internet"))
            retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Ucell_Internet(),
                    R.id.fr_ucell_basic_container_fl);
        else if (massage.equals("news"))
            retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Ucell_News(),
                    R.id.fr_ucell_basic_container_fl);
        else if (massage.equals("ussd"))
            retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Ucell_USSD(),
                    R.id.fr_ucell_basic_container_fl);
        else if (massage.equals("minutes_and_sms"))
            retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Ucell_MinSMS(),
                    R.id.fr_ucell_basic_container_fl);
        else if (massage.equals("tariff"))
            retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Ucell_Tariff(),
                    R.id.fr_ucell_basic_container_fl);
        else if (massage.equals("service"))
            retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Ucell_Service(),
                    R.id.fr_ucell_basic_container_fl);
    }

    private void mFragmentBackPeresed() {
        // Fr_Ucell_Home and Fr_Ucell_Home1 store true here, so the flag shows whether a home
        // screen or a detail screen set it last.
        shP.mSetnBackPressed(false);
    }

    private void back(View v) {
        // The root view must be focusable in touch mode and hold focus, or its key listener never
        // receives the back key.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is consumed. The press and every other key
                // return false and go on to normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // getFragmentManager() is the manager that added this screen, so the new
                        // home goes back into frUcellHome1Container, the container this screen
                        // occupies.
                        retMet.rmReplaceFragment(getFragmentManager(), new Fr_Ucell_Home(),
                                R.id.frUcellHome1Container);
                        return true;
                    } else return false;
                } else return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the views bound in mFindListner. The menu button
        // needs the host to be an Ac_Basic because of the cast.
        if (v == fr_ucell_basic_menu_iv) {
            ((Ac_Basic) getActivity()).mOpenDraw();
        } else if (v == fr_ucell_basic_settings_iv) {
            startActivity(new Intent(getActivity(), Ac_Settings.class));
            // The host activity is finished right after settings starts, so going back from
            // settings does not return here.
            getActivity().finish();
        } else if (v == fr_ucell_basic_operator_iv) {
            int permissionCheck = ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CALL_PHONE);
            // Without CALL_PHONE the tap does nothing, and no permission request is made here.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL places the call to the fixed number at once, which is why the permission
            // check comes first.
            callIntent.setData(Uri.parse("tel:8123"));
            startActivity(callIntent);
        } else if (v == fr_ucell_basic_balance_iv) {
            retMet.rmUSSD("*100#");
        }
    }
}
