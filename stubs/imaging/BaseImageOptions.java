// Shim: imaging.BaseImageOptions = Glide RequestOptions as the adapters declare it; prepare()/configure() = centerCrop().
package imaging;

import com.bumptech.glide.request.RequestOptions;

public class BaseImageOptions extends RequestOptions {
    public RequestOptions prepare() {
        return centerCrop();
    }

    public RequestOptions configure() {
        return centerCrop();
    }
}
