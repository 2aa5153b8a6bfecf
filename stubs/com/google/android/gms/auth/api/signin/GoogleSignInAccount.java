// Stand-in for a Google account: the player on this device.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    @Override
    public String toString() {
        // Every account prints the same fixed text, unlike real accounts.
        return "local player";
    }
}
