/*
 * A RecyclerView adapter whose row kind is fixed for the whole adapter by the viewType given to
 * the constructor. Kind 0 binds AppItem rows, loads each image from the ads asset folder and
 * attaches a click listener. Any other kind binds Meal rows, showing the name, amount and unit,
 * the nutrition view and the calories. onCreateViewHolder stores the parent's context, and binding
 * reads it, so views are created before they are bound. setValue changes one meal's amount and
 * redraws only that row.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.food.callbacks.MealViewHolder2;

import com.talnotec.hiphop.hiphopworkout.R;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import model.AppItem;
import model.Meal;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * It is never assigned here, so it must be set before the adapter is attached, because
     * getItemCount reads its size.
     */
    public ArrayList items;
    public Context context;
    /**
     * This fixed value picks the branch; the viewType parameter passed to onCreateViewHolder is
     * ignored.
     */
    public final int viewType;

    public ItemAdapter(final int viewType) {
        super();
        this.viewType = viewType;
    }
    /**
     * Positions at or past the end are ignored. Elements are cast to Meal, so this only fits the
     * meal kind. Example: with 3 items, setValue(3, 2f) does nothing, while setValue(1, 2f) sets
     * item 1's amount to 2.0 and redraws row 1.
     */
    public void setValue(final int pos, final float value) {
        if (pos < this.items.size()) {
            ((Meal) this.items.get(pos)).amount = value;
            this.notifyItemChanged(pos);
        }
    }
    @Override
    public final int getItemCount() {
        // Both branches return the list size.
        switch (this.viewType) {
            case 0 -> {
                return this.items.size();
            }
            default -> {
                return this.items.size();
            }
        }
    }
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0 -> {
                final ItemHolder item = (ItemHolder) holder;
                // -1 is RecyclerView.NO_POSITION; a holder with that position is left unbound.
                if (position != -1) {
                    final AppItem appItem = (AppItem) this.items.get(position);
                    item.subtitle.setText(appItem.getSubtitle());
                    item.title.setText(appItem.getTitle());
                    item.value.setText(appItem.getValue());
                    final RequestOptions options = new RequestOptions();
                    options.centerCrop();
                    com.bumptech.glide.Glide.with(this.context).load(Uri.parse("file:///android_asset/ads/" + appItem.getImage())).apply(options).into(item.icon);
                    // The listener receives this adapter, the code 1 and the bound item.
                    final DispatchClickListener dispatchClickListener = new DispatchClickListener(this, 1, appItem);
                    item.actionButton.setOnClickListener(dispatchClickListener);
                }
            }
            default -> {
                final MealViewHolder2 mealViewHolder = (MealViewHolder2) holder;
                final Meal meal = (Meal) this.items.get(position);
                final TextView nameText = mealViewHolder.nameText;
                final Object[] format = new Object[3];
                final Object name = meal.name;
                int n = 0;
                format[n] = name;
                ++n;
                format[n] = meal.amount;
                ++n;
                format[n] = meal.unit;
                // %.1f uses the default locale's decimal sign. Example: name "Rice", amount 150.0
                // and unit "g" give "Rice 150.0 g".
                nameText.setText(String.format("%s %.1f %s", format));
                mealViewHolder.progressView.setNutritionData(meal);
                final TextView caloriesText = mealViewHolder.caloriesText;
                final StringBuilder sb = new StringBuilder();
                // Builds two lines: the localized calories label followed by a colon, then the
                // number on the next line.
                sb.append(this.context.getString(R.string.statistics_calories));
                sb.append(":\n");
                sb.append(meal.calories);
                caloriesText.setText(sb.toString());
            }
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (this.viewType) {
            case 0 -> {
                this.context = parent.getContext();
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.box_menu_info, parent, false);
                final ItemHolder item = new ItemHolder(view);
                item.title = view.findViewById(R.id.title_text);
                item.subtitle = view.findViewById(R.id.subtitle_text);
                item.icon = view.findViewById(R.id.item_image_view);
                item.value = view.findViewById(R.id.value_view);
                item.actionButton = view.findViewById(R.id.button_view);
                return item;
            }
            default -> {
                this.context = parent.getContext();
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.box_meal_stat, parent, false);
                final MealViewHolder2 mealViewHolder = new MealViewHolder2(view);
                mealViewHolder.nameText = view.findViewById(R.id.meal_name_text);
                mealViewHolder.progressView = view.findViewById(R.id.meal_progress_view);
                mealViewHolder.caloriesText = view.findViewById(R.id.meal_calories_text);
                return mealViewHolder;
            }
        }
    }
}
