// Stand-in for SectionedRecyclerViewAdapter Section as LevelAdapter names its parts: title = header,
// level = item, ad = footer.
package section;

import android.view.View;

import recycler.ViewHolderBase;
import sections.ListSection;

public abstract class SectionAdapter extends ListSection {
    public SectionAdapter(SectionParams params) {
        super(toSectionParams(params));
    }

    private static sections.SectionParams toSectionParams(SectionParams params) {
        sections.SectionParams converted = new sections.SectionParams();
        converted.itemLayout = params.itemLayoutId;
        converted.headerLayout = params.titleLayoutId;
        converted.footerLayout = params.adLayoutId;
        return converted;
    }

    public abstract int getItemCount();

    public abstract ViewHolderBase createLevelHolder(View view);

    public abstract void bindLevelHolder(ViewHolderBase holder, int position);

    public ViewHolderBase createTitleHolder(View view) {
        return new ViewHolderBase(view);
    }

    public void bindTitleHolder(ViewHolderBase holder) {
    }

    public ViewHolderBase createAdHolder(View view) {
        return new ViewHolderBase(view);
    }

    public void bindAdHolder(ViewHolderBase holder) {
    }

    @Override
    public final int contentCount() {
        return getItemCount();
    }

    @Override
    public final ViewHolderBase createItemHolder(View view) {
        return createLevelHolder(view);
    }

    @Override
    public final void bindItem(ViewHolderBase holder, int position) {
        bindLevelHolder(holder, position);
    }

    @Override
    public final ViewHolderBase createHeaderHolder(View view) {
        return createTitleHolder(view);
    }

    @Override
    public final void bindHeader(ViewHolderBase holder) {
        bindTitleHolder(holder);
    }

    @Override
    public final ViewHolderBase createFooterHolder(View view) {
        return createAdHolder(view);
    }

    @Override
    public final void bindFooter(ViewHolderBase holder) {
        bindAdHolder(holder);
    }
}
