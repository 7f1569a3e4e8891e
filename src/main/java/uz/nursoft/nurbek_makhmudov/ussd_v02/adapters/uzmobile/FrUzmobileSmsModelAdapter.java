/*
 * Binds FrUzmobileSmsModel items to rows with five text views: a pack label, minutes, price,
 * volume and validity. This adapter keeps no fields of its own; the list and Context live only in
 * ArrayAdapter and are reached through getItem and getContext. getView inflates and looks up the
 * views once for each new row, and reuses the tagged ModelViewHolder for recycled rows.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.uzmobile;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile.FrUzmobileSmsModel;

public class FrUzmobileSmsModelAdapter extends ArrayAdapter<FrUzmobileSmsModel> {
    public FrUzmobileSmsModelAdapter(Context context, ArrayList<FrUzmobileSmsModel> FrUzmobileSmsModelArrayList) {
        super(context, R.layout.item_fr_uzmobile_sms, FrUzmobileSmsModelArrayList);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FrUzmobileSmsModel nSmsModel = getItem(position);

        ModelViewHolder nModelViewHolder;
        if (convertView == null) {
            nModelViewHolder = new ModelViewHolder();
            // The row is inflated against parent without attaching, since the list view attaches
            // the returned row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_uzmobile_sms, parent, false);
            nModelViewHolder.nPack1Tv = convertView.findViewById(R.id.item_fr_uzmobile_sms_pack1_tv);
            nModelViewHolder.nMinutesTv = convertView.findViewById(R.id.item_fr_uzmobile_sms_minutes_tv);
            nModelViewHolder.nMinutesPriceTv = convertView.findViewById(R.id.item_fr_uzmobile_sms_minutes_price_tv);
            nModelViewHolder.nMinutesVolumeTv = convertView.findViewById(R.id.item_fr_uzmobile_sms_minutes_volume_tv);
            // The validity view id is item_fr_uzmobile_sms_validity_tv, without the minutes part
            // that the three ids above it share.
            nModelViewHolder.nMinutesValidityTv = convertView.findViewById(R.id.item_fr_uzmobile_sms_validity_tv);
            convertView.setTag(nModelViewHolder);
        } else {
            nModelViewHolder = (ModelViewHolder) convertView.getTag();
        }

        // Each of the five setters runs on every call, so recycled rows never keep another item's
        // values.
        nModelViewHolder.nPack1Tv.setText(nSmsModel.getnPack1());
        nModelViewHolder.nMinutesTv.setText(nSmsModel.getnMinutes());
        nModelViewHolder.nMinutesPriceTv.setText(nSmsModel.getnMinutesPrice());
        nModelViewHolder.nMinutesVolumeTv.setText(nSmsModel.getnMinutesVolume());
        nModelViewHolder.nMinutesValidityTv.setText(nSmsModel.getnMinutesValidity());

        return convertView;
    }

    private static class ModelViewHolder {
        TextView nPack1Tv, nMinutesTv, nMinutesPriceTv, nMinutesVolumeTv, nMinutesValidityTv;
    }

}
