package com.google.android.gms.auth.api.signin;

/**
 * Gate source of the guarded helpers: each gate is a constant XOR the hash code of a token string.
 */
public class _u6dfu6e0u6e2u6e2u6e7 {

    // The string's hash code, on which every gate value is built.
    public static int _۟۟ۤۧۦ_3(String token) {
        return token.hashCode();
    }

    // Gate value -37: its helpers test < 0 and <= 0.
    public static int _ۨۧۨ() {
        return 0xffe53612 ^ _۟۟ۤۧۦ_3("\u06e8\u06e7\u06e8");
    }
}
