// Stand-in for Google sign-in: every client signs in the local player.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public class GoogleSignIn {
    /**
     * The activity and options are ignored, and each call gives a new client. The real client
     * depends on both.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
