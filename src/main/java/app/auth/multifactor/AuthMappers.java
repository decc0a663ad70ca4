/*
 * Turns SDK auth objects into the bridge's records. An AuthResult becomes a UserInfo with its
 * user's uid and email, and a list of MultiFactorInfo becomes FactorInfo records in the same
 * order, with uid, display name and factor id carried over.
 */
package app.auth.multifactor;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.MultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

final class AuthMappers {
    private AuthMappers() {
    }
    
    static AuthBridge.UserInfo toAuthResult(AuthResult result) {
        FirebaseUser user = result.getUser();
        return new AuthBridge.UserInfo(user.getUid(), user.getEmail());
    }
    
    static List<AuthBridge.FactorInfo> toFactorInfos(List<MultiFactorInfo> factors) {
        List<AuthBridge.FactorInfo> infos = new ArrayList<>();
        for (MultiFactorInfo factor : factors) {
            infos.add(new AuthBridge.FactorInfo(factor.getUid(), factor.getDisplayName(), factor.getFactorId()));
        }
        return infos;
    }
}
