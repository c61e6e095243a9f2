// Stand-in for Firebase Auth's FirebaseAuth: the sign-in service's library is not served by the
// package registry. Signs in locally (anonymous, or phone number + code from PhoneAuthProvider).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One instance for the process. The signed-in user lives in memory until signOut. A phone number
 * always gets the same uid; each anonymous sign-in made while signed out gets a new one. Results
 * come as completed Tasks, whose listeners run on the main thread.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Map<String, String> uidByPhone = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Keeps an anonymous user already signed in; otherwise signs in a new anonymous user. */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null || !currentUser.isAnonymous()) {
            currentUser = new FirebaseUser(newUid(), true, null);
        }
        return Tasks.<AuthResult>forResult(new Result(currentUser));
    }

    /**
     * Signs in with a PhoneAuthCredential whose code is the one issued for its verification id;
     * any other credential fails with FirebaseAuthInvalidCredentialsException.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CREDENTIAL", "Only phone credentials are accepted here."));
        }
        String phoneNumber;
        try {
            phoneNumber = PhoneAuthProvider.checkCredential((PhoneAuthCredential) credential);
        } catch (FirebaseAuthInvalidCredentialsException e) {
            return Tasks.forException(e);
        }
        String uid = uidByPhone.get(phoneNumber);
        if (uid == null) {
            uid = newUid();
            uidByPhone.put(phoneNumber, uid);
        }
        currentUser = new FirebaseUser(uid, false, phoneNumber);
        return Tasks.<AuthResult>forResult(new Result(currentUser));
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    private static final class Result implements AuthResult {
        private final FirebaseUser user;

        Result(FirebaseUser user) {
            this.user = user;
        }

        @Override
        public FirebaseUser getUser() {
            return user;
        }
    }
}
