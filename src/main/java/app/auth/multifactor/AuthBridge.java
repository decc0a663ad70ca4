/*
 * Declares the contract between the host program and the auth code: four interfaces of calls,
 * grouped as enrolment, factor listing and sign-in resolution, TOTP secrets and assertions, and
 * TOTP user-interface actions, plus the values that travel through them. Every call answers
 * through a callback rather than a return value. A ValueCallback hands back a plain Object that
 * the caller casts, such as SessionInfo, TotpSecretInfo, a String id, a List of FactorInfo or
 * UserInfo. SDK objects never cross the bridge: assertions and resolvers travel as String ids, so
 * enrolment runs session, secret, assertion id, enroll, and a blocked sign-in runs resolver id,
 * assertion id, resolveSignIn.
 */
package app.auth.multifactor;

import java.util.List;

/**
 * The types that cross the bridge: the APIs that the host program calls, the callbacks it hands
 * in, and the values and errors that come back through them.
 */
public final class AuthBridge {
    /**
     * Never instantiated; the class only groups the nested types.
     */
    private AuthBridge() {
    }
    
    /** Enrolling a second factor for the signed-in user. */
    public interface MultiFactorEnrollmentApi {
        /**
         * assertionId is the String value that TotpApi.createEnrollmentAssertion gave.
         */
        void enroll(AuthContext authContext, String assertionId, String displayName, VoidCallback callback);
        
        void enrollWithPhoneCredential(AuthContext authContext, PhoneCredentialInfo phoneCredential,
                                       String displayName, VoidCallback callback);
        
        /**
         * Succeeds with a SessionInfo whose sessionId goes to TotpApi.generateSecret.
         */
        void startEnrollmentSession(AuthContext authContext, ValueCallback callback);
    }
    
    public interface MultiFactorApi {
        /**
         * Succeeds with a List of FactorInfo, which the test expects in enrolment order.
         */
        void listEnrolledFactors(AuthContext authContext, ValueCallback callback);
        
        /**
         * factorUid is the uid of a FactorInfo from listEnrolledFactors.
         */
        void unenroll(AuthContext authContext, String factorUid, VoidCallback callback);
        
        /**
         * resolverId comes from AuthError.resolverId(). When both a phone credential and an
         * assertion id are given, the test expects the phone credential to be used. Success
         * carries a UserInfo.
         */
        void resolveSignIn(String resolverId, PhoneCredentialInfo phoneCredential, String assertionId,
                           ValueCallback callback);
    }
    
    public interface TotpApi {
        /**
         * Succeeds with a TotpSecretInfo; its sharedSecretKey is the secretKey that the calls
         * below and TotpUiActions take.
         */
        void generateSecret(String sessionId, ValueCallback callback);
        
        void createEnrollmentAssertion(String secretKey, String oneTimePassword, ValueCallback callback);
        
        /**
         * enrollmentId is the uid of one of the hints from the sign-in error.
         */
        void createSignInAssertion(String enrollmentId, String oneTimePassword, ValueCallback callback);
    }
    
    public interface TotpUiActions {
        /**
         * url is the value that generateQrCode gave for the same key.
         */
        void openInOtpApp2(String secretKey, String url, VoidCallback callback);
        
        /**
         * A null issuer makes the url fall back to the app name and the user's email, as the test
         * checks.
         */
        void generateQrCode(String secretKey, String accountName, String issuer, ValueCallback callback);
    }
    
    /** Implemented by the caller. */
    public interface VoidCallback {
        void onSuccess();
        
        void onFailure(Exception error);
    }
    
    /** Implemented by the caller. */
    public interface ValueCallback {
        void onSuccess(Object value);
        
        /**
         * error is not always an AuthError: the test shows enroll passing on a
         * FirebaseNoSignedInUserException unchanged.
         */
        void onFailure(Exception error);
    }
    
    /** Names the app whose auth instance a call works on. */
    public record AuthContext(String appName) {
    }
    
    public record PhoneCredentialInfo(String verificationId, String verificationCode) {
    }
    
    public record UserInfo(String uid, String email) {
    }
    
    /**
     * In the tests, factorId is "totp" or "phone"; uid is what unenroll and createSignInAssertion
     * take.
     */
    public record FactorInfo(String uid, String displayName, String factorId) {
    }
    
    public record SessionInfo(String sessionId) {
        public static final class Builder {
            private String sessionId;
            
            public Builder sessionId(String sessionId) {
                this.sessionId = sessionId;
                return this;
            }
            
            public SessionInfo build() {
                return new SessionInfo(sessionId);
            }
        }
    }
    
    public record TotpSecretInfo(long codeIntervalSeconds, long codeLength, String sharedSecretKey,
                                 String hashAlgorithm, long enrollmentCompletionDeadline) {
        /**
         * Fields left unset build as 0 or null.
         */
        public static final class Builder {
            private long codeIntervalSeconds;
            private long codeLength;
            private String sharedSecretKey;
            private String hashAlgorithm;
            private long enrollmentCompletionDeadline;
            
            public Builder codeIntervalSeconds(long codeIntervalSeconds) {
                this.codeIntervalSeconds = codeIntervalSeconds;
                return this;
            }
            
            public Builder codeLength(long codeLength) {
                this.codeLength = codeLength;
                return this;
            }
            
            public Builder sharedSecretKey(String sharedSecretKey) {
                this.sharedSecretKey = sharedSecretKey;
                return this;
            }
            
            public Builder hashAlgorithm(String hashAlgorithm) {
                this.hashAlgorithm = hashAlgorithm;
                return this;
            }
            
            public Builder enrollmentCompletionDeadline(long enrollmentCompletionDeadline) {
                this.enrollmentCompletionDeadline = enrollmentCompletionDeadline;
                return this;
            }
            
            public TotpSecretInfo build() {
                return new TotpSecretInfo(codeIntervalSeconds, codeLength, sharedSecretKey, hashAlgorithm,
                        enrollmentCompletionDeadline);
            }
        }
    }
    
    /**
     * A failure as the caller sees it. When a second factor is needed to sign in, it also carries
     * the id of the stored resolver and the factors that can finish the sign-in; else both are null.
     */
    public static final class AuthError extends Exception {
        private final String code;
        private final String resolverId;
        /**
         * Kept as given, not copied; null unless a second factor is needed.
         */
        private final List<FactorInfo> hints;
        
        /**
         * toAuthError gives codes such as "multi-factor-auth-required", "no-current-user" and
         * "unknown".
         */
        public AuthError(String code, String message, String resolverId, List<FactorInfo> hints) {
            super(message);
            this.code = code;
            this.resolverId = resolverId;
            this.hints = hints;
        }
        
        public String code() {
            return code;
        }
        
        public String resolverId() {
            return resolverId;
        }
        
        public List<FactorInfo> hints() {
            return hints;
        }
    }
}
