/*
 * Connects to billing as soon as the view model is built. Once setup succeeds, it fills two
 * id-to-details maps and the two ownership flags. Purchase results go through refreshPurchases,
 * which re-reads ownership rather than trusting the update's own list. The launch methods read the
 * maps, so they do nothing until setup has published them. onCleared ends the connection, which
 * ties it to the view model's lifetime.
 */
package app.ui.callback;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import j1.a_2;
import j1.f_2;

/**
 * Play Billing for the premium screen and the remove-ads menu item. Once connected it publishes
 * the product details (id -> details) of the one-time products and of the subscriptions, and what
 * is owned: premiumStatus is true only with the lifetime product or a subscription bought,
 * removeAdsStatus only with the remove-ads product bought.
 */
public class PremiumViewModel extends AndroidViewModel implements a_2.PurchasesUpdatedListener, a_2.StateListener {
    private static final String TAG = "PremiumViewModel";
    public static final String LIFETIME = "hazard.premium.member.left.time";
    public static final String REMOVE_ADS = "hazard.remove.ads";
    public static final String MONTHLY = "hazard.premium.member.monthly";
    public static final String YEARLY = "hazard.premium.member.yearly";
    /**
     * Product ids asked for per kind. An id passed to launchInAppFlow or launchSubscriptionFlow
     * that is missing from these lists never gets details loaded, so its launch only logs.
     */
    private static final List<String> IN_APP_IDS = Arrays.asList(LIFETIME, REMOVE_ADS);
    private static final List<String> SUBS_IDS = Arrays.asList(MONTHLY, YEARLY);

    public final a_2 billingClient;
    public final MutableLiveData<Map<String, f_2>> inAppProducts = new MutableLiveData<>();
    public final MutableLiveData<Map<String, f_2>> subsProducts = new MutableLiveData<>();
    public final MutableLiveData<Boolean> premiumStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> removeAdsStatus = new MutableLiveData<>();

    public PremiumViewModel(Application application) {
        super(application);
        billingClient = new a_2(application, this);
        // this is both the purchases listener given to the constructor and the state listener, so
        // every result comes back to the overrides below.
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        if (responseCode != a_2.OK) {
            Log.w(TAG, "Billing setup failed: " + responseCode);
            return;
        }
        // Both maps are replaced whole. An id the query did not return is simply absent, and
        // launchFlow treats that as nothing to launch.
        inAppProducts.setValue(toMap(billingClient.queryProductDetails(IN_APP_IDS, a_2.INAPP)));
        subsProducts.setValue(toMap(billingClient.queryProductDetails(SUBS_IDS, a_2.SUBS)));
        refreshPurchases();
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.w(TAG, "Billing service disconnected");
    }

    private static Map<String, f_2> toMap(List<f_2> details) {
        Map<String, f_2> map = new HashMap<>();
        for (f_2 productDetails : details) {
            // If a productId repeats, the last details in the list win.
            map.put(productDetails.productId, productDetails);
        }
        return map;
    }

    private void refreshPurchases() {
        List<String> ownedInApp = billingClient.queryPurchases(IN_APP_IDS);
        List<String> ownedSubs = billingClient.queryPurchases(SUBS_IDS);
        // Any owned subscription counts as premium. For example, owned in-app [REMOVE_ADS] with no
        // subscriptions gives premiumStatus false and removeAdsStatus true.
        premiumStatus.setValue(ownedInApp.contains(LIFETIME) || !ownedSubs.isEmpty());
        removeAdsStatus.setValue(ownedInApp.contains(REMOVE_ADS));
    }

    public void launchInAppFlow(Activity activity, String productId) {
        launchFlow(activity, inAppProducts.getValue(), productId);
    }

    public void launchSubscriptionFlow(Activity activity, String productId) {
        launchFlow(activity, subsProducts.getValue(), productId);
    }

    private void launchFlow(Activity activity, Map<String, f_2> products, String productId) {
        // The map is null until onBillingSetupFinished has run successfully, for example when
        // setup failed.
        f_2 productDetails = products != null ? products.get(productId) : null;
        if (productDetails == null) {
            Log.w(TAG, "No product details for " + productId);
            return;
        }
        billingClient.launchBillingFlow(activity, productDetails);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<String> purchasedProductIds) {
        // The ids passed in are not used; ownership is re-read instead, so both flags are always
        // set together by refreshPurchases.
        if (responseCode == a_2.OK) {
            refreshPurchases();
        } else if (responseCode == a_2.USER_CANCELED) {
            Log.d(TAG, "Purchase cancelled");
        } else {
            Log.w(TAG, "Purchase failed: " + responseCode);
        }
    }

    @Override
    protected void onCleared() {
        billingClient.endConnection();
    }
}
