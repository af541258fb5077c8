package com.synolix.xciptv;

import com.google.android.gms.auth.api.signin._u6dfu6e0u6e2u6e2u6e7;

/**
 * Gate sources of the helpers in com.google.android.gms.auth.api.signin.
 */
public class AppFlags {

    // Gate value 52: its helpers test > 0 and >= 0.
    public static int gateValue() {
        return 0x1ab694 ^ _u6dfu6e0u6e2u6e2u6e7._۟۟ۤۧۦ_3("\u06e3\u06e4\u06e1");
    }

    // Gate value 6: its helpers test > 0 and >= 0.
    public static int flagValue() {
        return 0x1aaf5d ^ _u6dfu6e0u6e2u6e2u6e7._۟۟ۤۧۦ_3("\u06e1\u06e6\u06e0");
    }
}
