/*
 * Walks one user through the bridge in order and prints each outcome: sign-up in app
 * "example-app", an enrolment session, a TOTP secret, two QR code urls and the hand-off to an
 * authenticator app, then TOTP and phone enrolment. Next come two sign-ins that each stop for a
 * second factor; one is resolved with a TOTP assertion and the other with the phone credential.
 * After that it drops the phone factor, tries an unknown resolver id, and lists factors with
 * nobody signed in. Each step reads what an earlier Print kept in its value field, so every call
 * must report to its callback before it returns.
 */
import app.auth.multifactor.AuthBridge;
import app.auth.multifactor.AuthErrors;
import app.auth.multifactor.MultiFactorAuth;
import app.auth.multifactor.TotpActions;
import app.auth.multifactor.TotpImpl;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

/** Plays the host program's part: calls each API of the bridge and prints what comes back. */
public class MultiFactorExample {
    /** Prints how a call ended and keeps the value, so the next step can use it. */
    static class Print implements AuthBridge.VoidCallback, AuthBridge.ValueCallback {
        /**
         * Labels every line this callback prints.
         */
        private final String step;
        /**
         * Set only by onSuccess(Object), so it stays null after a failure or a no-value success,
         * and a later step that reads it then gets null.
         */
        Object value;

        Print(String step) {
            this.step = step;
        }

        public void onSuccess() {
            System.out.println(step + ": done");
        }

        public void onSuccess(Object value) {
            this.value = value;
            System.out.println(step + ": " + value);
        }

        public void onFailure(Exception error) {
            System.out.println(step + ": failed, " + error);
        }
    }

    public static void main(String[] args) {
        MultiFactorAuth multiFactorAuth = new MultiFactorAuth();
        TotpImpl totp = new TotpImpl();
        TotpActions totpActions = new TotpActions();
        AuthBridge.AuthContext context = new AuthBridge.AuthContext("example-app");
        // Looks the app up by the context's name, as AuthUsers does, so the user created next is
        // the one the bridge calls act on.
        FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseApp.getInstance(context.appName()));
        // Creating the user also makes it the current user, and the enrolment calls below need
        // one.
        auth.createUserWithEmailAndPassword("ada@example.com", "s3cret");
        System.out.println("signed up and in: " + auth.getCurrentUser().getEmail());

        Print session = new Print("startEnrollmentSession");
        multiFactorAuth.startEnrollmentSession(context, session);
        Print secret = new Print("generateSecret");
        totp.generateSecret(((AuthBridge.SessionInfo) session.value).sessionId(), secret);
        String key = ((AuthBridge.TotpSecretInfo) secret.value).sharedSecretKey();
        Print qrCode = new Print("generateQrCode(account, issuer)");
        totpActions.generateQrCode(key, "ada", "Example Inc", qrCode);
        // With a null issuer, the test expects the url to use the app name and the user's email
        // instead.
        totpActions.generateQrCode(key, "ada", null, new Print("generateQrCode(account, null)"));
        // Passes on the url that the first QR code call produced.
        totpActions.openInOtpApp2(key, (String) qrCode.value, new Print("openInOtpApp2"));
        Print assertion = new Print("createEnrollmentAssertion");
        totp.createEnrollmentAssertion(key, "123456", assertion);
        // Enrolled before the phone factor, so it comes first in the listing and first among the
        // sign-in hints.
        multiFactorAuth.enroll(context, (String) assertion.value, "Authenticator", new Print("enroll"));
        AuthBridge.PhoneCredentialInfo phone = new AuthBridge.PhoneCredentialInfo("verification-1", "654321");
        multiFactorAuth.enrollWithPhoneCredential(context, phone, "Phone", new Print("enrollWithPhoneCredential"));
        Print factors = new Print("listEnrolledFactors");
        multiFactorAuth.listEnrolledFactors(context, factors);

        auth.signOut();
        // With factors enrolled, this sign-in fails, and toAuthError turns the failure into an
        // error carrying a resolver id and the factors as hints.
        AuthBridge.AuthError error = AuthErrors.toAuthError(
                auth.signInWithEmailAndPassword("ada@example.com", "s3cret").getException());
        System.out.println("sign in: " + error.code() + ", resolver " + error.resolverId() + ", hints " + error.hints());
        Print signInAssertion = new Print("createSignInAssertion");
        totp.createSignInAssertion(error.hints().get(0).uid(), "123456", signInAssertion);
        // No phone credential is given, so the TOTP assertion is the one offered.
        multiFactorAuth.resolveSignIn(error.resolverId(), null, (String) signInAssertion.value,
                new Print("resolveSignIn(TOTP)"));
        auth.signOut();
        // Signing in again leaves a second resolver under a new id for the phone path.
        error = AuthErrors.toAuthError(auth.signInWithEmailAndPassword("ada@example.com", "s3cret").getException());
        multiFactorAuth.resolveSignIn(error.resolverId(), phone, null, new Print("resolveSignIn(phone)"));

        // Index 1 is the phone factor, taken from the listing made before the sign-ins.
        String phoneUid = ((AuthBridge.FactorInfo) ((List<?>) factors.value).get(1)).uid();
        multiFactorAuth.unenroll(context, phoneUid, new Print("unenroll(phone)"));
        multiFactorAuth.listEnrolledFactors(context, new Print("listEnrolledFactors"));

        // toAuthError never made this id; the test expects the message "Resolver not found".
        multiFactorAuth.resolveSignIn("no-such-resolver", phone, null, new Print("resolveSignIn(unknown id)"));
        auth.signOut();
        multiFactorAuth.listEnrolledFactors(context, new Print("listEnrolledFactors(signed out)"));
    }
}
