// Stand-in for Play Billing BillingClient: the connection comes up at once, purchases are none, a purchase flow ends cancelled.
package j1;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class a_2 {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    /** The stand-in's placeholder prices: no store is reached, so these are not real prices. */
    static final String INAPP_PRICE = "$9.99";
    static final String SUBS_PRICE = "$2.99";

    private static final Set<String> testPurchases = new HashSet<>();

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, List<String> purchasedProductIds);
    }

    public interface StateListener {
        void onBillingSetupFinished(int responseCode);

        void onBillingServiceDisconnected();
    }

    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public a_2(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /**
     * TEST ONLY: makes the stand-in report these product ids as bought (queries list them and a
     * purchase flow for them succeeds). Call with no ids to clear. App code never calls this.
     */
    public static synchronized void setTestPurchases(String... productIds) {
        testPurchases.clear();
        Collections.addAll(testPurchases, productIds);
    }

    private static synchronized boolean isTestPurchase(String productId) {
        return testPurchases.contains(productId);
    }

    public void startConnection(StateListener listener) {
        ready = true;
        // Called at once, always with OK, and onBillingServiceDisconnected is never called; the
        // library reports setup later and may fail.
        listener.onBillingSetupFinished(OK);
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /** isReady */
    public boolean a() {
        return isReady();
    }

    /** The details of each product asked for, of the given type (INAPP or SUBS). */
    public List<f_2> queryProductDetails(List<String> productIds, String productType) {
        List<f_2> details = new ArrayList<>();
        if (!ready) {
            return details;
        }
        for (String productId : productIds) {
            // Every id gets details, known or not; the library returns only products the store
            // knows, to a listener.
            details.add(new f_2(productId, productType, SUBS.equals(productType) ? SUBS_PRICE : INAPP_PRICE));
        }
        return details;
    }

    /** The product ids owned among those given; none unless a test set a purchase. */
    public List<String> queryPurchases(List<String> productIds) {
        List<String> owned = new ArrayList<>();
        if (!ready) {
            return owned;
        }
        for (String productId : productIds) {
            if (isTestPurchase(productId)) {
                owned.add(productId);
            }
        }
        return owned;
    }

    /** The flow ends cancelled, unless a test set this purchase. The result goes to the purchases listener. */
    public int launchBillingFlow(Activity activity, f_2 productDetails) {
        if (!ready) {
            return SERVICE_DISCONNECTED;
        }
        if (isTestPurchase(productDetails.productId)) {
            // The listener runs inside this call, before it returns; in the library the result
            // comes once the store's flow ends.
            purchasesListener.onPurchasesUpdated(OK, Collections.singletonList(productDetails.productId));
        } else {
            purchasesListener.onPurchasesUpdated(USER_CANCELED, null);
        }
        return OK;
    }
}
