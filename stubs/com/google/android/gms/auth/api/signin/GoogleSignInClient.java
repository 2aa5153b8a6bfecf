// Stand-in for Google sign-in's client: the silent sign-in completes at once with the local player.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public Task<GoogleSignInAccount> silentSignIn() {
        // The task is already complete with a new account. The real silent sign-in runs
        // asynchronously and can fail when no one is signed in.
        return Tasks.forResult(new GoogleSignInAccount());
    }
}
