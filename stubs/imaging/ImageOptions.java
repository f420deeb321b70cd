// Shim: imaging.ImageOptions = Glide RequestOptions; transform(t, required) = BaseRequestOptions.transform(t, isRequired).
package imaging;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class ImageOptions extends BaseImageOptions {
    public RequestOptions transform(Transformation<Bitmap> transformation, boolean required) {
        return required ? transform(transformation) : optionalTransform(transformation);
    }
}
