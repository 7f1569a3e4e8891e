/*
 * Shows FrBeelineSmsModel items as ListView rows of five TextViews: a pack label, minutes, price,
 * volume and validity. The list passed to super backs getItem and the row count. Each inflated row
 * stores a ModelViewHolder in its tag so recycled rows reuse the looked-up TextViews.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.beeline.FrBeelineSmsModel;

public class FrBeelineSmsModelAdapter extends ArrayAdapter<FrBeelineSmsModel> {
    private Context nContext;
    private ArrayList<FrBeelineSmsModel> nModelArrayList;

    public FrBeelineSmsModelAdapter(Context mContext, ArrayList<FrBeelineSmsModel> mModelAray) {
        super(mContext, R.layout.item_fr_beeline_sms, mModelAray);
        this.nContext = mContext;
        this.nModelArrayList = mModelAray;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Get the data item for this position
        FrBeelineSmsModel mModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ModelViewHolder viewHolder; // view lookup cache stored in tag

        // A fresh row is inflated only when the ListView has none to recycle; the five lookups
        // happen just here.
        if (convertView == null) {

            viewHolder = new ModelViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // With attachToRoot false, the parent gives layout parameters while the ListView
            // attaches the row itself.
            convertView = inflater.inflate(R.layout.item_fr_beeline_sms, parent, false);
            viewHolder.nPack1Tv = convertView.findViewById(R.id.item_fr_beeline_sms_pack1_tv);
            viewHolder.nMinutesTv = convertView.findViewById(R.id.item_fr_beeline_sms_minutes_tv);
            viewHolder.nMinutesPriceTv = convertView.findViewById(R.id.item_fr_beeline_sms_minutes_price_tv);
            viewHolder.nMinutesVolumeTv = convertView.findViewById(R.id.item_fr_beeline_sms_minutes_volume_tv);
            // The validity TextView's id lacks the "minutes" part that the volume and price ids have.
            viewHolder.nMinutesValidityTv = convertView.findViewById(R.id.item_fr_beeline_sms_validity_tv);
            convertView.setTag(viewHolder);
        } else {
            // The cast holds only for rows created by this adapter, which always carry a
            // ModelViewHolder tag.
            viewHolder = (ModelViewHolder) convertView.getTag();
        }

        // All five fields are set on each call so a reused row shows nothing from its previous
        // item.
        viewHolder.nPack1Tv.setText(mModel.getnPack1());
        viewHolder.nMinutesTv.setText(mModel.getnMinutes());
        viewHolder.nMinutesPriceTv.setText(mModel.getnMinutesPrice());
        viewHolder.nMinutesVolumeTv.setText(mModel.getnMinutesVolume());
        viewHolder.nMinutesValidityTv.setText(mModel.getnMinutesValidity());

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * One field per TextView in the row layout, filled once at inflation.
     */
    private static class ModelViewHolder {
        TextView nPack1Tv, nMinutesTv, nMinutesPriceTv, nMinutesVolumeTv, nMinutesValidityTv;
    }
}
