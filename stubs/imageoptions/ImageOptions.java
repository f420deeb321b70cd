// Shim: imageoptions.ImageOptions = Glide RequestOptions (same as imaging.ImageOptions).
package imageoptions;

public class ImageOptions extends BaseImageOptions {
}
