/*
 * A RecyclerView view holder that only carries public view fields. Its constructor sets none of
 * them, so its creator must fill them before binding.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public View clickTarget;
    public TextView descriptionText;
    public ImageView thumbnail;
    public TextView extraText;
    public TextView levelText;
    public TextView progressText;
    public TextView titleText;
    public ImageView badge;

    public ItemViewHolder(View view) {
        super(view);
    }
}
