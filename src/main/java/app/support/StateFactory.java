/*
 * Builds a ResultState for a name, given a fallback version lookup.
 */
package app.support;

import android.content.Context;

public interface StateFactory {
    ResultState create(Context ctx, String name, VersionLookup fallback);
}
