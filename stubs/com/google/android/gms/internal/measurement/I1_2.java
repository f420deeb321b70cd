// Shim: I1_2.e(view) = advrecyclerview RecyclerViewAdapterUtils.getParentRecyclerView(view).
package com.google.android.gms.internal.measurement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

public final class I1_2 {
    private I1_2() {
    }

    public static RecyclerView e(View view) {
        return RecyclerViewAdapterUtils.getParentRecyclerView(view);
    }
}
