// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException: the sign-in service's library
// is not served by the package registry. A wrong code, unknown verification id or bad phone number.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {

    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
