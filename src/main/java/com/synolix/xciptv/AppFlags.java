/*
 * Supplies two gate numbers. Each one is a constant XOR-ed with GateSource.hash of a fixed string,
 * and the gated helpers compare these numbers against zero.
 */
package com.synolix.xciptv;

import com.google.android.gms.auth.api.signin.GateSource;

/**
 * Gate sources of the helpers in com.google.android.gms.auth.api.signin.
 */
public class AppFlags {

    // Gate value 52: its helpers test > 0 and >= 0.
    public static int gateValue() {
        return 0x1ab694 ^ GateSource.hash("\u06e3\u06e4\u06e1");
    }

    // Gate value 6: its helpers test > 0 and >= 0.
    public static int flagValue() {
        return 0x1aaf5d ^ GateSource.hash("\u06e1\u06e6\u06e0");
    }
}
