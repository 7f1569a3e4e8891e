/*
 * A screen that shows the news stored in DB_Helper for the index and language taken from ShP. Each
 * item is marked as read as it is loaded, and a fixed item from resource strings is always added
 * at the end. The list and adapter are rebuilt on each resume. A tap opens a dialog that shows the
 * title and description with only a back button. When the fragment itself is removed, it puts a
 * new Fr_Ums_Home in the activity's container.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ums.FrUmsNewsModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.database.DB_Helper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsNewsModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

public class Fr_Ums_News extends Fragment {

    private      ShP                    shP;
    private      DB_Helper              db_helper;
    private      RetMet                 retMet;

    /**
     * Recreated on each resume. The click handler reads it by the tapped position.
     */
    private      ArrayList<FrUmsNewsModel>  ussdModels;
    private      FrUmsNewsModelAdapter modelAdapter;
    private      ListView fr_ums_news_basic_lv;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP             = new ShP(getActivity());
        retMet          = new RetMet(getActivity());
        // The database helper is made once per fragment instance and reused by each reload.
        db_helper       = new DB_Helper(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fr__ums__news, container, false);

        // The list view must be found here, before onResume fills it.
        mFindListner(view);
        mFragmentBackPeresed();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        mAddDataToList();
    }

    private void mFindListner(View view) {

        fr_ums_news_basic_lv = view.findViewById(R.id.fr_ums_news_basic_lv);
        fr_ums_news_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                FrUmsNewsModel ui = ussdModels.get(position);

                // The dialog only shows text: there is no positive button, just back.
                retMet.rmAlertDialogUssd(ui.getnNews_title()+"", ui.getnNews_desc()+""
                ).setNegativeButton(getResources().getString(R.string.ss_back), null).create().show();
            }
        });
    }

    private void mAddDataToList() {
        ussdModels = new ArrayList<>();

        try {
            // Each JSON object is expected to have news_title, news_desc, news_time and news_id. A
            // missing key throws JSONException from getString.
            JSONArray jsonArray = db_helper.getNews(shP.mUmsIndex(), shP.mGetLang());

            Log.d("log_tag", getClass().getName() + " >> mAddDataToList: jsonArray.length = " + jsonArray.length());

            // Every loaded item is marked read in the same pass, so the next load gets them all
            // with the read flag already set.
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject object_json = jsonArray.getJSONObject(i);

                ussdModels.add(new FrUmsNewsModel(R.drawable.ums_logo_red, object_json.getString("news_title"), object_json.getString("news_desc"), null, object_json.getString("news_time")));

                // Mark the news item as read
                db_helper.mUpdateNews(shP.mUmsIndex(), object_json.getString("news_id"), "1");
            }

        } catch (JSONException e) {
            // On a JSON error the loop stops early. Rows added before the error stay, and the code
            // after the catch still appends the fixed item and shows the list.
            e.printStackTrace();
        }

        String news_title = getResources().getString(R.string.ums_news_chilla_title);
        String news_desc  = getResources().getString(R.string.ums_news_chilla_desc);
        // Appended after the database items whatever the query returned, so the list always has at
        // least this one row, with a fixed date string.
        ussdModels.add(new FrUmsNewsModel(R.drawable.ums_logo_red, news_title+"", news_desc+"", null, "2019-03-08"));


        // A new adapter replaces the previous one on each reload.
        modelAdapter = new FrUmsNewsModelAdapter(getActivity(),ussdModels);
        fr_ums_news_basic_lv.setAdapter(modelAdapter);

    }

    private void mFragmentBackPeresed() {
        // Clears the shared back-pressed flag on view creation.
        shP.mSetnBackPressed(false);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Only a pop of this screen itself brings the home back, not the teardown of the
        // activity or of the screen that holds it.
        if (!isRemoving()) {
            return;
        }

        // When this fragment is removed, a new Fr_Ums_Home is placed into the activity's
        // container.
        RetMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Ums_Home(), R.id.ac_basic_fr_container_rl);
    }
}
