package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.ViewHolderBase;

/**
 * Header holder. The title view is looked up once, here.
 */
public final class TitleHolder extends ViewHolderBase {
    public final TextView title;

    public TitleHolder(View view) {
        super(view);
        this.title = view.findViewById(2131362866);
    }
}
