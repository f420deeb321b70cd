// Stand-in for Play Billing ProductDetails.SubscriptionOfferDetails (b = pricing phases, whose a = the phase list).
package j1;

import java.util.Collections;
import java.util.List;

public final class e {
    public final PricingPhases b;

    /**
     * Always exactly one phase; the library's offers may carry several.
     */
    public e(d_2 phase) {
        this.b = new PricingPhases(Collections.singletonList(phase));
    }

    public static final class PricingPhases {
        public final List<d_2> a;

        PricingPhases(List<d_2> phases) {
            this.a = phases;
        }
    }
}
