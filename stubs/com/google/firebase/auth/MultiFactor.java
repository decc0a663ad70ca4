// Stand-in of the auth SDK (see README): the factors of one user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.UUID;

public final class MultiFactor {
    private final FirebaseUser user;

    MultiFactor(FirebaseUser user) {
        this.user = user;
    }

    public Task<MultiFactorSession> getSession() {
        return Task.forResult(new MultiFactorSession(user));
    }

    public Task<Void> enroll(MultiFactorAssertion assertion, String displayName) {
        if (assertion == null) {
            return Task.forException(new Exception("No assertion to enroll"));
        }
        // Any non-null assertion is enrolled without its code being checked; the SDK has the
        // server verify it first.
        user.factors.add(new MultiFactorInfo(UUID.randomUUID().toString(), displayName, assertion.factorId));
        return Task.forResult(null);
    }

    public List<MultiFactorInfo> getEnrolledFactors() {
        return List.copyOf(user.factors);
    }

    public Task<Void> unenroll(String factorUid) {
        if (!user.factors.removeIf(factor -> factor.getUid().equals(factorUid))) {
            return Task.forException(new Exception("No enrolled factor has the uid " + factorUid));
        }
        return Task.forResult(null);
    }
}
