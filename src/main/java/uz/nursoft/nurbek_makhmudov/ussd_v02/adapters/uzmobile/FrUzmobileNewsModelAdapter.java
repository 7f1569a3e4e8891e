/*
 * Shows each FrUmsNewsModel as a news row with a logo image and four text views for time, title,
 * description and link. ArrayAdapter holds the list, and getItem supplies the model for each
 * position. getView inflates the row only when no recycled view is given, caches the five child
 * views in a ModelViewHolder kept as the view's tag, and then binds every field.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.uzmobile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsNewsModel;

public class FrUzmobileNewsModelAdapter extends ArrayAdapter<FrUmsNewsModel> {
    private ArrayList<FrUmsNewsModel> nModelArrayList;
    private Context nContext;

    public FrUzmobileNewsModelAdapter(Context context, ArrayList<FrUmsNewsModel> FrUmsNewsModelArrayList) {
        super(context, R.layout.item_fr_uzmobile_news, FrUmsNewsModelArrayList);
        nContext = context;
        nModelArrayList = FrUmsNewsModelArrayList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FrUmsNewsModel nNewsModel = getItem(position);

        ModelViewHolder nModelViewHolder;
        if (convertView == null) {
            nModelViewHolder = new ModelViewHolder();
            // Passing attach false lets the inflater use parent's layout parameters while the list
            // view adds the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_uzmobile_news, parent, false);
            nModelViewHolder.nLogoImageIv = convertView.findViewById(R.id.item_fr_uzmobile_news_logo_iv);
            nModelViewHolder.nNews_timeTV = convertView.findViewById(R.id.item_fr_uzmobile_news_time_tv);
            nModelViewHolder.nNews_titleTV = convertView.findViewById(R.id.item_fr_uzmobile_news_title_tv);
            nModelViewHolder.nNews_descTV = convertView.findViewById(R.id.item_fr_uzmobile_news_desc_tv);
            nModelViewHolder.nNews_linkTV = convertView.findViewById(R.id.item_fr_uzmobile_news_link_tv);
            convertView.setTag(nModelViewHolder);
        } else {
            // Only rows inflated here carry a ModelViewHolder tag, so the cast relies on the list
            // handing back this adapter's own rows.
            nModelViewHolder = (ModelViewHolder) convertView.getTag();
        }

        // The logo value goes to setImageResource, so it must be a drawable resource id; like the
        // text fields, it is set on every bind, so recycled rows show the current item.
        nModelViewHolder.nLogoImageIv.setImageResource(nNewsModel.getnLogoImage());
        nModelViewHolder.nNews_timeTV.setText(nNewsModel.getnNews_time());
        nModelViewHolder.nNews_titleTV.setText(nNewsModel.getnNews_title());
        nModelViewHolder.nNews_descTV.setText(nNewsModel.getnNews_desc());
        nModelViewHolder.nNews_linkTV.setText(nNewsModel.getnNews_link());


        return convertView;
    }


    private static class ModelViewHolder {
        ImageView nLogoImageIv;
        TextView nNews_timeTV, nNews_titleTV, nNews_descTV, nNews_linkTV;
    }
}
