// Shim: z1.w_2 = Glide's FitCenter transformation.
package z1;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class w_2 extends FitCenter {
}
