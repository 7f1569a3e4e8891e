/*
 * Lists five USSD queries and, when a row is tapped, passes that row's code straight to
 * retMet.rmUSSD without a confirmation dialog. Each row pairs a code from
 * ussdBeelineUssd.getnUssd() with a title resource. The lifecycle works like the tariff screen.
 * onCreate builds the helpers, onCreateView binds the list and click handler, onResume rebuilds
 * the rows, and removing the fragment restores Fr_Beeline_Home.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.beeline.FrBeelineUssdModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.beeline.FrBeelineUssdModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline.Ussd_Beeline_Ussd;

public class Fr_Beeline_USSD extends Fragment {

    private ShP shP;
    private RetMet retMet;
    private Ussd_Beeline_Ussd ussdBeelineUssd;

    private ArrayList<FrBeelineUssdModel> ussdModels;
    private FrBeelineUssdModelAdapter modelAdapter;

    private ListView fr_beeline_ussd_basic_lv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity() is non-null here because onCreate runs after attachment.
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        ussdBeelineUssd = new Ussd_Beeline_Ussd();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fr__beeline__ussd, container, false);

        mFindListner(view);
        mFragmentBackPeresed();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        mAddModelDataToList();
    }

    private void mFindListner(View view) {

        fr_beeline_ussd_basic_lv = view.findViewById(R.id.fr_beeline_ussd_basic_lv);

        fr_beeline_ussd_basic_lv.setOnItemClickListener(

                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> adapterView, View view, final int position, long l) {

                        // Row i was built from getnUssd()[i], so the tapped row sends the same
                        // code it displays.
                        retMet.rmUSSD(ussdBeelineUssd.getnUssd()[position]);
                    }
                }
        );
    }

    /**
     * This runs on every onResume, replacing the list and the adapter.
     */
    private void mAddModelDataToList() {

        ussdModels = new ArrayList<>();

        // Five titles, matched by hand to getnUssd() indexes 0 to 4. getnUssd() therefore needs at
        // least five entries, and any entries beyond index 4 are never shown or sent.
        String[] modelTitle = {
                getResources().getString(R.string.ums_ussd_balanc),
                getResources().getString(R.string.ums_ussd_traffic_balance),
                getResources().getString(R.string.ums_ussd_balance_massage),
                getResources().getString(R.string.ums_ussd_balance_minutes),
                getResources().getString(R.string.ums_ussd_my_number)};

        // The order of these adds fixes the row positions that the click handler uses as indexes.
        ussdModels.add(new FrBeelineUssdModel(ussdBeelineUssd.getnUssd()[0], modelTitle[0]));
        ussdModels.add(new FrBeelineUssdModel(ussdBeelineUssd.getnUssd()[1], modelTitle[1]));
        ussdModels.add(new FrBeelineUssdModel(ussdBeelineUssd.getnUssd()[2], modelTitle[2]));
        ussdModels.add(new FrBeelineUssdModel(ussdBeelineUssd.getnUssd()[3], modelTitle[3]));
        ussdModels.add(new FrBeelineUssdModel(ussdBeelineUssd.getnUssd()[4], modelTitle[4]));

        modelAdapter = new FrBeelineUssdModelAdapter(getActivity(), ussdModels);
        fr_beeline_ussd_basic_lv.setAdapter(modelAdapter);

    }

    private void mFragmentBackPeresed() {
        // Runs from onCreateView, so each rebuild of this screen's view sets the flag to false.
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
        // Its removal puts Fr_Beeline_Home into the shared container.
        retMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Beeline_Home(), R.id.ac_basic_fr_container_rl);
    }
}
