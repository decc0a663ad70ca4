// Stand-in of the auth SDK (see README).
package com.google.firebase.auth;

public final class TotpMultiFactorAssertion extends MultiFactorAssertion {
    TotpMultiFactorAssertion(String enrollmentId) {
        super("totp", enrollmentId);
    }
}
