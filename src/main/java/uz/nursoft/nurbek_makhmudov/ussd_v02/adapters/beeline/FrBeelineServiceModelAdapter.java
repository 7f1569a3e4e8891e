/*
 * Renders FrBeelineServiceModel items as ListView rows holding one TextView with the item's USSD
 * description. ArrayAdapter keeps the items from the list given to super. getView inflates a row
 * only when none is recycled and keeps its TextView in a holder stored as the row's tag.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.beeline.FrBeelineServiceModel;

public class FrBeelineServiceModelAdapter extends ArrayAdapter<FrBeelineServiceModel> {
    private Context nContext;
    private ArrayList<FrBeelineServiceModel> nModelArrayList;

    public FrBeelineServiceModelAdapter(Context mContext, ArrayList<FrBeelineServiceModel> mModelAray) {
        super(mContext, R.layout.item_fr_beeline_service, mModelAray);
        this.nContext = mContext;
        this.nModelArrayList = mModelAray;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Get the data item for this position
        FrBeelineServiceModel mModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ModelViewHolder viewHolder; // view lookup cache stored in tag

        // No recycled row, so inflate one and look up its single TextView once.
        if (convertView == null) {

            viewHolder = new ModelViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_fr_beeline_service, parent, false);
            viewHolder.nDescUSSDTv = convertView.findViewById(R.id.item_fr_beeline_service_descussd_tv);
            convertView.setTag(viewHolder);
        } else {
            // Reused rows return their cached holder; the cast assumes the row came from this
            // adapter.
            viewHolder = (ModelViewHolder) convertView.getTag();
        }

        // The text is rewritten on every call, replacing whatever the recycled row showed.
        viewHolder.nDescUSSDTv.setText(mModel.getnDescUSSD());

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Holds the looked-up TextView so recycling avoids findViewById.
     */
    private static class ModelViewHolder {
        TextView nDescUSSDTv;
    }
}
