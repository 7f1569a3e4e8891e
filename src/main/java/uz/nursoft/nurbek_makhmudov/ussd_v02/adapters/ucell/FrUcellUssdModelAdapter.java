/*
 * Lists FrUcellUssdModel entries, showing each one's code and description in a row from
 * item_fr_ucell_ussd. The constructor gives its list to ArrayAdapter, and getView fetches entries
 * by position through getItem. A tagged holder keeps both text views with the row, so scrolling
 * reuses rows without looking the views up again.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell.FrUcellUssdModel;

public class FrUcellUssdModelAdapter extends ArrayAdapter<FrUcellUssdModel> {

    private Context nContext;
    private ArrayList<FrUcellUssdModel> nModelArrayList;

    /**
     * The list becomes ArrayAdapter's backing data. Rows follow its order, and changes show after
     * notifyDataSetChanged.
     */
    public FrUcellUssdModelAdapter(Context context, ArrayList<FrUcellUssdModel> modelArrayList) {
        super(context, R.layout.item_fr_ucell_ussd, modelArrayList);
        this.nContext = context;
        this.nModelArrayList = modelArrayList;
    }

    @Override
    @NonNull
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final FrUcellUssdModel model = getItem(position);
        ModelViewHolder holder;
        // Inflating and looking up views happen only for rows the ListView cannot recycle.
        // attachToRoot stays false because the ListView adds the row.
        if (convertView == null) {
            holder = new ModelViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_ucell_ussd, parent, false);

            holder.nUSSDTv = convertView.findViewById(R.id.item_fr_ucell_ussd_code_tv);
            holder.nDescTv = convertView.findViewById(R.id.item_fr_ucell_ussd_desc_tv);

            // Stored so the else branch can read the same two views back from a reused row.
            convertView.setTag(holder);
        } else {
            holder = (ModelViewHolder) convertView.getTag();
        }
        // Code and description are written on each call, so a reused row reflects only the current
        // entry.
        holder.nUSSDTv.setText(model.getnUSSD());
        holder.nDescTv.setText(model.getnDesc());
        return convertView;
    }

    /**
     * Holds the code and description text views. Being static, it does not tie rows to the adapter
     * instance.
     */
    private static class ModelViewHolder {
        TextView nUSSDTv;
        TextView nDescTv;
    }
}
