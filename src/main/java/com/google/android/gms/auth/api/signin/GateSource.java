/*
 * Supplies a gate number that other helpers compare with zero: a fixed constant XORed with a
 * string's hash code, the same on every call.
 */
package com.google.android.gms.auth.api.signin;

/**
 * Gate source of the guarded helpers: each gate is a constant XOR the hash code of a token string.
 */
public class GateSource {

    // The string's hash code, on which every gate value is built.
    public static int hash(String token) {
        return token.hashCode();
    }

    // Gate value -37: its helpers test < 0 and <= 0.
    public static int gateValue() {
        return 0xffe53612 ^ hash("\u06e8\u06e7\u06e8");
    }
}
