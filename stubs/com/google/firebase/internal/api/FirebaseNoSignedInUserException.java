// Stand-in of the auth SDK (see README).
package com.google.firebase.internal.api;

/**
 * Extends Exception directly, unlike the SDK class, which extends FirebaseException.
 */
public class FirebaseNoSignedInUserException extends Exception {
    public FirebaseNoSignedInUserException(String message) {
        super(message);
    }
}
