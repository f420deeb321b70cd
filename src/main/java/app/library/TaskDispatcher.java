/*
 * Wraps one delegate object whose meaning is chosen by an integer kind, and implements many
 * unrelated callback and factory interfaces so one class can fill each role. Constructors set kind
 * and build or store the delegate. Each interface method casts delegate to the type its role
 * expects, so calling a method that doesn't match the instance's kind fails with
 * ClassCastException. A few methods, such as get and toString, branch on kind themselves. The
 * delegate is a plain mutable field shared by every role.
 */
package app.library;

import ads.AdRequestConfig;

import analytics.EventLogger;

import app.dialogs.ExploreHolder;

import binding.Target;
import binding.TargetHolder;

import callbacks.DispatchCallback;

import checks.NullChecks;

import common.DefaultParser;
import common.FailureListener;
import common.RequestTracker;
import common.TimeSource;
import common.VersionedParser;

import component.ContextHolder;
import component.Supplier;

import config.Settings;
import config.SettingsTransform;

import construct.ObjectFactory;

import crash.CrashController;
import crash.CrashTask;
import crash.TaskWaiter;

import exec.SerialQueue;

import handlers.HandlerFactory;

import inject.Factory;
import inject.Provider;

import layout.BoundsCallback;
import layout.ChildLayout;
import layout.ChildParams;

import lazy.Creator;

import meals.MealDaoHolder;

import migration.SchemaMigration;

import observers.FavoriteObserver;

import prefs.ContextStore;

import rewards.RewardListener;

import sdk.Consent;
import sdk.SdkCore;

import session.AppSession;
import session.Handle;
import session.HandleReceiver;

import setup.UserFirstSetupBinding;

import storage.EventDatabase;

import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskHolder;

import threads.Threading;

