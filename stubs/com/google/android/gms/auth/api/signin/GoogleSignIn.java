// Stand-in for Google Sign-In (Play services auth), which can't be had here: asking a user to
// authorize Google Fit is granted at once, for a local account; nothing is bought or licensed.
// As the real call does, it starts the sign-in screen for a result, so the answer reaches the
// asking activity's onActivityResult with the request code.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static void requestPermissions(Activity activity, int requestCode) {
        // No account or scopes are passed here, unlike the real call, which needs both.
        activity.startActivityForResult(new Intent(activity, SignInHubActivity.class), requestCode);
    }
}
