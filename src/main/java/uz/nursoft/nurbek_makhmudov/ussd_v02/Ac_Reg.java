/*
 * Collects the user's name and phone number, stores them in preferences with a registered flag and
 * a dealer id, then opens the main screen. When the user is already registered, the form opens
 * filled with the stored values for editing. It applies the stored language through
 * attachBaseContext, as Ac_Basic does.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import uz.nursoft.nurbek_makhmudov.ussd_v02.app_locale.MyContextWrapper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

public class Ac_Reg extends AppCompatActivity implements View.OnClickListener {

	// START :: Variables
	private ShP shP;
	private AutoCompleteTextView ac_reg_name_actv;
	private EditText ac_reg_phone_et;
	private Button ac_reg_save_btn;
	// END :: Variables

	@SuppressLint("ResourceType")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac__reg);
		shP = new ShP(this);

		mFindListner();
		mSetData();
	}

	@Override
	protected void attachBaseContext(Context base) {
		ShP shP = new ShP(base);

		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) {
			super.attachBaseContext(MyContextWrapper.wrap(base,
					shP.mGetLang()));
		} else {
			super.attachBaseContext(MyContextWrapper.wrap(base,
					shP.mGetLang()));
		}
	}

	// START :: Findes & Listners
	private void mFindListner() {
		ac_reg_name_actv = findViewById(R.id.ac_reg_name_actv);
		ac_reg_phone_et = findViewById(R.id.ac_reg_phone_et);
		ac_reg_save_btn = findViewById(R.id.ac_reg_save_btn);

		ac_reg_save_btn.setOnClickListener(Ac_Reg.this);
	}

	private void mSetData() {
		if (shP.mIsReg()) {
			ac_reg_name_actv.setText(shP.mGetRegName());
			String phone = shP.mGetRegPhone();
			// Stored phones carry the five-character prefix "+998 " added in mSaveData, so
			// substring(5) shows only the digits the user typed: "+998 901234567" becomes
			// "901234567".
			ac_reg_phone_et.setText(phone.substring(5));
		}
	}

	@Override
	public void onClick(View v) {
		if (v == ac_reg_save_btn) {
			mSaveData();
		}
	}

	// END :: Findes & Listners

	// FUNCTION :: Save Personal Data
	private void mSaveData() {
		if (mCheekData()) {
			String name = ac_reg_name_actv.getText().toString();
			String phone = ac_reg_phone_et.getText().toString();
			shP.mSetReg_Name(name);
			// Only the typed digits are entered, so the country prefix is added here; mSetData
			// strips it again.
			shP.mSetRegPhone("+998 " + phone);
			shP.mSetReg(true);
			// Ac_Basic sends this id with the registration, so it must be stored before Ac_Basic
			// starts.
			mSaveDilerId();
			startActivity(new Intent(this, Ac_Basic.class));
			finish();
		} else {
			// A failed check clears the registered flag, even for a user registered earlier.
			shP.mSetReg(false);
		}

	}

	private void mSaveDilerId(){
		shP.mSetDilerID("000000000");
	}

	private boolean mCheekData() {
		String name = ac_reg_name_actv.getText().toString();
		String phone = ac_reg_phone_et.getText().toString();

		// Only empty fields are rejected; a name or phone made only of spaces passes.
		if (name.equals("") || phone.equals("")) {
			Toast.makeText(
					Ac_Reg.this,
					getResources().getString(R.string.st_data_not_written),
					Toast.LENGTH_SHORT).show();
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes the activity; a registered user is still sent on to
		// the main screen.
		super.onBackPressed();
		if (shP.mIsReg()) {
			Intent i = new Intent(this, Ac_Basic.class);
			startActivity(i);
			finish();
		} else {
			finish();
		}

	}
}
