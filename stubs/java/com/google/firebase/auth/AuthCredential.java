// Stand-in for Firebase Auth's AuthCredential: the sign-in service's library is not served by the
// package registry. Base of the credentials signInWithCredential takes.
package com.google.firebase.auth;

public abstract class AuthCredential {

    AuthCredential() {
    }

    public abstract String getProvider();

    public abstract String getSignInMethod();
}
