/*
 * Turns a list of templates into grid cards, each showing the template's thumbnail, fetched from
 * its URL by Glide, and its title. onCreateViewHolder inflates one row_layout_template per holder,
 * and the holder looks up the card, image and title views once. onBindViewHolder then fills a
 * recycled holder for a position. It sizes the image from the screen width and the template's own
 * dimensions. The adapter keeps the caller's list, context and listener as given.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Template;

import c.l.NetworkUtils;

import com.bumptech.glide.Glide;
import com.jalvomex.lyrical.photovideomaker.R;

import java.util.ArrayList;

/**
 * Two-column grid of templates; each thumbnail keeps its template's width to height ratio.
 */
public class TemplateGridAdapter extends RecyclerView.Adapter {
    public Context context;
    public TemplateSelectListener listener;
    public ArrayList<Template> templates;

    /**
     * Implemented by the hosting screen; the position and template identify the card that was
     * chosen.
     */
    public interface TemplateSelectListener {
        void onVideoClick(int position, Template template);
    }

    public TemplateGridAdapter(ArrayList<Template> templates, Context context, TemplateSelectListener templateSelectListener) {
        this.templates = templates;
        this.context = context;
        this.listener = templateSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new TemplateViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_layout_template, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TemplateViewHolder templateViewHolder = (TemplateViewHolder) viewHolder;
        Template template = this.templates.get(position);
        // Half the screen width less the margins, and the height that keeps the template's ratio.
        int width = (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - NetworkUtils.dpToPx(8.0d);
        // Height is multiplied before dividing so integer division keeps precision: on a 1080 px
        // screen at density 2.75, width = 540 - 22 = 518, and a 720 x 1280 template gives 1280 *
        // 518 / 720 = 920. Dividing first would give 1 * 518. A template width of zero makes this
        // integer division throw.
        templateViewHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(width, (template.getHeight() * width) / template.getWidth()));
        Glide.with(this.context).load(template.getThumbUrl()).into(templateViewHolder.thumbnail);
        templateViewHolder.titleText.setText(template.getTitle());
        // A new listener is set on every bind because holders are reused for other positions.
        templateViewHolder.cardView.setOnClickListener(new TemplateClickListener(this, templateViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.templates.size();
    }

    /**
     * Holds the three views of one row so binding does not search the layout again.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView thumbnail;
        public TextView titleText;

        public TemplateViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.cv_template);
            this.thumbnail = view.findViewById(R.id.iv_template_thumb);
            this.titleText = view.findViewById(R.id.text_video_title);
        }
    }
}
