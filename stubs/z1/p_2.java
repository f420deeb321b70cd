// Shim: z1.p_2 = DownsampleStrategy (static b = FIT_CENTER).
package z1;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class p_2 {
    public static final DownsampleStrategy b = DownsampleStrategy.FIT_CENTER;

    private p_2() {
    }
}
