/*
 * Groups the three premium price TextViews, set once by the constructor, so each plan's price can
 * be written into its own label.
 */
package app.databinding;

import android.widget.TextView;

/** The three price labels of the premium plan choice (lifetime, monthly, yearly). */
public class PremiumPriceBinding {
    public final TextView lifetimePrice;
    public final TextView monthlyPrice;
    public final TextView yearlyPrice;

    public PremiumPriceBinding(TextView lifetimePrice, TextView monthlyPrice, TextView yearlyPrice) {
        this.lifetimePrice = lifetimePrice;
        this.monthlyPrice = monthlyPrice;
        this.yearlyPrice = yearlyPrice;
    }
}
