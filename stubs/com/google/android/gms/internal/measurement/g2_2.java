// Shim: measurement.g2_2 = io.reactivex.Single as the app holds it (R8 names: t = subscribe,
// v = subscribeOn; static w = advrecyclerview unwrapPosition). Wraps the real Single.
package com.google.android.gms.internal.measurement;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public class g2_2 {
    public final Single<Object> single;

    public g2_2(Single<?> single) {
        this.single = (Single<Object>) single;
    }

    public g2_2 subscribeOn(Scheduler scheduler) {
        return new g2_2(single.subscribeOn(scheduler));
    }

    public g2_2 v(Scheduler scheduler) {
        return subscribeOn(scheduler);
    }

    public void t(SingleObserver<Object> observer) {
        single.subscribe(observer);
    }

    /** advrecyclerview WrapperAdapterUtils.unwrapPosition(root, wrapped, tag, position), arguments reordered. */
    public static int w(int position, RecyclerView.Adapter rootAdapter, RecyclerView.Adapter wrappedAdapter, Object tag) {
        return WrapperAdapterUtils.unwrapPosition(rootAdapter, wrappedAdapter, tag, position);
    }
}
