// Stand-in of the auth SDK (see README): finishes the sign-in of a user who has factors enrolled.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.List;

public final class MultiFactorResolver {
    private final FirebaseUser user;

    MultiFactorResolver(FirebaseUser user) {
        this.user = user;
    }

    public List<MultiFactorInfo> getHints() {
        return List.copyOf(user.factors);
    }

    /** A TOTP assertion must name one of the hints; a phone assertion needs a phone factor. */
    public Task<AuthResult> resolveSignIn(MultiFactorAssertion assertion) {
        for (MultiFactorInfo hint : user.factors) {
            if (assertion != null && hint.getFactorId().equals(assertion.factorId)
                    && (assertion.factorId.equals("phone") || hint.getUid().equals(assertion.enrollmentId))) {
                // Signs in with no server check, unlike the real resolver.
                user.auth.currentUser = user;
                return Task.forResult(new AuthResult(user));
            }
        }
        return Task.forException(new Exception("The second factor does not match an enrolled one"));
    }
}
