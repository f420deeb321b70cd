/*
 * DividerItemDecoration preset to VERTICAL, so callers pass only a context. It suits top-to-bottom
 * lists only.
 */
package decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Thin line between the rows of a vertical list (the theme's list divider).
 */
public final class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
