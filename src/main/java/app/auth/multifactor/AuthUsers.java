package app.auth.multifactor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

final class AuthUsers {
    private AuthUsers() {
    }
    
    /** Null when nobody is signed in to the app that authContext names. */
    static FirebaseUser currentUser(AuthBridge.AuthContext authContext) {
        // The app is looked up by name on every call, so a sign-out in between shows at once.
        return FirebaseAuth.getInstance(FirebaseApp.getInstance(authContext.appName())).getCurrentUser();
    }
}
