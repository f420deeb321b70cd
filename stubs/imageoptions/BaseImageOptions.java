// Shim: imageoptions.BaseImageOptions = Glide RequestOptions (same as imaging.BaseImageOptions).
package imageoptions;

public class BaseImageOptions extends imaging.BaseImageOptions {
}
