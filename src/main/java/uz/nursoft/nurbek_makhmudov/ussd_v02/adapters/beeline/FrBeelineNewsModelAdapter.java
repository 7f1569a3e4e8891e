/*
 * Builds ListView rows for news items of type FrUmsNewsModel, each row showing a logo image and
 * four text fields: time, title, description and link. Items come from the list handed to
 * ArrayAdapter. Each row caches its views in a ModelViewHolder tag so recycled rows skip the
 * lookups.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.beeline;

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

public class FrBeelineNewsModelAdapter extends ArrayAdapter<FrUmsNewsModel> {
    private Context nContext;
    private ArrayList<FrUmsNewsModel> nModelArrayList;

    public FrBeelineNewsModelAdapter(Context mContext, ArrayList<FrUmsNewsModel> mModelAray) {
        super(mContext, R.layout.item_fr_beeline_news, mModelAray);
        this.nContext = mContext;
        this.nModelArrayList = mModelAray;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Get the data item for this position
        FrUmsNewsModel mModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ModelViewHolder viewHolder; // view lookup cache stored in tag

        // Only a newly inflated row looks up its logo ImageView and four TextViews; the holder
        // then rides along in the row's tag.
        if (convertView == null) {

            viewHolder = new ModelViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflating against parent with attachToRoot false gives the row its layout parameters
            // without adding it twice.
            convertView = inflater.inflate(R.layout.item_fr_beeline_news, parent, false);
            viewHolder.nLogoImageIv = convertView.findViewById(R.id.item_fr_beeline_news_logo_iv);
            viewHolder.nNews_timeTV = convertView.findViewById(R.id.item_fr_beeline_news_time_tv);
            viewHolder.nNews_titleTV = convertView.findViewById(R.id.item_fr_beeline_news_title_tv);
            viewHolder.nNews_descTV = convertView.findViewById(R.id.item_fr_beeline_news_desc_tv);
            viewHolder.nNews_linkTV = convertView.findViewById(R.id.item_fr_beeline_news_link_tv);

            convertView.setTag(viewHolder);
        } else {
            // The cast needs a row built by this adapter; a view from another layout would fail
            // here.
            viewHolder = (ModelViewHolder) convertView.getTag();
        }

        // The logo value is treated as a drawable resource id, and the link is set like any other
        // text.
        viewHolder.nLogoImageIv.setImageResource(mModel.getnLogoImage());
        viewHolder.nNews_timeTV.setText(mModel.getnNews_time());
        viewHolder.nNews_titleTV.setText(mModel.getnNews_title());
        viewHolder.nNews_descTV.setText(mModel.getnNews_desc());
        viewHolder.nNews_linkTV.setText(mModel.getnNews_link());

        // Return the completed view to render on screen
        return convertView;
    }

    private static class ModelViewHolder {
        ImageView nLogoImageIv;
        TextView nNews_timeTV, nNews_titleTV, nNews_descTV, nNews_linkTV;
    }
}
