/*
 * Resolves an integer version for a name, optionally with a check flag.
 */
package app.support;

import android.content.Context;

public interface VersionLookup {
    int resolveVersion(Context ctx, String name);

    int resolveVersionChecked(Context ctx, String name, boolean checked);
}
