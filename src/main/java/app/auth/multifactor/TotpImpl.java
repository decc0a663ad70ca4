/*
 * Implements the TOTP steps of multi-factor enrollment and sign-in on top of MultiFactorAuth's
 * shared maps. generateSecret needs a session id from MultiFactorAuth.startEnrollmentSession. The
 * resulting secret is stored under its shared secret key. createEnrollmentAssertion turns that key
 * plus a one-time password into an assertion id, which MultiFactorAuth.enroll then consumes.
 */
package app.auth.multifactor;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.MultiFactorSession;
import com.google.firebase.auth.TotpMultiFactorAssertion;
import com.google.firebase.auth.TotpMultiFactorGenerator;
import com.google.firebase.auth.TotpSecret;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * TotpImpl is an implementation of the Firebase Auth static TOTP methods.
 */
public class TotpImpl implements AuthBridge.TotpApi {
    static final Map<String, TotpSecret> secrets = new HashMap<>();
    
    private static void onSecretGenerated(final AuthBridge.ValueCallback callback, Task<TotpSecret> task) {
        if (task.isSuccessful()) {
            TotpSecret secret = task.getResult();
            // Keying by the shared secret key lets TotpActions and createEnrollmentAssertion find
            // the secret from the key the caller received; a second secret with the same key
            // replaces the first.
            secrets.put(secret.getSharedSecretKey(), secret);
            callback.onSuccess(new AuthBridge.TotpSecretInfo.Builder()
                    .codeIntervalSeconds(secret.getCodeIntervalSeconds())
                    .codeLength(secret.getCodeLength())
                    .sharedSecretKey(secret.getSharedSecretKey())
                    .hashAlgorithm(secret.getHashAlgorithm())
                    .enrollmentCompletionDeadline(secret.getEnrollmentCompletionDeadline())
                    .build());
        } else {
            callback.onFailure(AuthErrors.toAuthError(task.getException()));
        }
    }
    
    @Override
    public void generateSecret(String sessionId,
                               final AuthBridge.ValueCallback callback) {
        // An unknown session id passes null to generateSecret unchanged.
        TotpMultiFactorGenerator.generateSecret(MultiFactorAuth.sessions.get(sessionId))
                .addOnCompleteListener(task -> onSecretGenerated(callback, task));
    }
    
    @Override
    public void createEnrollmentAssertion(String secretKey,
                                          String oneTimePassword,
                                          final AuthBridge.ValueCallback callback) {
        // The secret is found by the key returned from onSecretGenerated; the callback receives a
        // new UUID id rather than the assertion itself.
        TotpMultiFactorAssertion assertion = TotpMultiFactorGenerator.getAssertionForEnrollment(secrets.get(secretKey), oneTimePassword);
        String assertionId = UUID.randomUUID().toString();
        MultiFactorAuth.assertions.put(assertionId, assertion);
        callback.onSuccess(assertionId);
    }
    
    @Override
    public void createSignInAssertion(String enrollmentId,
                                      String oneTimePassword,
                                      final AuthBridge.ValueCallback callback) {
        // Sign-in needs no stored secret: the enrollment id goes straight to the generator, and
        // the result is stored like an enrollment assertion.
        TotpMultiFactorAssertion assertion = TotpMultiFactorGenerator.getAssertionForSignIn(enrollmentId, oneTimePassword);
        String assertionId = UUID.randomUUID().toString();
        MultiFactorAuth.assertions.put(assertionId, assertion);
        callback.onSuccess(assertionId);
    }
}
