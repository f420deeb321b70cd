/*
 * A section for a sectioned RecyclerView that lists WorkoutPlan levels. The header shows
 * emptyMessage and the footer is hidden. Each item shows the plan's name, duration, level and
 * description, a week count with progress or a completed label, an optional badge and an image
 * from the demo assets. The context and settings used for binding are captured when item holders
 * are created.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.home.HomeFragment;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import model.WorkoutPlan;

import androidx.recyclerview.widget.RecyclerView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public final class LevelAdapter extends Section {
    /**
     * Used as the header text whether or not the list is empty.
     */
    public final String emptyMessage;
    public final ArrayList levels;
	public final HomeFragment fragment;
	public Context context;
    public SettingsHelper settings;

    public LevelAdapter(final String emptyMessage, final ArrayList levels, HomeFragment fragment) {
        // The parameters come from a static helper because the super call must come first in the
        // constructor.
        super(createParams());
        this.emptyMessage = emptyMessage;
        this.levels = levels;
		this.fragment = fragment;
    }

    /**
     * The header, footer and item layouts are set as builder fields before the builder is turned
     * into SectionParameters.
     */
    private static SectionParameters createParams() {
        final SectionParameters.Builder params = new SectionParameters.Builder();
        params.headerResourceId = R.layout.box_level_title;
        params.footerResourceId = R.layout.box_ad_element;
        params.itemResourceId = R.layout.box_level_item;
        return new SectionParameters(params);
    }

    @Override
    public final int getContentItemsTotal() {
        // The item count is the list size, so levels must not be null.
        return this.levels.size();
    }

    @Override
    public final RecyclerView.ViewHolder getFooterViewHolder(final View view) {
        return new SimpleViewHolder(view);
    }

    @Override
    public final TitleHolder getHeaderViewHolder(final View view) {
        return new TitleHolder(view);
    }

	@Override
    public final RecyclerView.ViewHolder getItemViewHolder(final View view) {
		// Context and settings are set only here. onBindItemViewHolder depends on both, so a level
		// holder must be created before any level is bound.
		this.context = view.getContext();
		this.settings = SettingsHelper.getInstance(this.context);
        final MediaHolder mediaHolder = new MediaHolder(view);
        mediaHolder.thumbnail = view.findViewById(R.id.item_image_view);
        mediaHolder.badge = view.findViewById(R.id.item_image_view_badge);
        mediaHolder.title = view.findViewById(R.id.level_name_box);
        mediaHolder.description = view.findViewById(R.id.level_description);
        mediaHolder.duration = view.findViewById(R.id.duration_box);
        mediaHolder.count = view.findViewById(R.id.weeks_box);
        mediaHolder.label = view.findViewById(R.id.progress_info);
		mediaHolder.divider = view.findViewById(R.id.divider);
        mediaHolder.progress = view.findViewById(R.id.progressBar2);
        return mediaHolder;
    }

    @Override
    public final void onBindFooterViewHolder(final RecyclerView.ViewHolder viewHolder) {
        ((SimpleViewHolder) viewHolder).root.setVisibility(View.GONE);
    }

    @Override
    public final void onBindHeaderViewHolder(final RecyclerView.ViewHolder viewHolder) {
        ((TitleHolder) viewHolder).title.setText(emptyMessage);
    }

    @Override
    public final void onBindItemViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final MediaHolder mediaHolder = (MediaHolder) viewHolder;
        final WorkoutPlan workoutPlan = (WorkoutPlan) this.levels.get(position);
        final RequestOptions options = new RequestOptions();
        options.centerCrop();
        mediaHolder.title.setText(workoutPlan.name);
        mediaHolder.duration.setText(workoutPlan.duration);
        mediaHolder.count.setText("Level " + workoutPlan.level);
        mediaHolder.description.setText(workoutPlan.description);
        int totalDays = workoutPlan.totalDays;
        TextView label = mediaHolder.label;
        ProgressBar progress = mediaHolder.progress;
        // Above one day, the plan shows whole weeks by integer division and a progress bar up to
        // totalDays. Example: 30 days show "4" plus the week string, and progress is read from
        // settings by plan id. At 1 day or less, the completed text shows instead, and the bar
        // turns INVISIBLE but keeps its space.
        if (totalDays > 1) {
            // days are shown as whole weeks
            label.setText((workoutPlan.totalDays / 7) + " " + this.context.getString(R.string.week));
            progress.setMax(workoutPlan.totalDays);
            progress.setProgress(settings.getPlanProgress(workoutPlan.id));
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.INVISIBLE);
            label.setText(this.context.getText(R.string.completed));
        }
		
		final int accessType = workoutPlan.accessType;
        final ImageView badge = mediaHolder.badge;
		
		// Only accessType 2 shows the badge; any other value hides it with GONE.
		if(accessType == 2) {
			badge.setVisibility(View.VISIBLE);
		} else {
			badge.setVisibility(View.GONE);
		}
		
        com.bumptech.glide.Glide.with(this.context).load(Uri.parse("file:///android_asset/demo/" + workoutPlan.image)).apply(options).into(mediaHolder.thumbnail);
		
		// A new listener is made on each bind and receives this section, the code 2 and the
		// holder, so a recycled holder's divider gets the current binding.
		mediaHolder.divider.setOnClickListener(new DispatchClickListener(this, 2, mediaHolder));
    }
}
