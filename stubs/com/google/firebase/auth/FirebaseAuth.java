// Stand-in of the auth SDK (see README): an in-memory sign-in service, one per app, no network.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAuth {
    private static final Map<String, FirebaseAuth> instances = new HashMap<>();
    final FirebaseApp app;
    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return instances.computeIfAbsent(app.getName(), name -> new FirebaseAuth(app));
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (usersByEmail.containsKey(email)) {
            // This gives a plain Exception; the SDK fails with a
            // FirebaseAuthUserCollisionException.
            return Task.forException(new Exception("The email address is already in use"));
        }
        FirebaseUser user = new FirebaseUser(this, email, password);
        usersByEmail.put(email, user);
        currentUser = user;
        return Task.forResult(new AuthResult(user));
    }

    /** A user with enrolled factors is not signed in: the task fails with a resolver for them. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = usersByEmail.get(email);
        if (user == null || !user.password.equals(password)) {
            // This gives a plain Exception, where the SDK gives FirebaseAuthInvalidUserException
            // or FirebaseAuthInvalidCredentialsException.
            return Task.forException(new Exception("The email or password is wrong"));
        }
        if (!user.factors.isEmpty()) {
            return Task.forException(new FirebaseAuthMultiFactorException(new MultiFactorResolver(user)));
        }
        currentUser = user;
        return Task.forResult(new AuthResult(user));
    }

    public void signOut() {
        currentUser = null;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
