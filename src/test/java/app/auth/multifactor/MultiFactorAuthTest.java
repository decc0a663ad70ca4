/*
 * Drives the bridge end to end against the in-memory FirebaseAuth. Before each test, a fresh
 * random app name gives a separate auth instance and a newly signed-up user who is current, so
 * users and factors from other tests do not leak in. A helper passes a new Result in as the
 * callback and returns it, which works only because each call reports before it returns. The
 * helpers build on one another: generateSecret feeds enrollTotp, and signInNeedingSecondFactor
 * signs out and converts the failed sign-in into an AuthError with a resolver id. The static maps
 * MultiFactorAuth.multiFactors, MultiFactorAuth.resolvers and TotpImpl.secrets persist across
 * tests and are read directly.
 */
package app.auth.multifactor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;
import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MultiFactorAuthTest {
    /** Keeps what a call hands back, as the host's callback would. */
    static class Result implements AuthBridge.VoidCallback, AuthBridge.ValueCallback {
        /**
         * succeeded stays false on a failure, and error stays null on a success.
         */
        boolean succeeded;
        Object value;
        Exception error;

        public void onSuccess() {
            succeeded = true;
        }

        public void onSuccess(Object value) {
            succeeded = true;
            this.value = value;
        }

        public void onFailure(Exception error) {
            this.error = error;
        }
    }

    /**
     * JUnit makes a new test instance for each test, so these start over each time.
     */
    private final MultiFactorAuth multiFactorAuth = new MultiFactorAuth();
    private final TotpImpl totp = new TotpImpl();
    private final TotpActions totpActions = new TotpActions();
    /**
     * The same credential both enrols a phone factor and resolves a phone sign-in.
     */
    private final AuthBridge.PhoneCredentialInfo phone = new AuthBridge.PhoneCredentialInfo("verification", "123456");
    private AuthBridge.AuthContext context;
    private FirebaseAuth auth;

    @Before
    public void signUp() {
        // App and auth instances are kept in static maps by name, so a random name isolates each
        // test.
        context = new AuthBridge.AuthContext(UUID.randomUUID().toString());
        auth = FirebaseAuth.getInstance(FirebaseApp.getInstance(context.appName()));
        // Creating the user also signs it in, which the enrolment calls need.
        auth.createUserWithEmailAndPassword("ada@example.com", "s3cret");
    }

    /**
     * Reads the Result right after the call, so the callback must already have run.
     */
    private Result call(java.util.function.Consumer<Result> call) {
        Result result = new Result();
        call.accept(result);
        return result;
    }

    private String generateSecret() {
        // Two hops: the session id from startEnrollmentSession feeds generateSecret, whose shared
        // key is returned.
        String sessionId = ((AuthBridge.SessionInfo) call(r -> multiFactorAuth.startEnrollmentSession(context, r)).value).sessionId();
        return ((AuthBridge.TotpSecretInfo) call(r -> totp.generateSecret(sessionId, r)).value).sharedSecretKey();
    }

    private Result enrollTotp() {
        // Each enrolment makes a fresh session and secret; the code is always "123456".
        String assertionId = (String) call(r -> totp.createEnrollmentAssertion(generateSecret(), "123456", r)).value;
        return call(r -> multiFactorAuth.enroll(context, assertionId, "Authenticator", r));
    }

    /**
     * ValueCallback hands back a plain Object, so the list cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    private List<AuthBridge.FactorInfo> listFactors() {
        return (List<AuthBridge.FactorInfo>) call(r -> multiFactorAuth.listEnrolledFactors(context, r)).value;
    }

    private AuthBridge.AuthError signInNeedingSecondFactor() {
        // Signing out first means that a current user after resolveSignIn can only come from the
        // resolver.
        auth.signOut();
        // With factors enrolled, the sign-in task fails with a FirebaseAuthMultiFactorException,
        // and toAuthError stores its resolver under a new id.
        return AuthErrors.toAuthError(auth.signInWithEmailAndPassword("ada@example.com", "s3cret").getException());
    }

    @Test
    public void totpEnrollmentShowsInTheList() {
        assertTrue(enrollTotp().succeeded);
        assertEquals("totp", listFactors().get(0).factorId());
        assertEquals("Authenticator", listFactors().get(0).displayName());
    }

    @Test
    public void qrCodeUsesAccountAndIssuerOrElseUserAndAppAndOpensInOtpApp() {
        String key = generateSecret();
        String url = (String) call(r -> totpActions.generateQrCode(key, "ada", "Issuer", r)).value;
        // The issuer appears both in the label and as a parameter; algorithm, digits and period
        // come from the TotpSecret, as SHA1, 6 and 30.
        assertEquals("otpauth://totp/Issuer:ada?secret=" + key + "&issuer=Issuer&algorithm=SHA1&digits=6&period=30", url);
        String fallback = (String) call(r -> totpActions.generateQrCode(key, "ada", null, r)).value;
        assertTrue(fallback, fallback.startsWith("otpauth://totp/" + context.appName() + ":ada%40example.com?"));
        assertTrue(call(r -> totpActions.openInOtpApp2(key, url, r)).succeeded);
        // TotpImpl.secrets holds the TotpSecret under its key, so the opened url shows that
        // openInOtpApp2 passed it on.
        assertEquals(url, TotpImpl.secrets.get(key).getOpenedUrl());
    }

    @Test
    public void phoneEnrollmentShowsInTheList() {
        assertTrue(call(r -> multiFactorAuth.enrollWithPhoneCredential(context, phone, "Phone", r)).succeeded);
        // The uid is random, so it is read back from the listing before the records are compared.
        assertEquals(List.of(new AuthBridge.FactorInfo(listFactors().get(0).uid(), "Phone", "phone")), listFactors());
    }

    @Test
    public void listGivesEveryEnrolledFactorWithItsUid() {
        enrollTotp();
        multiFactorAuth.enrollWithPhoneCredential(context, phone, "Phone", new Result());
        List<AuthBridge.FactorInfo> factors = listFactors();
        assertEquals(List.of("totp", "phone"), factors.stream().map(AuthBridge.FactorInfo::factorId).toList());
        // Matching the SDK factor at the same index shows that order and uid are both kept.
        assertEquals(auth.getCurrentUser().getMultiFactor().getEnrolledFactors().get(1).getUid(), factors.get(1).uid());
    }

    @Test
    public void unenrollRemovesTheFactor() {
        multiFactorAuth.enrollWithPhoneCredential(context, phone, "Phone", new Result());
        String uid = listFactors().get(0).uid();
        assertTrue(call(r -> multiFactorAuth.unenroll(context, uid, r)).succeeded);
        assertEquals(List.of(), listFactors());
    }

    @Test
    public void secondFactorSignInWithTotp() {
        enrollTotp();
        String uid = auth.getCurrentUser().getUid();
        List<AuthBridge.FactorInfo> factors = listFactors();
        AuthBridge.AuthError error = signInNeedingSecondFactor();
        assertEquals("multi-factor-auth-required", error.code());
        // Record equality holds because both lists map the same factors in the same order.
        assertEquals(factors, error.hints());
        String assertionId = (String) call(r -> totp.createSignInAssertion(error.hints().get(0).uid(), "123456", r)).value;
        Result signedIn = call(r -> multiFactorAuth.resolveSignIn(error.resolverId(), null, assertionId, r));
        assertEquals(new AuthBridge.UserInfo(uid, "ada@example.com"), signedIn.value);
        assertEquals(uid, auth.getCurrentUser().getUid());
    }

    @Test
    public void phoneCredentialTakesPrecedenceAndAnUnmatchedFactorFails() {
        multiFactorAuth.enrollWithPhoneCredential(context, phone, "Phone", new Result());
        String resolverId = signInNeedingSecondFactor().resolverId();
        // The assertion names a factor uid that was never enrolled, so the resolver finds no
        // matching hint.
        String totpAssertionId = (String) call(r -> totp.createSignInAssertion("no-such-factor", "123456", r)).value;
        Result failed = call(r -> multiFactorAuth.resolveSignIn(resolverId, null, totpAssertionId, r));
        assertTrue(failed.error instanceof AuthBridge.AuthError);
        // The same resolver id still works after the failure, and the phone credential wins over
        // the TOTP assertion given alongside it.
        assertTrue(call(r -> multiFactorAuth.resolveSignIn(resolverId, phone, totpAssertionId, r)).succeeded);
    }

    @Test
    public void unknownResolverIdFailsBeforeAnySignIn() {
        Result result = call(r -> multiFactorAuth.resolveSignIn("no-such-resolver", phone, null, r));
        assertEquals("Resolver not found", result.error.getMessage());
        assertTrue(result.error instanceof AuthBridge.AuthError);
    }

    @Test
    public void noSignedInUserIsPassedOnUnconvertedExceptByUnenroll() {
        auth.signOut();
        // enroll hands on the SDK exception as is, while unenroll converts it to an AuthError with
        // code "no-current-user".
        assertTrue(call(r -> multiFactorAuth.enroll(context, "id", "name", r)).error instanceof FirebaseNoSignedInUserException);
        Exception error = call(r -> multiFactorAuth.unenroll(context, "uid", r)).error;
        assertEquals("no-current-user", ((AuthBridge.AuthError) error).code());
    }

    @Test
    public void failedTasksReachTheCallbackConverted() {
        // Each call uses an id that was never handed out.
        assertTrue(call(r -> multiFactorAuth.enroll(context, "no-such-assertion", "name", r)).error instanceof AuthBridge.AuthError);
        assertTrue(call(r -> multiFactorAuth.unenroll(context, "no-such-factor", r)).error instanceof AuthBridge.AuthError);
        assertTrue(call(r -> totp.generateSecret("no-such-session", r)).error instanceof AuthBridge.AuthError);
    }

    @Test
    public void multiFactorIsCachedPerAppNameAndPerUser() throws Exception {
        // The same user in the same app gets the cached object back.
        assertSame(multiFactorAuth.getMultiFactor(context), multiFactorAuth.getMultiFactor(context));
        Object first = multiFactorAuth.getMultiFactor(context);
        // Creating bob makes him current, so a second entry is cached for this app.
        auth.createUserWithEmailAndPassword("bob@example.com", "pw");
        assertNotSame(first, multiFactorAuth.getMultiFactor(context));
        assertEquals(2, MultiFactorAuth.multiFactors.get(context.appName()).size());
        AuthBridge.AuthContext other = new AuthBridge.AuthContext(UUID.randomUUID().toString());
        FirebaseAuth.getInstance(FirebaseApp.getInstance(other.appName())).createUserWithEmailAndPassword("ada@example.com", "pw");
        assertNotSame(first, multiFactorAuth.getMultiFactor(other));
        // The other app has a cache of its own with one user.
        assertEquals(1, MultiFactorAuth.multiFactors.get(other.appName()).size());
    }
}