import viewcompat.ContentInfoSource;
import viewcompat.InsetsListener;
import viewcompat.InsetsState;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bumptech.glide.load.data.g_2;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskDispatcher
implements g_2, BoundsCallback, RewardListener, ObjectFactory, HandleReceiver, Factory, Supplier, ContentInfoSource, FailureListener, Creator, SuccessListener, InsetsListener {

    public static volatile TaskDispatcher sInstance;
    // selects which role this instance plays and how delegate is interpreted
    public final int kind;
    /**
     * Untyped: its runtime class depends on kind, and it stays null for kind 24 or when a caller
     * passes null.
     */
    public Object delegate;

    public TaskDispatcher(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * The layout argument is unused; only the picker is kept, under kind 14.
     */
    public TaskDispatcher(LinearLayout linearLayout, NumberPicker numberPicker) {
        this.kind = 14;
        this.delegate = numberPicker;
    }

    /**
     * Both context constructors use kind 17 and build the EventLogger that logEvent later writes
     * through; this one passes a null name.
     */
    public TaskDispatcher(Context context) {
        this.kind = 17;
        EventLogger logger = new EventLogger(context, null);
        this.delegate = logger;
    }

    public TaskDispatcher(Context context, String name) {
        this.kind = 17;
        EventLogger logger = new EventLogger(context, name);
        this.delegate = logger;
    }

    /**
     * Kind 16 wraps a ContentInfo; the null check fails here rather than in the later getter
     * calls.
     */
    public TaskDispatcher(ContentInfo contentInfo) {
        this.kind = 16;
        Objects.requireNonNull(contentInfo);
        this.delegate = contentInfo;
    }

    /**
     * Kind 6 keeps the ads settings source and registers a DispatchCallback on the request config;
     * kind and delegate are set first, so the callback sees a fully assigned instance.
     */
    public TaskDispatcher(AdRequestConfig adRequestConfig, SettingsHelper source) {
        this.kind = 6;
        this.delegate = source;
        adRequestConfig.addCallback(new DispatchCallback(this));
    }

    /**
     * Builds the delegate from kind alone: 28 gives an AtomicInteger at zero, 25 an asynchronous
     * main-thread Handler, 24 leaves it null, 15 stored preferences, 4 a LinkedHashMap for
     * addMigrations, 23 a PendingTask, and any other kind a HashSet such as the one VersionSet
     * reads.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.delegate = new HashSet();
                break;
            }
            case 28: {
                this.delegate = new AtomicInteger(0);
                break;
            }
            case 25: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // On API 28 and up the public async factory is used; older releases only have the
                // three-argument Handler constructor as a hidden one, reached through reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(mainLooper);
                } else {
                    try {
                        Constructor constructor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
                        Boolean async = Boolean.TRUE;
                        Object[] objectArray = new Object[]{mainLooper, null, async};
                        handler = (Handler)constructor.newInstance(objectArray);
                    }
                    catch (IllegalAccessException | InstantiationException | NoSuchMethodException exception) {
                        // If the constructor can't be found or called, falls back to an ordinary
                        // synchronous Handler on the same looper.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", exception);
                        handler = new Handler(mainLooper);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        // An exception thrown inside the constructor is unwrapped: runtime
                        // exceptions and errors are rethrown as they are, checked ones are wrapped
                        // in RuntimeException.
                        Throwable throwable = invocationTargetException.getCause();
                        if (throwable instanceof RuntimeException) {
                            throw (RuntimeException)throwable;
                        }
                        if (!(throwable instanceof Error)) throw new RuntimeException(throwable);
                        throw (Error)throwable;
                    }
                }
                this.delegate = handler;
                break;
            }
            case 24: {
                break;
            }
            case 15: {
                // Mode 0 is MODE_PRIVATE; the file name is fixed, so every kind-15 instance shares
                // one preferences file.
                SharedPreferences preferences = SdkCore.appContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
                NullChecks.checkValue("FacebookSdk.getApplicationContext()\n            .getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)", preferences);
                this.delegate = preferences;
                break;
            }
            case 4: {
                this.delegate = new LinkedHashMap();
                break;
            }
            // Last case, so the missing break changes nothing.
            case 23: {
                this.delegate = new PendingTask();
            }
        }
    }

    @Override
    public Object createSession() {
        // Needs a MealDaoHolder delegate whose value is the Application; each call builds a new
        // AppSession.
        Application application = (Application)((MealDaoHolder)this.delegate).value;
        AppSession session = new AppSession(application);
        return session;
    }

    @Override
    public void b() { }

    /**
     * Ignores the result and completes the source of the TaskHolder kept as the AdRequestConfig
     * delegate's value.
     */
    @Override
    public void onResult(Object result) {
        ((TaskHolder) ((AdRequestConfig)this.delegate).value).source.complete();
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo)this.delegate).getClip();
    }

    /**
     * Overwrites whatever handle the AtomicReference delegate held, so the last call wins.
     */
    @Override
    public void setHandle(Handle handle) {
        ((AtomicReference)this.delegate).set(handle);
    }

    @Override
    public void onRewardEarned() {
        // Closes the fragment tagged UnlockTraining found through the preview activity's fragment
        // manager, passing false for both flags.
        Log.d("TAG", "The user earned the reward.");
        ((ExploreHolder) ((PreviewActivity)this.delegate).fragmentManager().findByTag("UnlockTraining")).close(false, false);
    }

    @Override
    public int availableCount() {
        // Height minus bottom padding: height 500 with padding 20 gives 480.
        ChildLayout layout = (ChildLayout)this.delegate;
        return layout.height - layout.paddingBottom();
    }

    @Override
    public Object get() {
        // Kind 12 opens the event database, kind 10 leaves the switch and reaches the provider
        // branch below, and every other kind returns a ContextStore for the holder's context.
        switch (this.kind) {
            default: {
                Context context = (Context) ((ContextHolder) this.delegate).value;
                return new ContextStore(context);
            }
            case 12:
                Context context = (Context) ((ContextHolder) this.delegate).value;
                // The version constant is boxed and unboxed again, so the database receives the
                // same int.
                int version = Integer.valueOf(EventDatabase.VERSION);
                EventDatabase database = new EventDatabase(version, context, "com.google.android.datatransport.events");
                return database;
            case 10:
        }
        // Reached only for kind 10, whose delegate is a Provider of a Target; each call asks the
        // provider again and wraps a fresh TargetHolder.
        Target target = (Target) ((Provider) this.delegate).get();
        return new TargetHolder(target);
    }

    /**
     * Forwards all five arguments unchanged to the RequestTracker delegate.
     */
    @Override
    public void onFailure(String name, int code, IOException error, byte[] data, Map map) {
        ((RequestTracker) this.delegate).handleFailure(name, code, error, data, map);
    }

    @Override
    public int topOffset(View view) {
        // The view's layout params must be ChildParams or the cast throws; they supply the margins
        // used here.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ChildParams)view.getLayoutParams();
        int top = ChildLayout.decoratedTop(view);
        // Top edge including the top margin: decorated top 40 with margin 8 gives 32.
        return top - marginLayoutParams.topMargin;
    }

    @Override
    public Object j() {
        // Rewinds the ByteBuffer delegate to position 0 and returns that same object, so callers
        // share its position; the call goes through Buffer so it binds to Buffer.position(int),
        // present on every Java runtime, not the ByteBuffer override added in Java 9.
        ByteBuffer buffer = (ByteBuffer)this.delegate;
        ((Buffer)buffer).position(0);
        return buffer;
    }

    /**
     * This and the next two getters, for kind 16, read straight through to the wrapped
     * ContentInfo.
     */
    @Override
    public int getFlags2() {
        return ((ContentInfo)this.delegate).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo)this.delegate;
    }

    @Override
    public int getSource2() {
        return ((ContentInfo)this.delegate).getSource();
    }

    @Override
    public InsetsState onApplyInsets(View view, InsetsState insets) {
        // Keeps the insets only while the toolbar layout fits system windows, and records null
        // otherwise.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)this.delegate;
        boolean fitsSystemWindows = collapsingToolbarLayout.getFitsSystemWindows();
        InsetsState applied = fitsSystemWindows ? insets : null;
        // Objects.equals treats two nulls as equal, so repeated calls with the same state skip the
        // extra layout pass.
        boolean unchanged = Objects.equals(collapsingToolbarLayout.S, applied);
        if (!unchanged) {
            collapsingToolbarLayout.S = applied;
            collapsingToolbarLayout.requestLayout();
        }
        // Returns the consumed insets whether or not the stored state changed.
        return insets.impl.consumed();
    }

    @Override
    public View childAt(int index) {
        return ((ChildLayout)this.delegate).childAt(index);
    }

    @Override
    public int childCount() {
        return ((ChildLayout) this.delegate).paddingTop();
    }

    @Override
    public int bottomOffset(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ChildParams)view.getLayoutParams();
        int bottom = ChildLayout.decoratedBottom(view);
        // Bottom edge including the bottom margin: decorated bottom 200 with margin 8 gives 208.
        return bottom + marginLayoutParams.bottomMargin;
    }

    /**
     * Indexes migrations by start version and then by end version, needing the kind-4
     * LinkedHashMap delegate; start keys keep insertion order and end keys sort ascending. For
     * example 1→2 and 1→3 give {1: {2, 3}}, and adding another 1→2 logs a warning and replaces the
     * first.
     */
    public void addMigrations(SchemaMigration... migrations) {
        NullChecks.checkParameter("migrations", migrations);
        for (SchemaMigration migration : migrations) {
            int start = migration.startVersion;
            LinkedHashMap byStart = (LinkedHashMap)this.delegate;
            Integer key = start;
            Object existing = byStart.get(key);
            // The first migration from a start version creates its inner map.
            if (existing == null) {
                existing = new TreeMap();
                byStart.put(key, existing);
            }
            TreeMap byEnd = (TreeMap)existing;
            int end = migration.endVersion;
            if (byEnd.containsKey(end)) {
                Log.w("ROOM", "Overriding migration " + byEnd.get(Integer.valueOf(end)) + " with " + migration);
            }
            byEnd.put(end, migration);
        }
    }

    @Override
    public Object createEnumSet() {
        // Needs a Type delegate naming the full EnumSet type: EnumSet<Color> gives
        // EnumSet.noneOf(Color.class), an empty set.
        Type type = (Type)this.delegate;
        // A raw EnumSet carries no element type, so it is rejected.
        if (!(type instanceof ParameterizedType)) {
            throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        ParameterizedType parameterizedType = (ParameterizedType)type;
        Type[] typeArray = parameterizedType.getActualTypeArguments();
        Type elementType = typeArray[0];
        // A wildcard or type-variable argument is not a Class and is rejected too.
        if (!(elementType instanceof Class)) {
            throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        return EnumSet.noneOf((Class)elementType);
    }

    public void logEvent(String name, Bundle bundle) {
        // Without consent the event is dropped and the logger is never touched.
        if (!Consent.isEnabled()) return;
        EventLogger logger = (EventLogger)this.delegate;
        logger.log(name, bundle);
    }

    @Override
    public String toString() {
        // Only the ContentInfo wrapper gets custom text; other kinds use Object's default.
        if (this.kind != 16) return super.toString();
        return "ContentInfoCompat{" + this.delegate + "}";
    }

    public void handleUncaughtException(UserFirstSetupBinding userFirstSetupBinding, Thread thread, Throwable throwable) {
        // Synchronizing on the controller makes concurrent uncaught exceptions wait their turn,
        // each one handled fully before the next.
        CrashController controller = (CrashController)this.delegate;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG; the message is built every time but printed only when debug
            // logging is on for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            Threading.check();
            long currentTimeMillis = System.currentTimeMillis();
            SerialQueue queue = controller.worker.queue;
            CrashTask task = new CrashTask(controller, currentTimeMillis, throwable, thread, userFirstSetupBinding);
            PendingTask pending;
            // Appending under the queue lock chains the crash task onto the current tail, so it
            // runs after everything already queued.
            synchronized (queue.lock) {
                pending = queue.tail = queue.tail.chain(queue.executor, new FavoriteObserver(17, task));
            }
            try {
                // Blocks the crashing thread until the queued task finishes; a timeout or any
                // other failure is only logged, so the method returns either way.
                TaskWaiter.await(pending);
            } catch (TimeoutException timeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception);
            }
        }
    }

    public Settings parseSettings(JSONObject json) throws JSONException {
        // A missing or non-integer settings_version throws JSONException to the caller.
        int version = json.getInt("settings_version");
        SettingsTransform transform;
        // Only version 3 gets the versioned parser; any other value, such as 2 or 4, logs an error
        // and uses DefaultParser.
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new DefaultParser(11);
        } else {
            transform = new VersionedParser(11);
        }
        // The TimeSource delegate goes to whichever parser was chosen.
        return transform.parse((TimeSource)this.delegate, json);
    }
}
