// Stand-in of the auth SDK (see README): the code is not checked, the sign-in service is not rebuilt.
package com.google.firebase.auth;

public final class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
