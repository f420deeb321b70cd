/*
 * Callback contract through which a Result is delivered to onResult.
 */
package app.workout.callback;

import app.result.Result;

public interface ResultListener {
    void onResult(Result result);
}
