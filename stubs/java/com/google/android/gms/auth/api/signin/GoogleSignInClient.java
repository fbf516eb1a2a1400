// Stand-in for Google Sign-In (play-services-auth, not served here). There is no Google account
// service to talk to: the sign-in intent is an empty intent, and signing out or revoking only
// forgets the account GoogleSignIn holds.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** An empty intent: the caller gets its result back through onActivityResult. */
    public Intent getSignInIntent() {
        return new Intent();
    }

    public Task<Void> signOut() {
        GoogleSignIn.setSignedInAccount(null);
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        GoogleSignIn.setSignedInAccount(null);
        return Tasks.forResult(null);
    }
}
