/*
 * Holds a row's title, value, subtitle, icon and action button; the constructor only passes the
 * view up, so each field starts null.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView value;
    public TextView subtitle;
    public ImageView icon;
    public Button actionButton;

    public ItemHolder(View view) {
        super(view);
    }
}
