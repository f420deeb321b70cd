package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ViewHolderBase;

/**
 * Fields stay null until LanguageAdapter.createHolder fills them.
 */
public final class LanguageHolder extends ViewHolderBase {
    public TextView title;
    public ImageView flagIcon;
    public ImageView checkIcon;

    public LanguageHolder(View view) {
        super(view);
    }
}
