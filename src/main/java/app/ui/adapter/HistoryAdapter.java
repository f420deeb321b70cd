/*
 * Shows HistoryItem entries in one section under a header titled with emptyText. Each row shows
 * the entry's start time, elapsed time, name and calories. getItemViewHolder finds the row's views
 * once, and onBindItemViewHolder fills them from the item at that position.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import model.HistoryItem;
import androidx.recyclerview.widget.RecyclerView;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public final class HistoryAdapter extends Section {
    /**
     * Day, short month name and 24-hour time in the device's default locale; one instance is
     * reused for every row.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
    public final ArrayList items;
    public final String emptyText;

    public HistoryAdapter(String emptyText, ArrayList items) {
        super(createParams());
        this.items = items;
        this.emptyText = emptyText;
    }

    /**
     * Sets both an item and a header layout; the header is bound with emptyText.
     */
    private static SectionParameters createParams() {
        SectionParameters.Builder builder = new SectionParameters.Builder();
        builder.itemResourceId = 2131558563;
        builder.headerResourceId = 2131558657;
        return new SectionParameters(builder);
    }

    @Override
    public final int getContentItemsTotal() {
        return this.items.size();
    }

    @Override
    public final TitleHolder getHeaderViewHolder(View view) {
        return new TitleHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder getItemViewHolder(View view) {
        HistoryHolder holder = new HistoryHolder(view);
        holder.dateText = view.findViewById(2131362861);
        holder.durationText = view.findViewById(2131362772);
        holder.nameText = view.findViewById(2131362832);
        holder.caloriesText = view.findViewById(2131362749);
        holder.iconView = view.findViewById(2131362227);
        return holder;
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        ((TitleHolder) viewHolder).title.setText(this.emptyText);
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryHolder holder = (HistoryHolder) viewHolder;
        HistoryItem item = (HistoryItem) this.items.get(position);
        // A null entry leaves the row showing whatever the recycled holder last displayed.
        if (item != null) {
            holder.dateText.setText(this.dateFormat.format(Long.valueOf(item.startTime)));
            Object[] parts = new Object[3];
            // Elapsed milliseconds are truncated to whole seconds and split: 3,725,000 ms gives
            // 3725 s, that is 1 h, 2 min and 5 s, shown as 01:02:05.
            int seconds = (int) ((item.endTime - item.startTime) / 1000L);
            int hours = seconds / 3600;
            int minutes = seconds % 3600 / 60;
            int secs = seconds % 60;
            parts[0] = hours;
            parts[1] = minutes;
            parts[2] = secs;
            String time = String.format("%02d:%02d:%02d", parts);
            holder.nameText.setText(item.name);
            holder.durationText.setText(time);
            String calories = String.format("%d kcal", item.getCalories());
            holder.caloriesText.setText(calories);
            // Selected entries are tinted a fixed blue, and others grey.
            if (item.selected) {
                holder.iconView.setColorFilter(Color.parseColor("#0790FD"));
            } else {
                holder.iconView.setColorFilter(Color.GRAY);
            }
        }
    }
}
