/*
 * Binds a list of WorkoutPlan objects into one section of a sectioned RecyclerView for
 * ExploreDetailActivity. Each row shows the plan's name, subtitle, level, summary and week count,
 * an access badge, and a demo image from assets. getItemViewHolder looks up the row's views once
 * and records the context. onBindItemViewHolder fills them for each position and attaches a
 * DispatchClickListener of kind 0, which opens the plan from the same plans list.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.talnotec.hiphop.hiphopworkout.activity.ExploreDetailActivity;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;
import model.WorkoutPlan;
import androidx.recyclerview.widget.RecyclerView;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public final class ExploreAdapter extends Section {
    /**
     * Null until the first item holder is created.
     */
    public Context context;
    public final ArrayList plans;
    public final ExploreDetailActivity activity;
    /**
     * Text written into the header title.
     */
    public final String placeholder;

    public ExploreAdapter(ArrayList plans, ExploreDetailActivity activity) {
        super(createParams());
        this.placeholder = "d";
        this.plans = plans;
        this.activity = activity;
    }

    /**
     * Only the item layout is set here.
     */
    private static SectionParameters createParams() {
        SectionParameters.Builder builder = new SectionParameters.Builder();
        builder.itemResourceId = 2131558656;
        return new SectionParameters(builder);
    }

    @Override
    public final int getContentItemsTotal() {
        return this.plans.size();
    }

    @Override
    public final TitleHolder getHeaderViewHolder(View view) {
        return new TitleHolder(view);
    }

    /**
     * This also captures the context that onBindItemViewHolder uses for strings and image loading, so onBindItemViewHolder
     * must not run before a holder is created.
     */
    @Override
    public final RecyclerView.ViewHolder getItemViewHolder(View view) {
        this.context = view.getContext();
        ExploreHolder holder = new ExploreHolder(view);
        holder.thumbnail = view.findViewById(2131362238);
        holder.badge = view.findViewById(2131362235);
        holder.titleText = view.findViewById(2131362824);
        holder.summaryText = view.findViewById(2131362783);
        holder.extraText = view.findViewById(2131362745);
        holder.levelText = view.findViewById(2131362808);
        holder.progressText = view.findViewById(2131362867);
        holder.clickTarget = view.findViewById(2131362029);
        return holder;
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        ((TitleHolder) viewHolder).title.setText(this.placeholder);
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExploreHolder holder = (ExploreHolder) viewHolder;
        WorkoutPlan plan = (WorkoutPlan) this.plans.get(position);
        // Center-crop options, applied to the thumbnail load below.
        RequestOptions options = new RequestOptions();
        options.centerCrop();

        holder.titleText.setText(plan.name);
        holder.extraText.setText(plan.subtitle);
        holder.levelText.setText("Level " + plan.level);
        holder.summaryText.setText(plan.summary);

        // Started weeks, rounded up: 28 days gives "4 …", and 10 or 5 days give "2 …" and "1 …".
        // Plans of one day or fewer show a fixed string instead.
        if (plan.totalDays > 1) {
            holder.progressText.setText((plan.totalDays + 6) / 7 + " " + this.context.getString(2132017727));
        } else {
            holder.progressText.setText(this.context.getText(2132017454));
        }

        // Both branches set visibility because recycled rows keep the previous plan's state; only
        // accessType 2 shows the badge.
        if (plan.accessType == 2) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }

        // plan.demo names a file under the demo folder of the app's bundled assets.
        Uri demoUri = Uri.parse("file:///android_asset/demo/" + plan.demo);
        com.bumptech.glide.Glide.with(this.context).load(demoUri).apply(options).into(holder.thumbnail);
        // A new listener on each bind holds the holder, so the click reads the row's position when
        // tapped.
        DispatchClickListener listener = new DispatchClickListener(this, 0, holder);
        holder.clickTarget.setOnClickListener(listener);
    }
}
