/*
 * Shows a screen with the registered user's name and phone, a row of action buttons, and a child
 * container whose content depends on the "fr_massage_beeline" argument that Fr_Beeline_Home sets.
 * onCreate builds the ShP and RetMet helpers. onCreateView then uses them to bind views, store the
 * back-press flag, install the back-key listener, load the child fragment and fill the labels.
 * Pressing back swaps in a new Fr_Beeline_Home in the parent container, which stores the flag as
 * true again.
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

public class Fr_Beeline_Basic extends Fragment implements View.OnClickListener {

    private TextView                    fr_beeline_basic_user_name_tv,      fr_beeline_basic_user_phone_tv;
    private ImageView
            fr_beeline_basic_balance_iv,    fr_beeline_basic_operator_iv,
            fr_beeline_basic_settings_iv,   fr_beeline_basic_menu_iv;

    /**
     * Both are created in onCreate, which runs before onCreateView and the click handler that use
     * them.
     */
    private RetMet      retMet;
    private ShP         shP;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shP  = new ShP(getActivity());
        retMet  = new RetMet(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr__belline__basic , container, false);
        // Must run before mSetData, because it assigns the TextViews that mSetData writes to.
        mFindListner                    (v);
        mFragmentBackPeresed            ();
        back                            (v);

        // Uses the child fragment manager, so the chosen screen goes into this fragment's own
        // container, not the activity's.
        mReplaceFragment();

        mSetData();
        return v;
    }


    private void mFindListner(View v) {
        fr_beeline_basic_user_name_tv               = v.findViewById(R.id.fr_beeline_basic_user_name_tv);
        fr_beeline_basic_user_phone_tv              = v.findViewById(R.id.fr_beeline_basic_user_phone_tv);
        fr_beeline_basic_balance_iv                 = v.findViewById(R.id.fr_beeline_basic_balance_iv);
        fr_beeline_basic_balance_iv.setOnClickListener(this);

        fr_beeline_basic_operator_iv                = v.findViewById(R.id.fr_beeline_basic_operator_iv);
        fr_beeline_basic_operator_iv.setOnClickListener(this);

        fr_beeline_basic_settings_iv                = v.findViewById(R.id.fr_beeline_basic_settings_iv);
        fr_beeline_basic_settings_iv.setOnClickListener(this);

        fr_beeline_basic_menu_iv                    = v.findViewById(R.id.fr_beeline_basic_menu_iv);
        fr_beeline_basic_menu_iv.setOnClickListener(this);
    }

    private void mSetData() {
        fr_beeline_basic_user_name_tv.setText       (shP.mGetRegName());
        fr_beeline_basic_user_phone_tv.setText      (shP.mGetRegPhone());
    }


    private  void mReplaceFragment() {
        // Needs arguments on this fragment, as mRetFr in Fr_Beeline_Home provides; a missing key
        // defaults to "", and then no child is loaded.
        String frMassage = getArguments().getString("fr_massage_beeline","");
        if (!frMassage.equals("")) {
            // Each known message maps to one child fragment; for example "minutes_and_sms" loads
            // Fr_Beeline_SMS. A message that matches none of them also leaves the container as it
            // was.
            if (frMassage.equals("internet")) {
                retMet.rmReplaceFragment
                        (
                                getChildFragmentManager(),
                                new Fr_Beeline_Internet(),
                                R.id.fr_beeline_basic_container_fl
                        );
            } else if (frMassage.equals("news")) {
                retMet.rmReplaceFragment
                        (
                                getChildFragmentManager(),
                                new Fr_Beeline_News(),
                                R.id.fr_beeline_basic_container_fl
                        );
            } else if (frMassage.equals("ussd")) {
                retMet.rmReplaceFragment
                        (
                                getChildFragmentManager(),
                                new Fr_Beeline_USSD(),
                                R.id.fr_beeline_basic_container_fl
                        );
            } else if (frMassage.equals("minutes_and_sms")) {
                retMet.rmReplaceFragment
                        (
                                getChildFragmentManager(),
                                new Fr_Beeline_SMS(),
                                R.id.fr_beeline_basic_container_fl
                        );
            } else if (frMassage.equals("tariff")) {
                retMet.rmReplaceFragment
                        (
                                getChildFragmentManager(),
                                new Fr_Beeline_Tariff(),
                                R.id.fr_beeline_basic_container_fl
                        );
            } else if (frMassage.equals("service")) {
                retMet.rmReplaceFragment
                        (
                                getChildFragmentManager(),
                                new Fr_Beeline_Service(),
                                R.id.fr_beeline_basic_container_fl
                        );
            }
        }
    }

    private void mFragmentBackPeresed() {
        // Stores false each time this view is built; Fr_Beeline_Home stores true, so the value
        // shows which of the two screens built its view last.
        shP.mSetnBackPressed(false);
    }

    private void back(View v) {
        // The root view has to be focusable in touch mode and focused before its OnKeyListener
        // will get key events.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of the back key is handled, so each press swaps the screen once;
                // key-down and all other keys return false and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // getFragmentManager is the manager that holds this fragment, so the new
                    // Fr_Beeline_Home replaces it in frBeelineHome1Container, the same container
                    // Fr_Beeline_Home used to show this one.
                    retMet.rmReplaceFragment
                            (
                                    getFragmentManager(),
                                    new Fr_Beeline_Home(),
                                    R.id.frBeelineHome1Container
                            );
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Finds the tapped view by identity against the stored fields; the cast throws
        // ClassCastException if the host activity is not Ac_Basic.
        if (v == fr_beeline_basic_menu_iv) {
            ((Ac_Basic)getActivity()).mOpenDraw();
        } else if (v == fr_beeline_basic_settings_iv) {
            // Finishing the host after starting Ac_Settings means leaving settings does not return
            // to this activity instance.
            startActivity(new Intent(getActivity(), Ac_Settings.class));
            getActivity().finish();
        } else if (v == fr_beeline_basic_operator_iv) {
            // Without the CALL_PHONE permission the tap does nothing; no permission request is
            // made here.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:0611"));
            startActivity(callIntent);
        } else if (v == fr_beeline_basic_balance_iv) {
            // Passes this fixed code string to retMet.rmUSSD.
            retMet.rmUSSD("*102#");
        }
    }
}
