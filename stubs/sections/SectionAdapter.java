// Stand-in for SectionedRecyclerViewAdapter: one RecyclerView adapter over a list of sections, each row being
// a section's header, one of its items or its footer.
package sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import recycler.ViewHolderBase;

public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEADER = 0, ITEM = 1, FOOTER = 2;
    private final ArrayList<ListSection> sections = new ArrayList<>();

    public void addSection(ListSection section) {
        sections.add(section);
    }

    /** removeAllSections. */
    public void clear() {
        sections.clear();
    }

    public ListSection getSection(int index) {
        return sections.get(index);
    }

    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (ListSection section : sections) total += section.getSectionItemsTotal();
        return total;
    }

    /** {section index, row type, index within the section's items (-1 for header/footer)}. */
    private int[] locate(int position) {
        int start = 0;
        for (int s = 0; s < sections.size(); s++) {
            ListSection section = sections.get(s);
            int size = section.getSectionItemsTotal();
            if (position < start + size) {
                int offset = position - start;
                if (section.hasHeader()) {
                    if (offset == 0) return new int[]{s, HEADER, -1};
                    offset--;
                }
                if (offset < section.contentCount()) return new int[]{s, ITEM, offset};
                return new int[]{s, FOOTER, -1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** getPositionInSection: the index of the item at an adapter position within its section's items. */
    public int positionInSection(int position) {
        return locate(position)[2];
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[0] * 3 + at[1];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListSection section = sections.get(viewType / 3);
        int type = viewType % 3;
        int layout = type == HEADER ? section.headerLayout : type == FOOTER ? section.footerLayout : section.itemLayout;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        if (type == HEADER) return section.createHeaderHolder(view);
        if (type == FOOTER) return section.createFooterHolder(view);
        return section.createItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        ListSection section = sections.get(at[0]);
        if (at[1] == HEADER) section.bindHeader((ViewHolderBase) holder);
        else if (at[1] == FOOTER) section.bindFooter((ViewHolderBase) holder);
        else section.bindItem((ViewHolderBase) holder, at[2]);
    }
}
