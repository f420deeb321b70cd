/*
 * Keeps a fixed, space-separated list of library versions built once at construction, and appends
 * whatever versions the shared dispatcher's HashSet holds each time the string is read.
 */
package app.library;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionSet {

    public final String versions;

    public final TaskDispatcher store;

    public VersionSet(Set versions, TaskDispatcher store) {
        this.versions = joinVersions(versions);
        this.store = store;
    }

    /**
     * Writes each entry as name/version with single spaces between and none trailing: a 1.0 and b
     * 2.0 give "a/1.0 b/2.0", in the set's iteration order; an empty set gives an empty string.
     */
    public static String joinVersions(Set versions) {
        StringBuilder joinedVersions = new StringBuilder();
        Iterator iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion version = (LibraryVersion) iterator.next();
            joinedVersions.append(version.libraryName);
            joinedVersions.append('/');
            joinedVersions.append(version.version);
            if (iterator.hasNext()) {
                joinedVersions.append(' ');
            }
        }
        return joinedVersions.toString();
    }

    public final String getVersionString() {
        TaskDispatcher task = this.store;
        // Locks the set object itself, so writers elsewhere must hold that same monitor for these
        // reads to be consistent.
        synchronized ((HashSet) task.delegate) {
            if (((HashSet)task.delegate).isEmpty()){
                return this.versions;
            }
        }
        StringBuilder builder = new StringBuilder();
        builder.append(this.versions);
        builder.append(' ');
        TaskDispatcher dispatcher = this.store;
        Set entries;

        {
            synchronized ((HashSet) dispatcher.delegate) {
                // A copy taken under the lock, so joining it can't meet another thread's change.
                entries = new HashSet((HashSet)dispatcher.delegate);
            }
        }
        // Emptied since the check above: no entries, so no space either.
        if (entries.isEmpty()) return this.versions;

        String joined = VersionSet.joinVersions(entries);
        builder.append(joined);
        return builder.toString();
    }
}
