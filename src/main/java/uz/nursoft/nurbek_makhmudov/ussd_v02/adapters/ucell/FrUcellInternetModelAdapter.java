/*
 * Binds each FrUcellInternetModel in the list to a row inflated from item_fr_ucell_internet,
 * filling five text views from the model's getters. The constructor hands the list to
 * ArrayAdapter, and getView reads it back through getItem. The nested holder caches the five
 * looked-up views on each inflated row, so a recycled row skips the findViewById calls.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell.FrUcellInternetModel;

public class FrUcellInternetModelAdapter extends ArrayAdapter<FrUcellInternetModel> {

    private Context nContext;
    private ArrayList<FrUcellInternetModel> nModelArrayList;

    /**
     * ArrayAdapter keeps this list as its data, so getCount and getItem read it directly. Edits
     * made to the list after construction appear only once notifyDataSetChanged is called.
     */
    public FrUcellInternetModelAdapter(Context context, ArrayList<FrUcellInternetModel> modelArrayList) {
        super(context, R.layout.item_fr_ucell_internet, modelArrayList);
        this.nContext = context;
        this.nModelArrayList = modelArrayList;
    }

    @Override
    @NonNull
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The ListView passes positions below getCount, so this returns the entry at that index of
        // the constructor's list.
        final FrUcellInternetModel model = getItem(position);
        ModelViewHolder holder;
        // A null convertView means there is no row to reuse, so a fresh row is inflated and its
        // views are looked up once. Passing parent with attachToRoot false gives the row the
        // parent's layout params and leaves attaching it to the ListView.
        if (convertView == null) {
            holder = new ModelViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_ucell_internet, parent, false);
            holder.nMBTv = convertView.findViewById(R.id.item_fr_ucell_internet_mb_tv);
            holder.nMBDescTv = convertView.findViewById(R.id.item_fr_ucell_internet_mb_desc_tv);
            holder.nToplamNarxiTv = convertView.findViewById(R.id.item_fr_ucell_internet_toplam_narxi_tv);
            holder.nBerilganTrafikXajmiTv = convertView.findViewById(R.id.item_fr_ucell_internet_berilgan_trafik_hajmi_tv);
            holder.nAmalQilishMuddatiTv = convertView.findViewById(R.id.item_fr_ucell_internet_amal_qilish_mudati_tv);
            // Without this tag the else branch could not recover the cached views from a reused
            // row.
            convertView.setTag(holder);
        } else {
            // Reused rows are ones this adapter built in the branch above, so the tag holds a
            // ModelViewHolder.
            holder = (ModelViewHolder) convertView.getTag();
        }
        // All five fields are written on every call, including for reused rows, so no text from an
        // item shown earlier stays on screen.
        holder.nMBTv.setText(model.getnMB());
        holder.nMBDescTv.setText(model.getnMBDesc());
        holder.nToplamNarxiTv.setText(model.getnToplamNarxi());
        holder.nBerilganTrafikXajmiTv.setText(model.getnBerilganTrafikXajmi());
        holder.nAmalQilishMuddatiTv.setText(model.getnAmalQilishMuddati());
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. It keeps only the row's five text views.
     */
    private static class ModelViewHolder {
        TextView nMBTv;
        TextView nMBDescTv;
        TextView nToplamNarxiTv;
        TextView nBerilganTrafikXajmiTv;
        TextView nAmalQilishMuddatiTv;
    }
}
