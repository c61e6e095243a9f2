// Stand-in for Firebase Auth's FirebaseUser: the sign-in service's library is not served by the
// package registry. A signed-in user of the local FirebaseAuth stand-in.
package com.google.firebase.auth;

/** An anonymous user, or a user signed in with a phone number (E.164, e.g. "+919876543210"). */
public class FirebaseUser {

    private final String uid;
    private final boolean anonymous;
    private final String phoneNumber;

    FirebaseUser(String uid, boolean anonymous, String phoneNumber) {
        this.uid = uid;
        this.anonymous = anonymous;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** The number signed in with, or null for an anonymous user. */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProviderId() {
        return "firebase";
    }
}
