// Stand-in for Firebase Auth's PhoneAuthProvider: the sign-in service's library is not served by the
// package registry. Issues a 6-digit code per number locally, readable through lastIssuedCode.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Phone sign-in without an SMS service: verifyPhoneNumber issues a random 6-digit code for the
 * number and posts onCodeSent(verificationId, token) to the main thread (no code is delivered by
 * SMS and there is no instant verification). The code stays readable through lastIssuedCode, and
 * getCredential(verificationId, code) signs in only with that code for that verification id.
 * A number that is not "+" and 7 to 15 digits (spaces, dashes, dots and brackets are dropped)
 * gets onVerificationFailed with ERROR_INVALID_PHONE_NUMBER instead.
 */
public class PhoneAuthProvider {

    public static final String PROVIDER_ID = "phone";
    public static final String PHONE_SIGN_IN_METHOD = "phone";

    private static final String TAG = "PhoneAuthProvider";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** verification id -> {E.164 number, code}. */
    private static final Map<String, String[]> ISSUED = new HashMap<>();
    /** Digits of the number -> last code issued for it, most recent last. */
    private static final LinkedHashMap<String, String> LAST_CODE = new LinkedHashMap<>();
    private static String lastCode;

    private final FirebaseAuth auth;

    private PhoneAuthProvider(FirebaseAuth auth) {
        this.auth = auth;
    }

    public static PhoneAuthProvider getInstance() {
        return new PhoneAuthProvider(FirebaseAuth.getInstance());
    }

    public static PhoneAuthProvider getInstance(FirebaseAuth auth) {
        return new PhoneAuthProvider(auth);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
            OnVerificationStateChangedCallbacks callbacks) {
        verify(phoneNumber, unit.toMillis(timeout), activity, callbacks, null);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
            OnVerificationStateChangedCallbacks callbacks, ForceResendingToken forceResendingToken) {
        verify(phoneNumber, unit.toMillis(timeout), activity, callbacks, forceResendingToken);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        verify(options.phoneNumber, options.timeoutMillis, options.activity, options.callbacks,
                options.forceResendingToken);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * The last code issued for this number, or null if none was. The number may be given as sent
     * ("+919876543210") or by its trailing digits ("9876543210").
     */
    public static synchronized String lastIssuedCode(String phoneNumber) {
        String digits = phoneNumber == null ? "" : phoneNumber.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return null;
        }
        String exact = LAST_CODE.get(digits);
        if (exact != null) {
            return exact;
        }
        String found = null;
        for (Map.Entry<String, String> entry : LAST_CODE.entrySet()) {
            if (entry.getKey().endsWith(digits)) {
                found = entry.getValue();
            }
        }
        return found;
    }

    /** The last code issued for any number, or null if none was. */
    public static synchronized String lastIssuedCode() {
        return lastCode;
    }

    private static void verify(String phoneNumber, long timeoutMillis, final Activity activity,
            final OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        Handler main = new Handler(Looper.getMainLooper());
        final String number = normalize(phoneNumber);
        if (number == null) {
            final FirebaseException failure = new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect: " + phoneNumber);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (live(activity)) {
                        callbacks.onVerificationFailed(failure);
                    }
                }
            });
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        final String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        synchronized (PhoneAuthProvider.class) {
            ISSUED.put(verificationId, new String[] {number, code});
            String digits = number.substring(1);
            LAST_CODE.remove(digits);
            LAST_CODE.put(digits, code);
            lastCode = code;
        }
        Log.i(TAG, "verification code for " + number + ": " + code);
        final ForceResendingToken resendToken = token != null ? token : new ForceResendingToken();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (live(activity)) {
                    callbacks.onCodeSent(verificationId, resendToken);
                }
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (live(activity)) {
                    callbacks.onCodeAutoRetrievalTimeOut(verificationId);
                }
            }
        }, timeoutMillis);
    }

    /**
     * The E.164 number the credential's code was issued for; throws if the verification id is
     * unknown or the code is not the one issued with it.
     */
    static synchronized String checkCredential(PhoneAuthCredential credential)
            throws FirebaseAuthInvalidCredentialsException {
        String[] issued = credential.verificationId == null ? null : ISSUED.get(credential.verificationId);
        if (issued == null) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                    "The verification ID used to create the phone auth credential is invalid.");
        }
        if (!issued[1].equals(credential.getSmsCode())) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid.");
        }
        return issued[0];
    }

    /** "+" and 7 to 15 digits once separators are dropped, or null. */
    static String normalize(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        String compact = phoneNumber.replaceAll("[\\s\\-().]", "");
        return compact.matches("\\+[1-9][0-9]{6,14}") ? compact : null;
    }

    private static boolean live(Activity activity) {
        return activity == null || !activity.isDestroyed();
    }

    /** Handed to onCodeSent; passing it back asks for a new code for the same number. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    /** What verifyPhoneNumber reports, always on the main thread. */
    public abstract static class OnVerificationStateChangedCallbacks {

        /** Not called by this stand-in: there is no instant or automatic verification. */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
