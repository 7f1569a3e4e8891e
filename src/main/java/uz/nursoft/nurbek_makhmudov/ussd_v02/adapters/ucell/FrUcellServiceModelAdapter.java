/*
 * Renders each FrUcellServiceModel as a row from item_fr_ucell_service holding one text view. The
 * constructor's list is given to ArrayAdapter, and getView fetches each entry with getItem. A
 * holder tagged on the row keeps the single looked-up view for later reuse.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell.FrUcellServiceModel;

public class FrUcellServiceModelAdapter extends ArrayAdapter<FrUcellServiceModel> {

    private Context nContext;
    private ArrayList<FrUcellServiceModel> nModelArrayList;

    /**
     * The same list serves as ArrayAdapter's data, so adding to or removing from it changes the
     * rows after notifyDataSetChanged.
     */
    public FrUcellServiceModelAdapter(Context context, ArrayList<FrUcellServiceModel> modelArrayList) {
        super(context, R.layout.item_fr_ucell_service, modelArrayList);
        this.nContext = context;
        this.nModelArrayList = modelArrayList;
    }

    @Override
    @NonNull
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final FrUcellServiceModel model = getItem(position);
        ModelViewHolder holder;
        // Without a reusable row, one is inflated without attaching it to parent, since the
        // ListView adds it. Its text view is looked up once.
        if (convertView == null) {
            holder = new ModelViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_ucell_service, parent, false);

            holder.nDescUSSDTv = convertView.findViewById(R.id.item_fr_ucell_service_descussd_tv);

            convertView.setTag(holder);
        } else {
            // Reused rows come from the branch above, so their tag is this adapter's holder.
            holder = (ModelViewHolder) convertView.getTag();
        }
        // The text is overwritten on every call, which clears whatever a reused row showed before.
        holder.nDescUSSDTv.setText(model.getnDescUSSD());
        return convertView;
    }

    /**
     * Keeps the row's only text view so that recycling avoids another findViewById.
     */
    private static class ModelViewHolder {
        TextView nDescUSSDTv;
    }
}
