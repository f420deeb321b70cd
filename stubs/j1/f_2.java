// Stand-in for Play Billing ProductDetails (a() = one-time offer, whose a = formattedPrice; h = subscription offers).
package j1;

import java.util.Collections;
import java.util.List;

public final class f_2 {
    public final String productId;
    public final String productType;
    private final OneTimeOffer oneTimeOffer;
    public final List<e> h;

    f_2(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        if (a_2.SUBS.equals(productType)) {
            this.oneTimeOffer = null;
            // A subscription here always gets exactly one offer with one pricing phase, whereas
            // Play Billing can list several offers, each with several phases.
            this.h = Collections.singletonList(new e(new d_2(formattedPrice)));
        } else {
            this.oneTimeOffer = new OneTimeOffer(formattedPrice);
            this.h = null;
        }
    }

    /** getOneTimePurchaseOfferDetails; null for a subscription */
    public OneTimeOffer a() {
        return oneTimeOffer;
    }

    public static final class OneTimeOffer {
        public final String a;

        OneTimeOffer(String formattedPrice) {
            this.a = formattedPrice;
        }
    }
}
