/*
 * Holds up to three untyped references and a flag. Each constructor fills a different subset, kind
 * records which role was meant, and callers cast root, first and second themselves.
 */
package com.google.android.gms.internal.ads;

/**
 * App holder, one class for three roles picked by the constructor: kind 13 is a view binding of a
 * root with two rows (first, second), kind 12 a binding of two text views (first, second), and
 * kind 18 a pair of objects (first, second) such as a DAO and its LiveData.
 */
public final class PairHolder {
    public final int kind;
    public Object root;
    public Object first;
    public Object second;
    public boolean flag;

    /**
     * Leaves root, first and second null. They are not final, so they can be assigned afterwards.
     */
    public PairHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public PairHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public PairHolder(Object root, Object first, Object second, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
    }
}
