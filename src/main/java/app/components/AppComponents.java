/*
 * Builds one shared set of component objects, reached through the static INSTANCE created when the
 * class initialises. The constructor assigns every final field once, in a fixed order, mostly by
 * constructing each type with a small integer argument, and only networkMonitor depends on the
 * device. cacheConfig, diskPolicy and connection get fields set right after construction, before
 * being stored.
 */
package app.components;

import F1.p_2;

import P3.B_2;
import P3.C_2;
import P3.D_2;
import P3.z_2;

import P4.t_2;

import Z2.B0_2;

import android.os.Build;

import c3.I_2;
import c3.J_2;
import c3.L_2;
import c3.M_2;
import c3.v_2;

import com.google.android.gms.internal.ads.Ld;
import com.google.android.gms.internal.ads.P7_2;
import com.google.android.gms.internal.ads.Qi;
import com.google.android.gms.internal.ads.qo;
import com.google.android.gms.internal.ads.r6_2;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.we;

import s3.DatabaseHelper;

public final class AppComponents {
    /**
     * Built during class initialisation, but the public constructor still lets other code build
     * separate, unshared sets.
     */
    public static final AppComponents INSTANCE = new AppComponents();
    public final P7_2 sessionStore;
    public final we metricsSink;
    public final c3.B_2 viewTracker;
    public final ud bodyReader;
    public final Qi eventBus;
    public final v_2 pauseHandler;
    public final P7_2 uriResolver;
    public final z_2 headerBuilder;
    public final t_2 connection;
    public final DatabaseHelper threadPool;
    public final rd timeoutPolicy;
    public final P7_2 retryPolicy;
    public final qo dispatcher;
    public final B0_2 requestQueue;
    public final P7_2 memoryCache;
    public final E0.c_2 diskPolicy;
    public final A3.a_2 imageLoader;
    public final r6_2 bitmapPool;
    public final c3.a_2 cacheConfig;
    public final Ld crashReporter;
    public final p_2 logger;
    public final C_2 networkMonitor;
    public final P7_2 clock;
    public final I_2 idleTracker;
    public final B_2 scheduler;
    public final D_2 timing;

    public AppComponents() {
        this.timing = new D_2(13);
        this.scheduler = new B_2(14);
        this.idleTracker = new I_2();
        this.clock = new P7_2(26);
        int sdkInt = Build.VERSION.SDK_INT;
        // Thresholds are tested from highest down, so the first match wins: SDK 29 fails the 30
        // check, passes 28 and gets L_2, while anything under 26 falls through to the base C_2,
        // the declared type all four branches assign to.
        C_2 networkMonitor;

        // Pick the implementation matching the running platform version
        if (sdkInt >= 30) {
            networkMonitor = new M_2(14);
        } else if (sdkInt >= 28) {
            networkMonitor = new L_2(14);
        } else if (sdkInt >= 26) {
            networkMonitor = new J_2(14);
        } else {
            networkMonitor = new C_2(14);
        }

        this.networkMonitor = networkMonitor;
        this.logger = new p_2(3);
        this.crashReporter = new Ld();
        c3.a_2 cacheConfig = new c3.a_2();
        cacheConfig.a = false;
        cacheConfig.b = 1.0f;
        this.cacheConfig = cacheConfig;
        this.bitmapPool = new r6_2(0);
        // A reference to the existing static A3.a_2.a, not a new object like its neighbours.
        this.imageLoader = A3.a_2.a;
        E0.c_2 diskPolicy = new E0.c_2(3, false);
        diskPolicy.v = 0L;
        this.diskPolicy = diskPolicy;
        this.memoryCache = new P7_2(0);
        this.requestQueue = new B0_2(1);
        this.dispatcher = new qo(19);
        this.retryPolicy = new P7_2(19);
        this.timeoutPolicy = new rd(9);
        t_2 connection = new t_2();
        // These writes happen before the constructor returns and the object is stored in a final
        // field, so Java's final-field rules make them visible to any thread that reads it through
        // INSTANCE.
        connection.x = null;
        connection.u = false;
        connection.v = null;
        connection.y = null;
        connection.w = null;
        this.connection = connection;
        this.threadPool = new DatabaseHelper(5);
        this.headerBuilder = new z_2(14);
        this.uriResolver = new P7_2(11);
        this.pauseHandler = new v_2(0);
        this.eventBus = new Qi(20);
        this.bodyReader = new ud();
        this.viewTracker = new c3.B_2();
        this.metricsSink = new we();
        this.sessionStore = new P7_2(21);
    }
}
