/*
 * LiveData observer whose behaviour is picked by an int kind. Every kind reaches the same branch,
 * which logs the size of the observed list at debug level.
 */
package common;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Observer without a host, picked by kind. Kind 9 follows the workout history while a workout runs
 * and only logs how many entries it holds.
 */
public final class IndexedObserver implements Observer<Object> {
    public final int kind;

    public IndexedObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 9:
            default:
                // A value that is not a List, including null, is logged as size 0 instead of
                // throwing.
                Log.d("HAHA", "history size = " + (value instanceof List ? ((List) value).size() : 0));
                break;
        }
    }
}
