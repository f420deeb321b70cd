/*
 * Group-row holder for the expandable editor, with title and icon assigned by the creating
 * adapter.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SimpleItemHolder extends BaseItemHolder {
    public TextView title;
    public ImageView icon;

    public SimpleItemHolder(View v) {
        super(v);
    }
}
