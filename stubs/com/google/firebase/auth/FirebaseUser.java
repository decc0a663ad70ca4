// Stand-in of the auth SDK (see README): a user of one FirebaseAuth, with its enrolled factors.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class FirebaseUser {
    final FirebaseAuth auth;
    final String password;
    final List<MultiFactorInfo> factors = new ArrayList<>();
    private final String uid = UUID.randomUUID().toString();
    private final String email;

    FirebaseUser(FirebaseAuth auth, String email, String password) {
        this.auth = auth;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** A new view of this user's factors on each call. */
    public MultiFactor getMultiFactor() {
        return new MultiFactor(this);
    }
}
