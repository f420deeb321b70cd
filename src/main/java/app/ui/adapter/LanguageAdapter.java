/*
 * Lists LanguageItem choices, each with a label and a flag, and puts the check icon on the row
 * whose position equals selected. Each bind attaches a DayClickListener of kind 0 that updates
 * selected and rebinds the list. getSelectedLanguage reads the code of the chosen item.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talnotec.hiphop.hiphopworkout.activity.ui.language.LanguageFirstOpenActivity;

import java.util.ArrayList;

import model.LanguageItem;
import androidx.recyclerview.widget.RecyclerView;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList items;
    public LanguageFirstOpenActivity activity;
    /**
     * Position of the chosen row; -1 or any value past the end of items counts as no selection.
     */
    public int selected;

    public final String getSelectedLanguage() {
        if (this.selected != -1 && this.selected < this.items.size()) {
            return ((LanguageItem) this.items.get(this.selected)).code;
        }
        return "";
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageHolder holder = (LanguageHolder) viewHolder;
        LanguageItem item = (LanguageItem) this.items.get(position);
        holder.title.setText(item.label);
        holder.flagIcon.setImageResource(item.iconRes);
        ImageView view = holder.checkIcon;
        // Every row sets one of the two icons, so a recycled row drops a stale check.
        if (position == this.selected) {
            view.setImageResource(2131231092);
        } else {
            view.setImageResource(2131231106);
        }
        DayClickListener listener = new DayClickListener(this, position, item);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(2131558567, group, false);
        LanguageHolder holder = new LanguageHolder(view);
        holder.title = view.findViewById(2131362732);
        holder.flagIcon = view.findViewById(2131362206);
        holder.checkIcon = view.findViewById(2131362203);
        return holder;
    }
}
