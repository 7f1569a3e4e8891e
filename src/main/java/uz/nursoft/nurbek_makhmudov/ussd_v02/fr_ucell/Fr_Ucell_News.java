/*
 * Shows Ucell news as a list. On each onResume it reads the rows for shP.mUcellIndex() and
 * shP.mGetLang() from DB_Helper, turns them into FrUmsNewsModel items, and passes each news_id to
 * mUpdateNews with "1". It then appends one fixed entry built from string resources and sets a new
 * adapter. Tapping a row looks it up in ussdModels by position and shows its title and description
 * in a dialog with only a back button. The helpers made in onCreate are shared by the list builder
 * and the click listener, so onCreate must run before onCreateView.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ucell.FrUcellNewsModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.database.DB_Helper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsNewsModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

public class Fr_Ucell_News extends Fragment {

    private DB_Helper db_helper;

    private ListView fr_ucell_news_basic_lv;
    /**
     * Rows last built by mAddDataToList. The click listener indexes this list by position, which
     * works because the adapter is made from this same list.
     */
    private ArrayList<FrUmsNewsModel> ussdModels;
    /**
     * Each resume overwrites it with a newly built adapter.
     */
    private FrUcellNewsModelAdapter modelAdapter;

    //SHP
    private ShP shP;

    private RetMet retMet;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        db_helper = new DB_Helper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr__ucell__news, container, false);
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
        fr_ucell_news_basic_lv = view.findViewById(R.id.fr_ucell_news_basic_lv);
        fr_ucell_news_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                FrUmsNewsModel model = ussdModels.get(index);
                retMet.rmAlertDialogUssd(""+model.getnNews_title(), ""+model.getnNews_desc())
                        .setNegativeButton(getResources().getString(R.string.ss_back), null)
                        .create()
                        .show();
            }
        });
    }

    private void mAddDataToList() {
        ussdModels = new ArrayList<>();
        try {
            // Both arguments are read from ShP on every call, so a language change shows on the
            // next resume.
            JSONArray list = db_helper.getNews(shP.mUcellIndex(), shP.mGetLang());
            for (int i = 0; i < list.length(); i++) {
                JSONObject jsonObject = list.getJSONObject(i);
                ussdModels.add(new FrUmsNewsModel(R.drawable.ucell_logo_white, jsonObject.getString("news_title"), jsonObject.getString("news_desc"), null, jsonObject.getString("news_time")));
                // Each news row is passed to mUpdateNews with "1" as it is read. A JSONException
                // stops the loop, so rows after the bad one are neither shown nor updated.
                db_helper.mUpdateNews(shP.mUcellIndex(), jsonObject.getString("news_id"), "1");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs even after a JSONException or an empty result, so the list always holds at
        // least this fixed entry, and that entry is always last.
        String header = getResources().getString(R.string.ucell_news_chiroyli_raqam_chigirma_title);
        String text = getResources().getString(R.string.ucell_news_chiroyli_raqam_chigirma_desc);
        ussdModels.add(new FrUmsNewsModel(R.drawable.ucell_logo1, header, text, null, "2019-03-06"));
        modelAdapter = new FrUcellNewsModelAdapter(getActivity(), ussdModels);
        fr_ucell_news_basic_lv.setAdapter(modelAdapter);
    }

    private void mFragmentBackPeresed() {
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
        // Leaving this screen puts a new Fr_Ucell_Home into ac_basic_fr_container_rl.
        RetMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Ucell_Home(),
                R.id.ac_basic_fr_container_rl);
    }
}
