/*
 * Lets the user pick Uzbek, Russian or English, stores the choice, and moves on. On the first
 * launch it also clears the first-launch flag and continues to registration; later visits return
 * to the main screen. This activity does not apply the stored language to itself; the screens it
 * starts apply it in attachBaseContext.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

public class Ac_Settings extends AppCompatActivity implements View.OnClickListener{

	// VARIABLES
	private Button ac_settings_uz_btn, ac_settings_ru_btn, ac_settings_eng_btn;
	private ShP shP;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac__settings);
		shP = new ShP(this);

		mFindListner();
	}

	// FUNCTION :: Find Listners
	private void mFindListner() {
		ac_settings_uz_btn = findViewById(R.id.ac_settings_uz_btn);
		ac_settings_ru_btn = findViewById(R.id.ac_settings_ru_btn);
		ac_settings_eng_btn = findViewById(R.id.ac_settings_eng_btn);

		ac_settings_uz_btn.setOnClickListener(this);
		ac_settings_ru_btn.setOnClickListener(this);
		ac_settings_eng_btn.setOnClickListener(this);
	}


	// Function :: Check Click
	@Override
	public void onClick(View v) {
		if (v == ac_settings_uz_btn) {
			mChangeLocaleAndFinish("uz");
		} else if (v == ac_settings_ru_btn) {
			mChangeLocaleAndFinish("ru");
		} else if (v == ac_settings_eng_btn) {
			mChangeLocaleAndFinish("en");
		}
	}


	// Func:: Change Locale
	private void mChangeLocaleAndFinish(String lang) {

		// Ac_Main routes here while this flag is set, so clearing it makes later launches skip
		// language choice.
		if (shP.mIsFirstTimeLaunch()){
			shP.mSetLang(lang);
			shP.mSetFirstLocale(true);
			shP.mSetFirstTimeLaunch(false);

			startActivity(new Intent(this, Ac_Reg.class));
			finish();
		}else {
			// Restarting Ac_Basic is what applies the new language, since Ac_Basic finished itself
			// when it opened this screen.
			shP.mSetLang(lang);
			shP.mSetFirstLocale(true);

			startActivity(new Intent(this, Ac_Basic.class));
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back on the first launch exits without choosing, so the first-launch flag stays set and
		// the next start comes here again.
		super.onBackPressed();
		if (shP.mIsFirstTimeLaunch()) {
			finish();
		} else {
			startActivity(new Intent(this, Ac_Basic.class));
			finish();
		}
	}

}
