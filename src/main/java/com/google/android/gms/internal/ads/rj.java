package com.google.android.gms.internal.ads;

/**
 * App holder (R8 placed it under this package name), one class for three roles picked by the
 * constructor: kind 13 is a view binding of a root with two rows (v, w), kind 12 a binding of two
 * text views (v, w), and kind 18 a pair of objects (v, w) such as a DAO and its LiveData.
 */
public final class rj {
    public final int kind;
    public Object u;
    public Object v;
    public Object w;
    public boolean flag;

    public rj(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public rj(Object first, int kind, Object second) {
        this.kind = kind;
        this.v = first;
        this.w = second;
    }

    public rj(Object root, Object first, Object second, int kind) {
        this.kind = kind;
        this.u = root;
        this.v = first;
        this.w = second;
    }
}
