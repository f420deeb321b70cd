/*
 * Child-row holder for the expandable editor; its view fields stay null until the creating adapter
 * assigns them.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class DetailItemHolder extends BaseItemHolder {
    public TextView title;
    public ImageView thumbnail, badge;
    public TextView subtitle;
    public View divider;

    public DetailItemHolder(View v) {
        super(v);
    }
}
