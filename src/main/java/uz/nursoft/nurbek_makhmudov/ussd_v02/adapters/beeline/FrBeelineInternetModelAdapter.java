/*
 * Turns a list of FrBeelineInternetModel items into ListView rows of five text fields. The list
 * goes to ArrayAdapter through super, so getView reads items with getItem and the row count comes
 * from that list. Each row holds a ModelViewHolder in its tag, so only freshly inflated rows pay
 * for the view lookups.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.beeline;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.beeline.FrBeelineInternetModel;

public class FrBeelineInternetModelAdapter extends ArrayAdapter<FrBeelineInternetModel> {
    private Context nContext;
    private ArrayList<FrBeelineInternetModel> nModelArrayList;

    public FrBeelineInternetModelAdapter(Context mContext, ArrayList<FrBeelineInternetModel> mModelAray) {
        super(mContext, R.layout.item_fr_beeline_internet, mModelAray);
        this.nContext = mContext;
        this.nModelArrayList = mModelAray;
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Get the data item for this position
        FrBeelineInternetModel mModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ModelViewHolder viewHolder; // view lookup cache stored in tag

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // five TextViews are looked up once.
        if (convertView == null) {

            viewHolder = new ModelViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // attachToRoot false lets parent supply layout parameters while the ListView itself
            // adds the row.
            convertView = inflater.inflate(R.layout.item_fr_beeline_internet, parent, false);
            viewHolder.nMBTv = convertView.findViewById(R.id.item_fr_beeline_internet_mb_tv);
            viewHolder.nMBDescTv = convertView.findViewById(R.id.item_fr_beeline_internet_mb_desc_tv);
            viewHolder.nToplamNarxiTv = convertView.findViewById(R.id.item_fr_beeline_internet_toplam_narxi_tv);
            viewHolder.nBerilganTrafikXajmiTv = convertView.findViewById(R.id.item_fr_beeline_internet_berilgan_trafik_hajmi_tv);
            viewHolder.nAmalQilishMuddatiTv = convertView.findViewById(R.id.item_fr_beeline_internet_amal_qilish_mudati_tv);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row must have come from this adapter, or the cast of its tag fails.
            viewHolder = (ModelViewHolder) convertView.getTag();
        }

        // Every field is set on every call, so a recycled row never keeps text from the item it
        // showed before.
        viewHolder.nMBTv.setText(mModel.getnMB());
        viewHolder.nMBDescTv.setText(mModel.getnMBDesc());
        viewHolder.nToplamNarxiTv.setText(mModel.getnToplamNarxi());
        viewHolder.nBerilganTrafikXajmiTv.setText(mModel.getnBerilganTrafikXajmi());
        viewHolder.nAmalQilishMuddatiTv.setText(mModel.getnAmalQilishMuddati());

        // Return the completed view to render on screen
        return convertView;
    }

    private static class ModelViewHolder {
        TextView nMBTv, nMBDescTv, nToplamNarxiTv, nBerilganTrafikXajmiTv, nAmalQilishMuddatiTv;
    }
}
