// Stand-in of the auth SDK (see README): proof of a second factor, "totp" or "phone".
package com.google.firebase.auth;

public class MultiFactorAssertion {
    final String factorId;
    /** The enrolled factor that a TOTP sign-in names; null otherwise. */
    final String enrollmentId;

    MultiFactorAssertion(String factorId, String enrollmentId) {
        this.factorId = factorId;
        this.enrollmentId = enrollmentId;
    }
}
