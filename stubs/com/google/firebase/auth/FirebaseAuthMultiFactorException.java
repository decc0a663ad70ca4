// Stand-in of the auth SDK (see README): a sign-in that needs a second factor.
package com.google.firebase.auth;

/**
 * The real class extends FirebaseAuthException.
 */
public final class FirebaseAuthMultiFactorException extends Exception {
    private final MultiFactorResolver resolver;

    FirebaseAuthMultiFactorException(MultiFactorResolver resolver) {
        super("A second factor is needed to sign in");
        this.resolver = resolver;
    }

    public MultiFactorResolver getResolver() {
        return resolver;
    }
}
