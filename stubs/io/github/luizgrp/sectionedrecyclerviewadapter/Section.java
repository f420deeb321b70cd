// Stand-in for SectionedRecyclerViewAdapter Section: an optional header, getContentItemsTotal() items and an
// optional footer, each inflated from the layouts of its SectionParameters.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {
    public final int itemResourceId;
    public final int headerResourceId;
    public final int footerResourceId;
    public boolean visible = true;

    public Section(SectionParameters sectionParameters) {
        this.itemResourceId = sectionParameters.itemResourceId;
        this.headerResourceId = sectionParameters.headerResourceId;
        this.footerResourceId = sectionParameters.footerResourceId;
    }

    public boolean hasHeader() {
        return headerResourceId != 0;
    }

    public boolean hasFooter() {
        return footerResourceId != 0;
    }

    /** Rows this section takes in the adapter: header, items and footer. */
    public int getSectionItemsTotal() {
        if (!visible) return 0;
        return getContentItemsTotal() + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Both this and getFooterViewHolder return a bare holder; the library's defaults throw
     * UnsupportedOperationException, so a section with a header or footer overrides them there.
     */
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }
}
