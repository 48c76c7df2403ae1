/*
 * Holds the integer ID of one raw resource file.
 */
package com.lanlalin.googlepay;

public final class R$raw {

    public static final int keep = 0x7f0f0000;

    private R$raw() {
    }
}
