package app.auth.multifactor;

import com.google.firebase.auth.FirebaseAuthMultiFactorException;
import com.google.firebase.auth.MultiFactorResolver;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

import java.util.UUID;

public final class AuthErrors {
    private AuthErrors() {
    }
    
    /**
     * A sign-in that needs a second factor leaves its resolver in MultiFactorAuth.resolvers under
     * a fresh id, which the error hands to the caller for resolveSignIn.
     */
    public static AuthBridge.AuthError toAuthError(Exception e) {
        if (e instanceof FirebaseAuthMultiFactorException) {
            MultiFactorResolver resolver = ((FirebaseAuthMultiFactorException) e).getResolver();
            // A fresh random id per failed sign-in keeps two pending sign-ins apart.
            String resolverId = UUID.randomUUID().toString();
            MultiFactorAuth.resolvers.put(resolverId, resolver);
            return new AuthBridge.AuthError("multi-factor-auth-required", e.getMessage(), resolverId,
                    AuthMappers.toFactorInfos(resolver.getHints()));
        }
        // e must not be null, because getMessage is called on it below.
        String code = (e instanceof FirebaseNoSignedInUserException) ? "no-current-user" : "unknown";
        return new AuthBridge.AuthError(code, e.getMessage(), null, null);
    }
}
