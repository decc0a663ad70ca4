// Stand-in of the auth SDK (see README).
package com.google.firebase.auth;

public final class PhoneMultiFactorGenerator {
    private PhoneMultiFactorGenerator() {
    }

    public static MultiFactorAssertion getAssertion(PhoneAuthCredential credential) {
        // Ignores the credential, whereas the real one wraps it.
        return new MultiFactorAssertion("phone", null);
    }
}
