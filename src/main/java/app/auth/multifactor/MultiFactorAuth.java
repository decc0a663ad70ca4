/*
 * Bridges multi-factor enrollment and sign-in calls, which name their objects by string ids, to
 * the Firebase Auth multi-factor objects those ids stand for. Static maps hold the objects between
 * calls. A session from startEnrollmentSession or an assertion built by TotpImpl is stored under a
 * random UUID string, and later calls pass that string back to find it. Methods that need the
 * user's MultiFactor first get it through getMultiFactor, then start a task and turn its outcome
 * into either onSuccess or onFailure through a small report helper. Because the maps are static,
 * every instance, and TotpImpl, sees the same entries.
 */
package app.auth.multifactor;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.MultiFactor;
import com.google.firebase.auth.MultiFactorAssertion;
import com.google.firebase.auth.MultiFactorResolver;
import com.google.firebase.auth.MultiFactorSession;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneMultiFactorGenerator;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Multi-factor source for both the MultiFactorApi as well as the MultiFactorEnrollmentApi
 * interfaces.
 */
public class MultiFactorAuth implements AuthBridge.MultiFactorApi, AuthBridge.MultiFactorEnrollmentApi {
    /**
     * Two levels of keys: app name first, then user uid; getMultiFactor fills both levels lazily.
     */
    static final Map<String, Map<String, MultiFactor>> multiFactors = new HashMap<>();
    /**
     * Keyed by the UUID string returned to the caller in SessionInfo; TotpImpl.generateSecret
     * reads sessions back by that id.
     */
    static final Map<String, MultiFactorSession> sessions = new HashMap<>();
    /**
     * Looked up by resolveSignIn; an id with no entry fails that call before any task starts.
     */
    static final Map<String, MultiFactorResolver> resolvers = new HashMap<>();
    /**
     * Filled by TotpImpl under fresh UUID strings; enroll and resolveSignIn look assertions up by
     * those ids.
     */
    static final Map<String, MultiFactorAssertion> assertions = new HashMap<>();
    
    /**
     * Completion handler for enrollWithPhoneCredential; failures go through
     * AuthErrors.toAuthError, as in the other handlers here.
     */
    private static void reportEnrollResult(final AuthBridge.VoidCallback callback, Task<Void> task) {
        if (task.isSuccessful()) {
            callback.onSuccess();
        } else {
            callback.onFailure(AuthErrors.toAuthError(task.getException()));
        }
    }
    
    private static void reportVoidResult(final AuthBridge.VoidCallback callback, Task<Void> task) {
        if (task.isSuccessful()) {
            callback.onSuccess();
        } else {
            callback.onFailure(AuthErrors.toAuthError(task.getException()));
        }
    }
    
    private static void reportSessionResult(final AuthBridge.ValueCallback callback, final Task<MultiFactorSession> task) {
        if (task.isSuccessful()) {
            MultiFactorSession session = task.getResult();
            // A random UUID keys the session so callers can name it by string; for example,
            // TotpImpl.generateSecret passes this id back to fetch the session.
            String sessionId = UUID.randomUUID().toString();
            sessions.put(sessionId, session);
            callback.onSuccess(new AuthBridge.SessionInfo.Builder()
                    .sessionId(sessionId)
                    .build());
        } else {
            callback.onFailure(AuthErrors.toAuthError(task.getException()));
        }
    }
    
