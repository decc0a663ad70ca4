// Stand-in of the auth SDK (see README).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public final class TotpMultiFactorGenerator {
    private TotpMultiFactorGenerator() {
    }

    public static Task<TotpSecret> generateSecret(MultiFactorSession session) {
        if (session == null) {
            return Task.forException(new Exception("No enrolment session"));
        }
        return Task.forResult(new TotpSecret(session));
    }

    /** The code is not checked: the sign-in service is not rebuilt. */
    public static TotpMultiFactorAssertion getAssertionForEnrollment(TotpSecret secret, String oneTimePassword) {
        return new TotpMultiFactorAssertion(null);
    }

    public static TotpMultiFactorAssertion getAssertionForSignIn(String enrollmentId, String oneTimePassword) {
        return new TotpMultiFactorAssertion(enrollmentId);
    }
}
