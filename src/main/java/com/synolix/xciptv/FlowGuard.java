/*
 * Supplies one gate number, a constant XOR-ed with GateSource.hash of a fixed string.
 */
package com.synolix.xciptv;

import com.google.android.gms.auth.api.signin.GateSource;

/**
 * Gate source of ActivityAccessors.
 */
public class FlowGuard {

    // Gate value 21: its helpers test > 0 and >= 0.
    public static int state() {
        return 0x1aab31 ^ GateSource.hash("\u06e0\u06e2\u06e6");
    }
}
