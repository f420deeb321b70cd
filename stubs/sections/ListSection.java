// Stand-in for SectionedRecyclerViewAdapter Section: an optional header, contentCount() items and an optional
// footer, each inflated from the layouts of its SectionParams.
package sections;

import android.view.View;

import recycler.ViewHolderBase;

public abstract class ListSection {
    public final int itemLayout;
    public final int headerLayout;
    public final int footerLayout;
    public boolean visible = true;

    public ListSection(SectionParams params) {
        this.itemLayout = params.itemLayout;
        this.headerLayout = params.headerLayout;
        this.footerLayout = params.footerLayout;
    }

    public boolean hasHeader() {
        return headerLayout != 0;
    }

    public boolean hasFooter() {
        return footerLayout != 0;
    }

    /** Rows this section takes in the adapter: header, items and footer. */
    public int getSectionItemsTotal() {
        if (!visible) return 0;
        return contentCount() + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    public abstract int contentCount();

    public abstract ViewHolderBase createItemHolder(View view);

    public abstract void bindItem(ViewHolderBase holder, int position);

    public ViewHolderBase createHeaderHolder(View view) {
        return new ViewHolderBase(view);
    }

    public void bindHeader(ViewHolderBase holder) {
    }

    public ViewHolderBase createFooterHolder(View view) {
        return new ViewHolderBase(view);
    }

    public void bindFooter(ViewHolderBase holder) {
    }
}
