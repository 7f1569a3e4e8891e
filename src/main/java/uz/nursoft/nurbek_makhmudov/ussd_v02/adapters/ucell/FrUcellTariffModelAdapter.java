/*
 * Displays FrUcellTariffModel entries as rows from item_fr_ucell_tariff, each with a title and a
 * description text view. ArrayAdapter holds the list passed in, and getView gets each entry from
 * it through getItem. Both views are found once per inflated row and cached in a holder stored as
 * the row's tag.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell.FrUcellTariffModel;

public class FrUcellTariffModelAdapter extends ArrayAdapter<FrUcellTariffModel> {

    private Context nContext;
    private ArrayList<FrUcellTariffModel> nModelArrayList;

    /**
     * ArrayAdapter keeps this list as its contents, and its size decides how many rows are drawn.
     */
    public FrUcellTariffModelAdapter(Context context, ArrayList<FrUcellTariffModel> modelArrayList) {
        super(context, R.layout.item_fr_ucell_tariff, modelArrayList);
        this.nContext = context;
        this.nModelArrayList = modelArrayList;
    }

    @Override
    @NonNull
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final FrUcellTariffModel model = getItem(position);
        ModelViewHolder holder;
        // A new row is inflated only when convertView is null. Passing parent with attachToRoot
        // false gives it correct layout params while the ListView attaches it.
        if (convertView == null) {
            holder = new ModelViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_ucell_tariff, parent, false);

            holder.nTitleTv = convertView.findViewById(R.id.item_fr_ucell_tariff_title_tv);
            holder.nDescTv = convertView.findViewById(R.id.item_fr_ucell_tariff_desc_tv);

            // The tag is how a reused row hands its cached views back in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ModelViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, so a recycled row never keeps the previous tariff's
        // title or description.
        holder.nTitleTv.setText(model.getnTitle());
        holder.nDescTv.setText(model.getnDesc());
        return convertView;
    }

    /**
     * Static holder for the title and description views of one row.
     */
    private static class ModelViewHolder {
        TextView nTitleTv;
        TextView nDescTv;
    }
}
