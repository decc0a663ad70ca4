// Stand-in of the auth SDK (see README): one enrolled factor.
package com.google.firebase.auth;

/**
 * The SDK's MultiFactorInfo is abstract and also has getEnrollmentTimestamp.
 */
public final class MultiFactorInfo {
    private final String uid;
    private final String displayName;
    private final String factorId;

    MultiFactorInfo(String uid, String displayName, String factorId) {
        this.uid = uid;
        this.displayName = displayName;
        this.factorId = factorId;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFactorId() {
        return factorId;
    }
}
