/*
 * One RecyclerView adapter serves three kinds of list, picked by the mode each constructor sets:
 * reminders for a ReminderFragment (mode 0), a shopping ProductList for a DietFragment (mode 1)
 * and meal FoodItems (mode 2). host and data are untyped, and every method casts them according to
 * mode. The reminder and shopping constructors set host and data; the no-argument one leaves both
 * for the caller to set. Rows are built in onCreateViewHolder and filled in onBindViewHolder,
 * where fresh listeners capture the adapter, the row's item and its position.
 */
package app.planner;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.fragment.ReminderFragment;

import java.util.ArrayList;

import model.ProductList;
import app.model.Reminder;
import app.food.FoodIngredient;
import app.food.FoodItem;
import app.food.callbacks.MealLongClickListener;
import app.food.callbacks.MealPortionDecrementListener;
import app.food.callbacks.MealPortionIncrementListener;
import app.food.callbacks.MealViewHolder;
import app.listener.ListItemClickListener;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 means reminders, 1 the shopping list, and anything else meals; it is fixed at
     * construction.
     */
    public final int mode;
    public Object host;
    public Object data;

    /**
     * Meal mode; host and data stay null until the caller sets them.
     */
    public ItemAdapter() {
        super();
        mode = 2;
    }

    /**
     * Replaces the shown list with a new ProductList that has the same group id and a new
     * ArrayList of the same items, so later changes to the passed list's item list don't reach the
     * adapter. A null argument is ignored and the current list stays.
     */
    public void setProducts(ProductList products) {
        if (products == null) {
            return;
        }
        ProductList copy = new ProductList();
        copy.groupId = products.groupId;
        (copy.items = new ArrayList<>()).addAll(products.items);
        data = copy;
        // The whole list is redrawn because any row may now differ.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Modes 0 and 2 hold an ArrayList directly; mode 1 counts the ProductList's items.
        switch (mode) {
            case 0:
                return ((ArrayList) data).size();
            case 1:
                return ((ProductList) data).items.size();
            default:
                return ((ArrayList) data).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0:
                {
                    ReminderViewHolder holder = (ReminderViewHolder) viewHolder;
                    Reminder reminder = (Reminder) ((ArrayList) data).get(position);
                    holder.nameText.setText(reminder.name);
                    int enabled = reminder.enabled;
                    int dayIndex = 0;
                    boolean on = enabled == 1;
                    Switch toggle = holder.alarmSwitch;
                    // The recycled row's old listener goes first, so setting the switch fires none.
                    toggle.setOnCheckedChangeListener(null);
                    toggle.setChecked(on);
                    StringBuilder builder = new StringBuilder();
                    ReminderFragment fragment;
                    // Walks the seven low bits of repeatDays, and each set bit appends that day's
                    // name followed by ", ". A mask of 5 (bits 0 and 2) gives dayNames[0] + ", " +
                    // dayNames[2] + ", ".
                    while (true) {
                        fragment = (ReminderFragment) this.host;
                        if (dayIndex >= 7) {
                            break;
                        }
                        int repeatMask = reminder.repeatDays;
                        fragment.getClass();
                        if ((repeatMask >> dayIndex & 1) == 1) {
                            builder.append(fragment.dayNames[dayIndex]);
                            builder.append(", ");
                        }
                        dayIndex++;
                    }
                    String daysText = builder.toString();
                    TextView detail = holder.detailText;
                    detail.setText(daysText);
                    // 127: all seven day bits are set
                    if (reminder.repeatDays == 127) {
                        detail.setText(fragment.getString(2132017627));
                    }
                    // Tapping the time opens the editor (mode 0), and the delete icon asks for
                    // confirmation (mode 1).
                    ReminderClickListener editListener = new ReminderClickListener(this, reminder, 0);
                    holder.timeView.setOnClickListener(editListener);
                    // Attached only after setChecked, so binding the row schedules or cancels no
                    // alarm.
                    toggle.setOnCheckedChangeListener(new AlarmToggleListener(this, reminder));
                    ReminderClickListener deleteListener = new ReminderClickListener(this, reminder, 1);
                    holder.deleteIcon.setOnClickListener(deleteListener);
                    return;
                }
            case 1:
                {
                    ShoppingViewHolder holder = (ShoppingViewHolder) viewHolder;
                    // stored check state is keyed by group id * 100 + row
                    int key = ((ProductList) data).groupId * 100 + position;
                    // For example, group 3, row 7 reads key 307.
                    holder.checkBox.setChecked(((DietFragment) this.host).prefs.isShoppingItemChecked(key));
                    CharSequence label = (CharSequence) ((ProductList) data).items.get(position);
                    holder.checkBox.setText(label);
                    return;
                }
            default:
                {
                    MealViewHolder holder = (MealViewHolder) viewHolder;
                    Object[] values = new Object[3];
                    FoodItem food = (FoodItem) ((ArrayList) data).get(position);
                    // servingSize is the portion multiplier. The ingredient at unitIndex supplies
                    // the calories and the amount for one unit.
                    float amount = food.servingSize;
                    float calories = ((FoodIngredient) food.ingredients.get(food.unitIndex)).calories.floatValue() * amount;
                    float unitValue = ((FoodIngredient) food.ingredients.get(food.unitIndex)).servingSize.floatValue();
                    holder.titleText.setText(food.getName());
                    values[0] = calories;
                    values[1] = unitValue * amount;
                    values[2] = ((FoodIngredient) food.ingredients.get(food.unitIndex)).unitName;
                    // For example, 52 calories and 100 g per unit at 1.5 portions gives "78 Cal |
                    // 150.0 g".
                    String summary = String.format("%.0f Cal | %.1f %s", values);
                    holder.subtitleText.setText(summary);
                    // Each listener keeps the row position and the portion as they were at this
                    // bind.
                    MealPortionIncrementListener increment = new MealPortionIncrementListener(this, position, amount);
                    holder.incrementButton.setOnClickListener(increment);
                    MealPortionDecrementListener decrement = new MealPortionDecrementListener(this, amount, position, food);
                    // The decrement listener goes on the thumbnail image, while the increment one
                    // goes on the increment button.
                    holder.thumbImage.setOnClickListener(decrement);
                    ListItemClickListener click = new ListItemClickListener(this, position, food, 2);
                    View root = holder.rootView;
                    root.setOnClickListener(click);
                    root.setOnLongClickListener(new MealLongClickListener(this, food));
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        switch (mode) {
            case 0:
                {
                    View view = LayoutInflater.from(group.getContext()).inflate(2131558680, null);
                    ReminderViewHolder holder = new ReminderViewHolder(view);
                    holder.nameText = view.findViewById(2131362843);
                    holder.detailText = view.findViewById(2131362767);
                    holder.timeView = view.findViewById(2131362844);
                    holder.alarmSwitch = view.findViewById(2131362653);
                    holder.deleteIcon = view.findViewById(2131362216);
                    return holder;
                }
            case 1:
                {
                    // Shopping rows inflate with the DietFragment's context rather than the
                    // parent's.
                    View view = LayoutInflater.from(((DietFragment) this.host).getContext()).inflate(2131558687, group, false);
                    return new ShoppingViewHolder(this, view);
                }
            default:
                {
                    View view = LayoutInflater.from(group.getContext()).inflate(2131558573, group, false);
                    MealViewHolder holder = new MealViewHolder(view);
                    holder.rootView = view.findViewById(2131362029);
                    holder.titleText = view.findViewById(2131362786);
                    holder.subtitleText = view.findViewById(2131362785);
                    holder.thumbImage = view.findViewById(2131362231);
                    holder.incrementButton = view.findViewById(2131362240);
                    return holder;
                }
        }
    }

    /**
     * Shopping mode shows the given list itself, not a copy as setProducts makes.
     */
    public ItemAdapter(DietFragment fragment, ProductList products) {
        super();
        mode = 1;
        host = fragment;
        this.data = products;
    }

    /**
     * Reminder mode starts with an empty list.
     */
    public ItemAdapter(ReminderFragment fragment) {
        super();
        mode = 0;
        host = fragment;
        data = new ArrayList<>();
    }
}
