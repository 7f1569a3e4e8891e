/*
 * Turns each FrUcellMinSmsModel into a row from item_fr_ucell_minsms showing five text fields.
 * ArrayAdapter owns the list given to the constructor, and getView pulls each entry out with
 * getItem. A holder stored in the row's tag carries the looked-up views across recycling.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ucell;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell.FrUcellMinSmsModel;

public class FrUcellMinSmsModelAdapter extends ArrayAdapter<FrUcellMinSmsModel> {

    private Context nContext;
    private ArrayList<FrUcellMinSmsModel> nModelArrayList;

    /**
     * The list reference becomes ArrayAdapter's backing data, so its size sets how many rows the
     * ListView asks for.
     */
    public FrUcellMinSmsModelAdapter(Context context, ArrayList<FrUcellMinSmsModel> modelArrayList) {
        super(context, R.layout.item_fr_ucell_minsms, modelArrayList);
        this.nContext = context;
        this.nModelArrayList = modelArrayList;
    }

    @Override
    @NonNull
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // position stays below getCount, so this is the entry at that index of the list.
        final FrUcellMinSmsModel model = getItem(position);
        ModelViewHolder holder;
        // Inflation and view lookup run only when the ListView has no recycled row to offer.
        // attachToRoot is false because the ListView adds the returned row itself.
        if (convertView == null) {
            holder = new ModelViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_ucell_minsms, parent, false);
            holder.nPack1Tv = convertView.findViewById(R.id.item_fr_ucell_minsms_pack1_tv);
            holder.nMinutesTv = convertView.findViewById(R.id.item_fr_ucell_minsms_minutes_tv);
            holder.nMinutesPriceTv = convertView.findViewById(R.id.item_fr_ucell_minsms_minutes_price_tv);
            holder.nMinutesVolumeTv = convertView.findViewById(R.id.item_fr_ucell_minsms_minutes_volume_tv);
            holder.nMinutesValidityTv = convertView.findViewById(R.id.item_fr_ucell_minsms_validity_tv);
            // Tagging the row with its holder is what the else branch relies on to find these
            // views again.
            convertView.setTag(holder);
        } else {
            holder = (ModelViewHolder) convertView.getTag();
        }
        // Every view is reset from the current model, so a reused row shows nothing left over from
        // its previous item.
        holder.nPack1Tv.setText(model.getnPack1());
        holder.nMinutesTv.setText(model.getnMinutes());
        holder.nMinutesPriceTv.setText(model.getnMinutesPrice());
        holder.nMinutesVolumeTv.setText(model.getnMinutesVolume());
        holder.nMinutesValidityTv.setText(model.getnMinutesValidity());
        return convertView;
    }

    /**
     * Caches the five text views of one row. It is static, so it keeps no hidden adapter
     * reference.
     */
    private static class ModelViewHolder {
        TextView nPack1Tv;
        TextView nMinutesTv;
        TextView nMinutesPriceTv;
        TextView nMinutesVolumeTv;
        TextView nMinutesValidityTv;
    }
}
