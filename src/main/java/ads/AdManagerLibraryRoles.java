/*
 * One holder whose four untyped fields are given different meanings by each constructor, and each
 * method casts them back to the types it expects. A method called on an instance built for another
 * role therefore fails with ClassCastException. The auto-init methods chain isEnabled, initialize
 * and readAutoInitEnabled, and cache the answer in value. The stored-string pair also uses value
 * as a read cache. collectChanges locks this instance, while getFile locks the owner.
 */
package ads;

import F0.s_2;

import P1.m_2;

import P3.i0_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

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
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import w3.y_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Library code that was merged into AdManager (its four fields serving other roles chosen by the
 * constructor): Firebase Messaging auto-init, DiskLruCache editor, Volley header maps, Room's
 * observed-table tracker, Crashlytics keys, a SupportSQLiteOpenHelper configuration and a stored
 * preference string. No app code reaches these roles, so the file stays outside the build.
 */
final class AdManagerLibraryRoles {

    /**
     * Serves as a done or pending marker: initialize and getStoredString set it once loaded, and
     * collectChanges clears it after reporting.
     */
    public boolean flag;
    public Object owner;
    public Object storage;
    public Object value;

    /**
     * Stored-string role: owner provides the preferences through t(), and storage holds the key.
     */
    public AdManagerLibraryRoles(i0_2 baseSettings, String keyName) {
        // Throws NullPointerException on a null baseSettings before any field is set.
        Objects.requireNonNull(baseSettings);
        this.owner = baseSettings;
        y_2.e(keyName);
        this.storage = keyName;
    }

    public AdManagerLibraryRoles(m1.g_2 owner) {
        this.flag = false;
        this.storage = null;
        this.value = null;
        this.owner = owner;
    }

    /**
     * Holds the body bytes in storage, the header map in value, and the header list, wrapped
     * read-only, in owner. A null list stays null.
     */
    public AdManagerLibraryRoles(byte[] storage, Map value, List list, boolean flag) {
        // The array and the map are stored as given. Only the list is wrapped, and the read-only
        // view still shows later changes to the caller's list.
        this.storage = storage;
        this.value = value;
        if (list == null) {
            this.owner = null;
        } else {
            this.owner = Collections.unmodifiableList(list);
        }
        this.flag = flag;
    }

    /**
     * toHeaderMap runs as an argument of this(...), before the instance exists, which is why it
     * has to be static.
     */
    public AdManagerLibraryRoles(int code, byte[] data, boolean flag, long elapsed, List headers) {
        // Builds the name-indexed map from the header list; code and elapsed are not kept.
        this(data, toHeaderMap(headers), headers, flag);
    }

    public AdManagerLibraryRoles(byte[] data, Map headers) {
        // The list is rebuilt from the map, so its order is the map's iteration order; flag is
        // always false on this path.
        this(data, headers, toHeaderList(headers), false);
    }

    public AdManagerLibraryRoles(V4.c_2 owner, boolean flag) {
        this.owner = owner;
        // Starts as an AtomicReference that holds null.
        this.value = new AtomicReference<>(null);
        this.flag = flag;
        // R4.d_2 is created with 8192 when flag is set and 1024 otherwise, wrapped unmarked.
        R4.d_2 entries = new R4.d_2(flag ? 8192 : 1024);
        this.storage = new AtomicMarkableReference<>(entries, false);
    }

    public AdManagerLibraryRoles(Context storage, String value, s_2 owner, boolean flag) {
        // A null context or callback throws before anything is stored; value is not checked and
        // may be null.
        Intrinsics.checkNotNullParameter(storage, "context");
        Intrinsics.checkNotNullParameter(owner, "callback");
        this.storage = storage;
        this.value = value;
        this.owner = owner;
        this.flag = flag;
    }

    /**
     * value holds owner.A booleans, or is null when the entry's e is already true. getFile writes
     * into it only in the non-null case.
     */
    public AdManagerLibraryRoles(o1.c_2 owner, o1.b_2 storage) {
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
            // The unchecked cast means a list holding any other element type fails here with
            // ClassCastException.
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
            // Sized to the map, so adding every entry never grows the list.
            ArrayList headers = new ArrayList<>(map.size());
            list = headers;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Keys and values are cast to String, so a map holding other types throws
                // ClassCastException here.
                headers.add(new m1.d_2((String) entry.getKey(), (String) entry.getValue()));
            }
        }
        return list;
    }

    public void abort() throws IOException {
        // Passes this editor to the owner's static a with false; any IOException from it reaches
        // the caller.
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
            // Marks slot 0 as written; nothing is marked when the entry's e is true.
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
                    // A slot is reported only when its active state differs from the last call.
                    if (active != previous[index]) {
                        int[] states = (int[]) this.owner;
                        if (!active) {
                            state = 2;
                        }
                        states[index] = state;
                    } else {
                        ((int[]) this.owner)[index] = 0;
                    }
                    // previous is updated for every slot, changed or not, so the next call
                    // compares against this one.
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
        // Set even when value stayed null, so the handler is registered at most once per instance.
        flag = true;
    }

    public synchronized boolean isEnabled() {
        // Both methods are synchronized on this object, so the nested call re-enters the lock it
        // already holds instead of blocking.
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
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            // The false default is never returned, because contains was checked first.
            return sharedPreferences.getBoolean("auto_init", false);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // A null PackageManager or ApplicationInfo falls through to null instead of throwing.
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
            // The key is the storage set by the i0_2 constructor; t() is called only on the first
            // read.
            value = ((i0_2) owner).t().getString((String) storage, null);
        }
        return (String) value;
    }

    /**
     * apply() writes in the background, so the cached value is updated right away to keep reads
     * consistent.
     */
    public void putStoredString(String value) {
        // Unlike reads, t() is called on every write.
        SharedPreferences.Editor editor = ((i0_2) owner).t().edit();
        editor.putString((String) storage, value);
        editor.apply();
        this.value = value;
    }
}
