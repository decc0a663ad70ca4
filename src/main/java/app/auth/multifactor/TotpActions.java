/*
 * Exposes UI actions for a TOTP secret created earlier by TotpImpl, found by its shared secret
 * key.
 */
package app.auth.multifactor;

import com.google.firebase.auth.TotpSecret;

public class TotpActions implements AuthBridge.TotpUiActions {
    @Override
    public void openInOtpApp2(
            String secretKey, String url, final AuthBridge.VoidCallback callback) {
        TotpSecret secret = TotpImpl.secrets.get(secretKey);
        secret.openInOtpApp(url);
        callback.onSuccess();
    }
    
    @Override
    public void generateQrCode(
            String secretKey, String accountName, String issuer,
            final AuthBridge.ValueCallback callback) {
        TotpSecret secret = TotpImpl.secrets.get(secretKey);
        String url;
        // If either accountName or issuer is null, both are dropped and the no-argument URL
        // variant is used.
        if (accountName == null || issuer == null) {
            url = secret.generateQrCodeUrl();
        } else {
            url = secret.generateQrCodeUrl(accountName, issuer);
        }
        callback.onSuccess(url);
    }
}
