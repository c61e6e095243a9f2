// Stand-in for Firebase Auth's FirebaseAuthException: the sign-in service's library is not served
// by the package registry. A failed sign-in, with an error code such as ERROR_INVALID_VERIFICATION_CODE.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
