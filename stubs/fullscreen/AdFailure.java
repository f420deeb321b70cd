// Stand-in name for Google Mobile Ads LoadAdError as the load callbacks receive it.
package fullscreen;

public class AdFailure extends S2.h {
    public AdFailure(S2.h error) {
        super(error.code, error.message);
    }
}
