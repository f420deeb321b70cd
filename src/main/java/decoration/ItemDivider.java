package decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Thin line between the rows of the custom workout list (the theme's list divider).
 */
public final class ItemDivider extends DividerItemDecoration {
    public ItemDivider(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
