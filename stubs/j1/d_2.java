// Stand-in for Play Billing ProductDetails.PricingPhase (a = formattedPrice).
package j1;

public final class d_2 {
    public final String a;

    public d_2(String formattedPrice) {
        this.a = formattedPrice;
    }
}
