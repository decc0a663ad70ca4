// Stand-in of the auth SDK (see README): a fresh random base32 key, 30 s, 6 digits, SHA1.
package com.google.firebase.auth;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public final class TotpSecret {
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private final MultiFactorSession session;
    private final String sharedSecretKey;
    private final long enrollmentCompletionDeadline = System.currentTimeMillis() + 10 * 60 * 1000;
    private String openedUrl;

    TotpSecret(MultiFactorSession session) {
        this.session = session;
        // The key is drawn locally from 32 random base32 characters; in the SDK, the key comes
        // from the server.
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            key.append(BASE32.charAt(random.nextInt(32)));
        }
        sharedSecretKey = key.toString();
    }

    public String getSharedSecretKey() {
        return sharedSecretKey;
    }

    public int getCodeIntervalSeconds() {
        // This value is fixed, as are the length and the algorithm; the SDK returns what the
        // server set.
        return 30;
    }

    public int getCodeLength() {
        return 6;
    }

    public String getHashAlgorithm() {
        return "SHA1";
    }

    /** Epoch milliseconds. */
    public long getEnrollmentCompletionDeadline() {
        return enrollmentCompletionDeadline;
    }

    /** For the user's email and the app's name. */
    public String generateQrCodeUrl() {
        return generateQrCodeUrl(session.user.getEmail(), session.user.auth.app.getName());
    }

    public String generateQrCodeUrl(String accountName, String issuer) {
        return "otpauth://totp/" + encode(issuer) + ":" + encode(accountName)
                + "?secret=" + sharedSecretKey + "&issuer=" + encode(issuer)
                + "&algorithm=" + getHashAlgorithm() + "&digits=" + getCodeLength()
                + "&period=" + getCodeIntervalSeconds();
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** Stands for the device's authenticator app, which keeps the url it was handed. */
    public void openInOtpApp(String qrCodeUrl) {
        openedUrl = qrCodeUrl;
    }

    public String getOpenedUrl() {
        return openedUrl;
    }
}
