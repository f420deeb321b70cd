/*
 * Updates PremiumActivity when observed LiveData changes. Depending on type, the value is either a
 * map of product details keyed by product id or a Boolean premium state. The map branches write
 * price text into the price layout of activity.binding. The Boolean branch commits the membership
 * flag and swaps the premium button's icon.
 */
package app.ui.callback;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding.PremiumPriceBinding;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.premium.PremiumActivity;

import java.util.Map;

/**
 * Observer used by {@link PremiumActivity}; {@code type} selects what is observed:
 * 0 = lifetime product, 1 = subscription products, otherwise the premium state.
 */
public final class PremiumObserver implements Observer {
    public final int type;
    public final PremiumActivity activity;

    /**
     * The type value must match the LiveData this observer is attached to, because each branch
     * casts obj without checking.
     */
    public PremiumObserver(PremiumActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        PremiumActivity premiumActivity = this.activity;
        switch (type) {
            case 0:
                Map<String, j1.f_2> map = (Map) obj;
                // A missing key leaves the lifetime price text unchanged.
                j1.f_2 productDetails = map.get("hazard.premium.member.left.time");
                if (productDetails != null) {
                    ((TextView) ((PremiumPriceBinding) premiumActivity.binding.layoutPrices).lifetimePrice).setText(productDetails.a().a);
                    return;
                }
                return;
            case 1:
                Map<String, j1.f_2> map2 = (Map) obj;
                String string = "Query Done size =" + map2.size();
                String str = "HAHA";
                Log.d(str, string);
                j1.f_2 productDetails2 = map2.get("hazard.premium.member.monthly");
                Log.d(str, "skuDetailsYearly check");
                // The yearly entry is looked up only after a monthly entry is found, so a missing
                // monthly product leaves both prices unset.
                if (productDetails2 != null) {
                    ((TextView) ((PremiumPriceBinding) premiumActivity.binding.layoutPrices).monthlyPrice).setText(((j1.d_2) ((j1.e) productDetails2.h.get(0)).b.a.get(0)).a);
                    j1.f_2 productDetails3 = map2.get("hazard.premium.member.yearly");
                    if (productDetails3 != null) {
                        ((TextView) ((PremiumPriceBinding) premiumActivity.binding.layoutPrices).yearlyPrice).setText(((j1.d_2) ((j1.e) productDetails3.h.get(0)).b.a.get(0)).a);
                        return;
                    } else {
                        Log.d(str, "skuDetailsYearly!= null");
                        return;
                    }
                }
                Log.d(str, "skuDetailsMonthly!= null");
                return;
            default:
                Boolean bool = (Boolean) obj;
                // A null value would throw NullPointerException when unboxed.
                if (bool.booleanValue()) {
                    SettingsHelper prefs = premiumActivity.adHelper;
                    ((SharedPreferences.Editor) prefs.v).putBoolean("PREMIUM_MEMBER", true).commit();
                    ((SharedPreferences.Editor) prefs.v).putBoolean("IS_SHOW_ADS", false).commit();
                    ((FloatingActionButton) premiumActivity.binding.fabPremium).setImageResource(R.drawable.ic_gift);
                    return;
                }
                ((SharedPreferences.Editor) premiumActivity.adHelper.v).putBoolean("PREMIUM_MEMBER", false).commit();
                ((FloatingActionButton) premiumActivity.binding.fabPremium).setImageResource(R.drawable.ic_lock);
                return;
        }
    }
}
