// Shim: imaging.ImageRequestOptions = Glide RequestOptions (same as ImageOptions).
package imaging;

public class ImageRequestOptions extends ImageOptions {
}
