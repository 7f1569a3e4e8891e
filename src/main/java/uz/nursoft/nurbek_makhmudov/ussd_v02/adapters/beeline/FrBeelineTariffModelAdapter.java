/*
 * Presents FrBeelineTariffModel items as ListView rows with a title and a description. The list
 * given to super backs getItem and the count. getView inflates a row only when no recycled one is
 * offered and caches both TextViews in a holder kept in the row's tag.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.beeline.FrBeelineTariffModel;

public class FrBeelineTariffModelAdapter extends ArrayAdapter<FrBeelineTariffModel> {
    private Context nContext;
    private ArrayList<FrBeelineTariffModel> nModelArrayList;

    public FrBeelineTariffModelAdapter(Context mContext, ArrayList<FrBeelineTariffModel> mModelAray) {
        super(mContext, R.layout.item_fr_beeline_tariff, mModelAray);
        this.nContext = mContext;
        this.nModelArrayList = mModelAray;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Get the data item for this position
        FrBeelineTariffModel mModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ModelViewHolder viewHolder; // view lookup cache stored in tag

        // Without a recycled row, inflate and look up the two TextViews once.
        if (convertView == null) {

            viewHolder = new ModelViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_fr_beeline_tariff, parent, false);
            viewHolder.nTitleTv = convertView.findViewById(R.id.item_fr_beeline_tariff_title_tv);
            viewHolder.nDescTv = convertView.findViewById(R.id.item_fr_beeline_tariff_desc_tv);
            convertView.setTag(viewHolder);
        } else {
            // A reused row brings its cached holder; the cast assumes the row was built here.
            viewHolder = (ModelViewHolder) convertView.getTag();
        }

        // Both texts are overwritten on every call so recycled rows show the current item.
        viewHolder.nTitleTv.setText(mModel.getnTitle());
        viewHolder.nDescTv.setText(mModel.getnDesc());

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Caches the title and description views between recycles.
     */
    private static class ModelViewHolder {
        TextView nTitleTv, nDescTv;
    }
}
