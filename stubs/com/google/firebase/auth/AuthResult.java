// Stand-in of the auth SDK (see README).
package com.google.firebase.auth;

public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
