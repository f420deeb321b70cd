// Stand-in for Google Sign-In's screen (Play services auth): it grants the authorization asked
// for at once, as a local account, and returns RESULT_OK to the activity that started it.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No result intent is set, so the caller gets null data, unlike the real screen.
        setResult(RESULT_OK);
        finish();
    }
}
