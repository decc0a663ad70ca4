// Stand-in of the auth SDK (see README): an enrolment session of one user.
package com.google.firebase.auth;

public final class MultiFactorSession {
    final FirebaseUser user;

    MultiFactorSession(FirebaseUser user) {
        this.user = user;
    }
}
