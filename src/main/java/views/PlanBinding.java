/*
 * Holds the premium plan-choice views. The three price labels go to the PremiumPriceBinding
 * superclass, while the ribbon image, the three selectable option rows and the layout number are
 * kept here.
 */
package views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.PremiumPriceBinding;

/**
 * View binding of the premium screen's plan choice: the ribbon image, the three option rows and their
 * price labels (first lifetime, second monthly, third yearly).
 */
public final class PlanBinding extends PremiumPriceBinding {
    public final int layoutId;
    public final ImageView image;
    public final LinearLayout leftTimeOption;
    public final LinearLayout monthlyOption;
    public final LinearLayout yearlyOption;

    public PlanBinding(ImageView image, LinearLayout leftTimeOption, LinearLayout monthlyOption,
            LinearLayout yearlyOption, TextView firstLabel, TextView secondLabel, TextView thirdLabel, int layoutId) {
        // The labels are passed up in first, second, third order, matching the lifetime, monthly
        // and yearly order.
        super(firstLabel, secondLabel, thirdLabel);
        this.layoutId = layoutId;
        this.image = image;
        this.leftTimeOption = leftTimeOption;
        this.monthlyOption = monthlyOption;
        this.yearlyOption = yearlyOption;
    }
}