    private static void reportAuthResult(final AuthBridge.ValueCallback callback, Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // The Firebase AuthResult is converted by AuthMappers before it reaches the callback.
            callback.onSuccess(AuthMappers.toAuthResult(task.getResult()));
        } else {
            callback.onFailure(AuthErrors.toAuthError(task.getException()));
        }
    }
    
    private static void reportUnenrollResult(final AuthBridge.VoidCallback callback, Task<Void> task) {
        if (task.isSuccessful()) {
            callback.onSuccess();
        } else {
            callback.onFailure(AuthErrors.toAuthError(task.getException()));
        }
    }
    
    @Override
    public void enroll(AuthBridge.AuthContext authContext,
                       String assertionId,
                       String displayName,
                       final AuthBridge.VoidCallback callback) {
        final MultiFactor multiFactor;
        // Without a signed-in user, the exception itself goes to the callback and no task is
        // started.
        try {
            multiFactor = getMultiFactor(authContext);
        } catch (FirebaseNoSignedInUserException e) {
            callback.onFailure(e);
            return;
        }
        // The id normally comes from TotpImpl.createEnrollmentAssertion; an unknown id yields null
        // here, which is passed on unchanged to enroll.
        MultiFactorAssertion assertion = assertions.get(assertionId);
        multiFactor.enroll(assertion, displayName)
                .addOnCompleteListener(task -> reportVoidResult(callback, task));
    }
    
    @Override
    public void resolveSignIn(String resolverId,
                              AuthBridge.PhoneCredentialInfo phoneCredential,
                              String assertionId,
                              final AuthBridge.ValueCallback callback) {
        final MultiFactorResolver resolver = resolvers.get(resolverId);
        if (resolver == null) {
            callback.onFailure(AuthErrors.toAuthError(new Exception("Resolver not found")));
            return;
        }
        // A phone credential, when given, takes precedence: the assertion is built from its
        // verification id and code, and assertionId is ignored; otherwise the stored assertion,
        // such as one from createSignInAssertion, is used.
        MultiFactorAssertion assertion = (phoneCredential != null) ?
                PhoneMultiFactorGenerator.getAssertion(
                        PhoneAuthProvider.getCredential(
                                phoneCredential.verificationId(),
                                phoneCredential.verificationCode())) :
                assertions.get(assertionId);
        resolver.resolveSignIn(assertion)
                .addOnCompleteListener(task -> reportAuthResult(callback, task));
    }
    
    @Override
    public void startEnrollmentSession(AuthBridge.AuthContext authContext,
                                       final AuthBridge.ValueCallback callback) {
        final MultiFactor multiFactor;
        try {
            multiFactor = getMultiFactor(authContext);
        } catch (FirebaseNoSignedInUserException e) {
            callback.onFailure(e);
            return;
        }
        // On success, reportSessionResult stores the session and hands back its new id.
        multiFactor.getSession()
                .addOnCompleteListener(task -> reportSessionResult(callback, task));
    }
    
    @Override
    public void listEnrolledFactors(AuthBridge.AuthContext authContext,
                                    final AuthBridge.ValueCallback callback) {
        final MultiFactor multiFactor;
        try {
            multiFactor = getMultiFactor(authContext);
        } catch (FirebaseNoSignedInUserException e) {
            callback.onFailure(e);
            return;
        }
        // Answered synchronously from the cached MultiFactor; no task is involved.
        callback.onSuccess(AuthMappers.toFactorInfos(multiFactor.getEnrolledFactors()));
    }
    
    @Override
    public void unenroll(AuthBridge.AuthContext authContext,
                         String factorUid,
                         AuthBridge.VoidCallback callback) {
        final MultiFactor multiFactor;
        try {
            multiFactor = getMultiFactor(authContext);
        } catch (FirebaseNoSignedInUserException e) {
            // Here the exception is converted with AuthErrors.toAuthError before reaching the
            // callback.
            callback.onFailure(AuthErrors.toAuthError(e));
            return;
        }
        multiFactor.unenroll(factorUid)
                .addOnCompleteListener(task -> reportUnenrollResult(callback, task));
    }
    
    @Override
    public void enrollWithPhoneCredential(AuthBridge.AuthContext authContext,
                                          AuthBridge.PhoneCredentialInfo phoneCredential,
                                          String displayName,
                                          AuthBridge.VoidCallback callback) {
        final MultiFactor multiFactor;
        try {
            multiFactor = getMultiFactor(authContext);
        } catch (FirebaseNoSignedInUserException e) {
            callback.onFailure(e);
            return;
        }
        // The phone assertion is built inline and used once, so nothing is added to the assertions
        // map.
        multiFactor.enroll(PhoneMultiFactorGenerator.getAssertion(
                PhoneAuthProvider.getCredential(
                        phoneCredential.verificationId(),
                        phoneCredential.verificationCode())), displayName)
                .addOnCompleteListener(task -> reportEnrollResult(callback, task));
    }
    
    // Caches the MultiFactor instance per app name and user id.
    MultiFactor getMultiFactor(AuthBridge.AuthContext authContext) throws FirebaseNoSignedInUserException {
        // The current user is fetched on every call, so the null check runs before any cache
        // lookup.
        FirebaseUser user = AuthUsers.currentUser(authContext);
        if (user == null) {
            throw new FirebaseNoSignedInUserException("No user is signed in");
        }
        
        // Example: the first call for app "appA" and uid "u1" creates appA's inner map and stores
        // u1's MultiFactor; later calls for u1 in appA return that same object without asking the
        // user again.
        Map<String, MultiFactor> appMfas = multiFactors.get(authContext.appName());
        if (appMfas == null) {
            multiFactors.put(authContext.appName(), (appMfas = new HashMap<>()));
        }
        
        MultiFactor multiFactor = appMfas.get(user.getUid());
        if (multiFactor == null) {
            multiFactor = user.getMultiFactor();
            appMfas.put(user.getUid(), multiFactor);
        }
        
        return multiFactor;
    }
}
