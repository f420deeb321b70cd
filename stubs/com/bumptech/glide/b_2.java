// Shim: com.bumptech.glide.b_2 = Glide; c = with(context), then the request chain under its R8 names: l = load(Uri),
// a = apply(options), A = into(imageView). The chain object wraps the real RequestManager/RequestBuilder.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

public final class b_2 {
    private final RequestManager manager;
    private RequestBuilder<Drawable> request;

    private b_2(RequestManager manager) {
        this.manager = manager;
    }

    public static b_2 c(Context context) {
        return new b_2(Glide.with(context));
    }

    public b_2 l(Uri uri) {
        request = manager.load(uri);
        return this;
    }

    public b_2 a(BaseRequestOptions<?> options) {
        request = request.apply(options);
        return this;
    }

    public void A(ImageView view) {
        request.into(view);
    }
}
