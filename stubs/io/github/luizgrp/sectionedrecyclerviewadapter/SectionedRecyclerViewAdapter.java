// Stand-in for SectionedRecyclerViewAdapter: one RecyclerView adapter over a list of sections, each row being
// a section's header, one of its items or its footer.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;


public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEADER = 0, ITEM = 1, FOOTER = 2;
    private final ArrayList<Section> sections = new ArrayList<>();

    /**
     * Returns nothing; the library's addSection returns the generated tag of the section.
     */
    public void addSection(Section section) {
        sections.add(section);
    }

    public void removeAllSections() {
        sections.clear();
    }

    public Section getSection(int index) {
        return sections.get(index);
    }

    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (Section section : sections) total += section.getSectionItemsTotal();
        return total;
    }

    /** {section index, row type, index within the section's items (-1 for header/footer)}. */
    private int[] locate(int position) {
        int start = 0;
        for (int s = 0; s < sections.size(); s++) {
            Section section = sections.get(s);
            int size = section.getSectionItemsTotal();
            if (position < start + size) {
                int offset = position - start;
                if (section.hasHeader()) {
                    if (offset == 0) return new int[]{s, HEADER, -1};
                    offset--;
                }
                if (offset < section.getContentItemsTotal()) return new int[]{s, ITEM, offset};
                return new int[]{s, FOOTER, -1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** The index of the item at an adapter position within its section's items. */
    public int getPositionInSection(int position) {
        return locate(position)[2];
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        // Section index times 3 plus HEADER, ITEM or FOOTER, so section 2's footer is 8; the
        // library gives each section six types, numbered otherwise.
        return at[0] * 3 + at[1];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / 3);
        int type = viewType % 3;
        int layout = type == HEADER ? section.headerResourceId : type == FOOTER ? section.footerResourceId : section.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        if (type == HEADER) return section.getHeaderViewHolder(view);
        if (type == FOOTER) return section.getFooterViewHolder(view);
        return section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        Section section = sections.get(at[0]);
        if (at[1] == HEADER) section.onBindHeaderViewHolder(holder);
        else if (at[1] == FOOTER) section.onBindFooterViewHolder(holder);
        else section.onBindItemViewHolder(holder, at[2]);
    }
}
