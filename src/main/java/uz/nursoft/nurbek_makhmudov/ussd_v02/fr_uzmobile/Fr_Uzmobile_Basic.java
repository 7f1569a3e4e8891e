/*
 * Shows one Uzmobile section inside a frame that also holds the user's name and phone, a menu
 * button, settings, an operator call and a balance check. Fr_Uzmobile_Home creates it with a
 * section key in its arguments. Each time the view is created, mReplaceFragment reads that key and
 * loads the matching section as a child fragment into fr_uzmobile_basic_container_fl. It writes
 * false through shP.mSetnBackPressed, while Home writes true. The back key is caught on the root
 * view and puts a new Fr_Uzmobile_Home into frUzmobileHome1Container, the container Home used to
 * show this screen.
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

public class Fr_Uzmobile_Basic extends Fragment implements View.OnClickListener {

    private ImageView fr_uzmobile_basic_menu_iv, fr_uzmobile_basic_settings_iv, fr_uzmobile_basic_operator_iv, fr_uzmobile_basic_balance_iv;
    private TextView fr_uzmobile_basic_user_name_tv, fr_uzmobile_basic_user_phone_tv;
    /**
     * Both helpers are built in onCreate, which runs before onCreateView, so the view setup can
     * read registration data and set the back flag through them.
     */
    private ShP shP;
    private RetMet retMet;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr__uzmobile__basic, container, false);

        // Views are bound first because mSetData and onClick use the fields it fills, and those
        // fields are null until then.
        mFindListner(v);
        mFragmentBackPeresed();
        back(v);
        mReplaceFragment();
        mSetData();

        return v;
    }

    /**
     * Each clickable image gets this fragment as its listener, and onClick tells the images apart
     * by comparing the clicked view with these fields.
     */
    private void mFindListner(View v) {
        fr_uzmobile_basic_user_name_tv = v.findViewById(R.id.fr_uzmobile_basic_user_name_tv);
        fr_uzmobile_basic_user_phone_tv = v.findViewById(R.id.fr_uzmobile_basic_user_phone_tv);
        fr_uzmobile_basic_balance_iv = v.findViewById(R.id.fr_uzmobile_basic_balance_iv);
        fr_uzmobile_basic_balance_iv.setOnClickListener(this);
        fr_uzmobile_basic_operator_iv = v.findViewById(R.id.fr_uzmobile_basic_operator_iv);
        fr_uzmobile_basic_operator_iv.setOnClickListener(this);
        fr_uzmobile_basic_settings_iv = v.findViewById(R.id.fr_uzmobile_basic_settings_iv);
        fr_uzmobile_basic_settings_iv.setOnClickListener(this);
        fr_uzmobile_basic_menu_iv = v.findViewById(R.id.fr_uzmobile_basic_menu_iv);
        fr_uzmobile_basic_menu_iv.setOnClickListener(this);
    }

    private void mSetData() {
        fr_uzmobile_basic_user_name_tv.setText(shP.mGetRegName());
        fr_uzmobile_basic_user_phone_tv.setText(shP.mGetRegPhone());
    }

    private void mReplaceFragment() {
        // Expects arguments to be set, as Home's mRetFr does; a missing key falls back to the
        // default, which matches no branch, so no section is loaded.
        String s = getArguments().getString("fr_massage_uzmobile", "");
        if (!s.equals("")) {
            // Keys must equal the strings Home sends: the tariff tile sends "tariff", which loads
            // Fr_Uzmobile_Tariff, and an unknown key loads nothing. The child manager nests the
            // section inside this fragment.
            if (s.equals("internet")) {
                retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Uzmobile_Internet(), R.id.fr_uzmobile_basic_container_fl);
            } else if (s.equals("news")) {
                retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Uzmobile_News(), R.id.fr_uzmobile_basic_container_fl);
            } else if (s.equals("ussd")) {
                retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Uzmobile_USSD(), R.id.fr_uzmobile_basic_container_fl);
            } else if (s.equals("minutes_and_sms")) {
                retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Uzmobile_MinSMS(), R.id.fr_uzmobile_basic_container_fl);
            } else if (s.equals("tariff")) {
                retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Uzmobile_Tariff(), R.id.fr_uzmobile_basic_container_fl);
            } else if (s.equals("service")) {
                retMet.rmReplaceFragment(getChildFragmentManager(), new Fr_Uzmobile_Service(), R.id.fr_uzmobile_basic_container_fl);
            }
        }
    }

    private void mFragmentBackPeresed() {
        shP.mSetnBackPressed(false);
    }

    private void back(View v) {
        // Making the root focusable in touch mode and giving it focus lets it, rather than a
        // child, receive key events, so the listener below sees the back key.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int i, KeyEvent keyEvent) {
                // Only the key-up half of a back press acts, so one press gives one replacement.
                // Returning true consumes it, and other keys return false and pass on.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // getFragmentManager is the manager that holds this screen, so Home takes this
                    // screen's place in the same container.
                    retMet.rmReplaceFragment(getFragmentManager(), new Fr_Uzmobile_Home(), R.id.frUzmobileHome1Container);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The menu branch casts the host, so this fragment must run inside Ac_Basic.
        if (view == fr_uzmobile_basic_menu_iv) {
            ((Ac_Basic) getActivity()).mOpenDraw();
        } else if (view == fr_uzmobile_basic_settings_iv) {
            // Finishing the host after starting settings takes it off the back stack, so pressing
            // back in settings does not return here.
            startActivity(new Intent(getActivity(), Ac_Settings.class));
            getActivity().finish();
        } else if (view == fr_uzmobile_basic_operator_iv) {
            // Without CALL_PHONE the tap does nothing, and no permission request is made.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Intent i = new Intent(Intent.ACTION_CALL);
            i.setData(Uri.parse("tel:1099"));
            startActivity(i);
        } else if (view == fr_uzmobile_basic_balance_iv) {
            // Passes this USSD string to retMet; Home's balance button uses a different string.
            retMet.rmUSSD("*107#");
        }
    }
}
