// Shim: I1.e = RequestOptions; k(strategy, transformation, required) = BaseRequestOptions.scaleOnlyTransform (as fitCenter() inlines it).
package I1;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public class e extends RequestOptions {
    public final RequestOptions k(DownsampleStrategy strategy, Transformation<Bitmap> transformation, boolean required) {
        downsample(strategy);
        return required ? transform(transformation) : optionalTransform(transformation);
    }
}
