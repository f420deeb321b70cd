// Stand-in for Google Mobile Ads NativeAd: a plain ad whose only content is the label "Ad".
package i3;

public abstract class c_2 {
    public final String adUnitId;

    protected c_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Ad";
    }

    public void destroy() {
    }
}
