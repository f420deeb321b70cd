package ads;

import F0.s_2;

import P1.m_2;

import P3.i0_2;

import Z2.V0_2;
import Z2.r_2;
import Z2.w0_2;
import Z2.x0_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.I8;
import com.google.android.gms.internal.ads.O7_2;
import com.google.android.gms.internal.ads.l8_2;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import w3.y_2;

/**
 * Holds ad state, but the same four fields serve several other roles chosen by the constructor.
 * Each method casts owner, storage and value to the types its matching constructor stored; any
 * other pairing throws ClassCastException.
 */
public final class AdManager {

    public static volatile AdManager instance;

    public boolean flag;

    public AdManager() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance. Its flag starts
     * false, meaning no interstitial is on screen.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            AdManager manager = new AdManager();
            manager.flag = false;
            instance = manager;
        }
        return instance;
    }

    /**
     * Requests the high, medium and normal native ads at the same time. The gate listeners share
     * one counter, so the callback receives the first ad and afterwards only higher tiers. It can
     * get up to three ads, each outranking the last.
     */
    public static void loadNativeAdsGated(g.i_2 activity, String highId, String mediumId, String normalId, AdCallback callback) {
        AtomicInteger atomicInteger = new AtomicInteger(-1);
        S2.b_2 builder = new S2.b_2(activity, normalId);
        builder.b(new NativeGateListener(atomicInteger, callback, 0));
        builder.c(new NativeFailListener(callback, 0));
        try {
            builder.b.d3(new I8(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e) {
            d3.g_2.j("Failed to specify native ad options", e);
        }
        S2.c_2 build = builder.a();
        S2.b_2 builder2 = new S2.b_2(activity, highId);
        builder2.b(new NativeGateListener(atomicInteger, callback, 1));
        builder2.c(new NativeFailListener(callback, 1));
        try {
            builder2.b.d3(new I8(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e2) {
            d3.g_2.j("Failed to specify native ad options", e2);
        }
        S2.c_2 build2 = builder2.a();
        S2.b_2 builder3 = new S2.b_2(activity, mediumId);
        builder3.b(new NativeGateListener(atomicInteger, callback, 2));
        builder3.c(new NativeFailListener(callback, 2));
        try {
            builder3.b.d3(new I8(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e3) {
            d3.g_2.j("Failed to specify native ad options", e3);
        }
        S2.c_2 build3 = builder3.a();
        // Every request built in this file adds this same fixed string to d before the request is
        // built.
        w0_2 requestBuilder = new w0_2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        x0_2 build4 = new x0_2(requestBuilder);
        // Requests are sent high first, then medium, then normal, but arrival order still decides
        // which ads get delivered.
        Context context = build2.a;
        O7_2.a(context);
        // If either check is false the load is sent directly; only when both are true does it go
        // through the executor.
        if (!((Boolean) l8_2.c.q()).booleanValue() || !((Boolean) r_2.d.c.a(O7_2.ka)).booleanValue()) {
            try {
                build2.b.p3(V0_2.a(context, build4));
            } catch (RemoteException e4) {
                d3.g_2.g("Failed to load ad.", e4);
            }
        } else {
            d3.b_2.b.execute(new B4.a_2(build2, 17, build4));
        }
        w0_2 requestBuilder2 = new w0_2();
        requestBuilder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        x0_2 build5 = new x0_2(requestBuilder2);
        Context context2 = build3.a;
        O7_2.a(context2);
        if (!((Boolean) l8_2.c.q()).booleanValue() || !((Boolean) r_2.d.c.a(O7_2.ka)).booleanValue()) {
            try {
                build3.b.p3(V0_2.a(context2, build5));
            } catch (RemoteException e5) {
                d3.g_2.g("Failed to load ad.", e5);
            }
        } else {
            d3.b_2.b.execute(new B4.a_2(build3, 17, build5));
        }
        w0_2 requestBuilder3 = new w0_2();
        requestBuilder3.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        x0_2 build6 = new x0_2(requestBuilder3);
        Context context3 = build.a;
        O7_2.a(context3);
        if (!((Boolean) l8_2.c.q()).booleanValue() || !((Boolean) r_2.d.c.a(O7_2.ka)).booleanValue()) {
            try {
                build.b.p3(V0_2.a(context3, build6));
            } catch (RemoteException e6) {
                d3.g_2.g("Failed to load ad.", e6);
            }
        } else {
            d3.b_2.b.execute(new B4.a_2(build, 17, build6));
        }
    }

    /**
     * Cascading native load: the high id is tried first. On failure, NativeAdLoadTask requests the
     * medium id, with normalId carried along as its extra.
     */
    public static void loadNativeAds(Activity activity, String highId, String mediumId, String normalId, AdCallback callback) {
        S2.b_2 builder = new S2.b_2(activity, highId);
        builder.b(new NativeLoadListener(callback, 0));
        builder.c(new NativeAdLoadTask(activity, mediumId, callback, normalId));
        try {
            builder.b.d3(new I8(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e) {
            d3.g_2.j("Failed to specify native ad options", e);
        }
        S2.c_2 loader = builder.a();
        w0_2 requestBuilder = new w0_2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        x0_2 request = new x0_2(requestBuilder);
        Context context = loader.a;
        O7_2.a(context);
        if ((Boolean) l8_2.c.q()) {
            if ((Boolean) r_2.d.c.a(O7_2.ka)) {
                d3.b_2.b.execute(new B4.a_2(loader, 17, request));
                return;
            }
        }
        try {
            loader.b.p3(V0_2.a(context, request));
        } catch (RemoteException e2) {
            d3.g_2.g("Failed to load ad.", e2);
        }
    }

    /**
     * Shows the best cached interstitial, checking high (storage), then medium (value), then
     * normal (owner).
     */
    public void showInterstitial(Activity activity, AdCallback callback) {
        if (!this.flag && (storage != null || value != null || owner != null)) {
            InterstitialCallback contentCallback = new InterstitialCallback(this, callback);
            if (storage != null) {
                ((e3.a_2) storage).b(contentCallback);
                ((e3.a_2) storage).c(activity);
            } else if (value != null) {
                ((e3.a_2) value).b(contentCallback);
                ((e3.a_2) value).c(activity);
            } else if (owner != null) {
                ((e3.a_2) owner).b(contentCallback);
                ((e3.a_2) owner).c(activity);
            }
        } else {
            // Nothing is cached, or an ad is already showing, so the caller is told "dismissed" at
            // once and can carry on.
            callback.onAdDismissed();
        }
    }

    /**
     * Starts three independent interstitial loads, and each result fills its own slot in whatever
     * order it arrives.
     */
    public void loadInterstitialAds(Activity activity, String highId, String mediumId, String normalId, AdCallback callback) {
        // The high and normal slots are cleared before loading; the medium slot keeps its ad until
        // a new one replaces it.
        storage = null;
        owner = null;
        U0.k_2 requestBuilder = new U0.k_2(22);
        S2.d_2 adRequest = new S2.d_2(requestBuilder);
        e3.a_2.a(activity, normalId, adRequest, new InterstitialLoadCallback(this, callback));
        e3.a_2.a(activity, mediumId, adRequest, new InterstitialLoadCallback(this, 1));
        e3.a_2.a(activity, highId, adRequest, new InterstitialLoadCallback(this, 2));
    }

    /**
     * Replaces whatever the frame shows with a freshly inflated ad view. The layout's root must be
     * a NativeAdView, or the cast throws.
     */
    public static void inflateNativeAd(Activity activity, i3.c_2 nativeAd, int layoutId, FrameLayout frameLayout) {
        frameLayout.removeAllViews();
        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, null);
        AdCallback.getInstance().getClass();
        AdCallback.populateNativeAdView(nativeAd, nativeAdView);
        frameLayout.addView(nativeAdView);
    }

    public Object owner;
    public Object storage;
    public Object value;

    /**
     * Stored-string role: owner provides the preferences through t(), and storage holds the key.
     */
    public AdManager(i0_2 baseSettings, String keyName) {
        Objects.requireNonNull(baseSettings);
        this.owner = baseSettings;
        y_2.e(keyName);
        this.storage = keyName;
    }

    public AdManager(m1.g_2 owner) {
        this.flag = false;
        this.storage = null;
        this.value = null;
        this.owner = owner;
    }

    /**
     * Holds the body bytes in storage, the header map in value, and the header list, wrapped
     * read-only, in owner. A null list stays null.
     */
    public AdManager(byte[] storage, Map value, List list, boolean flag) {
        this.storage = storage;
        this.value = value;
        if (list == null) {
            this.owner = null;
        } else {
            this.owner = Collections.unmodifiableList(list);
        }
        this.flag = flag;
    }

    public AdManager(int code, byte[] data, boolean flag, long elapsed, List headers) {
        // Builds the name-indexed map from the header list; code and elapsed are not kept.
        this(data, toHeaderMap(headers), headers, flag);
    }

    public AdManager(byte[] data, Map headers) {
        this(data, headers, toHeaderList(headers), false);
    }

    public AdManager(V4.c_2 owner, boolean flag) {
        this.owner = owner;
        this.value = new AtomicReference<>(null);
        this.flag = flag;
        // R4.d_2 is created with 8192 when flag is set and 1024 otherwise, wrapped unmarked.
        R4.d_2 entries = new R4.d_2(flag ? 8192 : 1024);
        this.storage = new AtomicMarkableReference<>(entries, false);
    }

    public AdManager(Context storage, String value, s_2 owner, boolean flag) {
        N7.i_2.e("context", storage);
        N7.i_2.e("callback", owner);
        this.storage = storage;
        this.value = value;
        this.owner = owner;
        this.flag = flag;
    }

    /**
     * value holds owner.A booleans, or is null when the entry's e is already true. getFile writes
     * into it only in the non-null case.
     */
    public AdManager(o1.c_2 owner, o1.b_2 storage) {
        this.owner = owner;
        this.storage = storage;
        this.value = storage.e ? null : new boolean[owner.A];
    }

    // Indexes the header pairs by name, ignoring case
    private static Map toHeaderMap(List list) {
        Map map;
        // A null list gives a null map and an empty list gives an empty map. Because keys ignore
        // case, "Content-Type" then "content-type" leave one entry: the first key, with the second
        // value.
        if (list == null) {
            map = null;
        } else if (list.isEmpty()) {
            map = Collections.emptyMap();
        } else {
            TreeMap sorted = new TreeMap(String.CASE_INSENSITIVE_ORDER);
            map = sorted;
            for (m1.d_2 header : (List<m1.d_2>) list) {
                sorted.put(header.a, header.b);
            }
        }
        return map;
    }

    /**
     * Inverse of toHeaderMap. Null gives null, empty gives an empty list, and otherwise one pair
     * is made per entry in map order.
     */
    private static List toHeaderList(Map map) {
        List list;
        if (map == null) {
            list = null;
        } else if (map.isEmpty()) {
            list = Collections.emptyList();
        } else {
            ArrayList headers = new ArrayList<>(map.size());
            list = headers;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                headers.add(new m1.d_2((String) entry.getKey(), (String) entry.getValue()));
            }
        }
        return list;
    }

    public void abort() throws IOException {
        o1.c_2.a((o1.c_2) owner, this, false);
    }

    /**
     * Runs under the owner's lock so the entry cannot change partway through.
     */
    public File getFile() {
        File file;
        synchronized ((o1.c_2) owner) {
            o1.b_2 entry = (o1.b_2) this.storage;
            // Only the entry's current editor may get the file; any other caller gets
            // IllegalStateException.
            if (entry.f != this) {
                throw new IllegalStateException();
            }
            if (!entry.e) {
                ((boolean[]) value)[0] = true;
            }
            file = entry.d[0];
            ((o1.c_2) owner).u.mkdirs();
        }
        return file;
    }

    // Returns per-slot transitions (1 = became active, 2 = became inactive, 0 = unchanged) since the last call
    public int[] collectChanges() {
        // Works only while flag is set, and clears it afterwards; a second call with no new flag
        // returns null. value and owner must be at least as long as the counts in storage.
        synchronized (this) {
            if (flag) {
                long[] counts = (long[]) this.storage;
                int index = 0;
                for (long count : counts) {
                    int next = index + 1;
                    int state = 1;
                    boolean active;
                    // Example: counts {3, 0} with previous {false, true} give {1, 2}. Calling
                    // again with the same counts gives {0, 0}.
                    if (count > 0L) {
                        active = true;
                    } else {
                        active = false;
                    }
                    boolean[] previous = (boolean[]) this.value;
                    if (active != previous[index]) {
                        int[] states = (int[]) this.owner;
                        if (!active) {
                            state = 2;
                        }
                        states[index] = state;
                    } else {
                        ((int[]) this.owner)[index] = 0;
                    }
                    previous[index] = active;
                    index = next;
                }
                flag = false;
                // Returns a copy, because the array in owner is overwritten on every call.
                return (int[]) ((int[]) this.owner).clone();
            }
        }
        return null;
    }

    /**
     * Loads the auto-init setting only once; the flag makes later calls return at once.
     */
    public synchronized void initialize() {
        if (flag) {
            return;
        }
        // If neither the preference nor the manifest sets a value, a handler is registered on the
        // subscriber.
        if ((value = readAutoInitEnabled()) == null) {
            m_2 handler = new m_2(23);
            J4.k_2 subscriber = (J4.k_2) this.storage;
            subscriber.a(subscriber.c, handler);
        }
        flag = true;
    }

    public synchronized boolean isEnabled() {
        initialize();
        Boolean enabled = (Boolean) this.value;
        // An explicit setting wins; otherwise the answer comes from h() on the app object.
        return enabled != null ? enabled.booleanValue() : ((FirebaseMessaging) owner).a.h();
    }

    /**
     * Returns the stored preference if present, else the manifest meta-data value, else null.
     */
    public Boolean readAutoInitEnabled() {
        C4.g_2 app = ((FirebaseMessaging) owner).a;
        app.a();
        Context context = app.a;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // 128 is PackageManager.GET_META_DATA, needed so that metaData gets filled in. A
                // NameNotFoundException is treated as "not set".
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    /**
     * Reads the preference once and caches it, a null included. Changes made other than through
     * putStoredString are not seen afterwards.
     */
    public String getStoredString() {
        if (!flag) {
            flag = true;
            value = ((i0_2) owner).t().getString((String) storage, null);
        }
        return (String) value;
    }

    /**
     * apply() writes in the background, so the cached value is updated right away to keep reads
     * consistent.
     */
    public void putStoredString(String value) {
        SharedPreferences.Editor editor = ((i0_2) owner).t().edit();
        editor.putString((String) storage, value);
        editor.apply();
        this.value = value;
    }
}
