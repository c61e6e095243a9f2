// Stand-in for Firebase Auth's AuthResult: the sign-in service's library is not served by the
// package registry. The result of a successful sign-in task.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
