/*
 * Holds the integer ID of one Android plurals resource.
 */
package com.lanlalin.googlepay;

public final class R$plurals {

    public static final int mtrl_badge_content_description = 0x7f0e0000;

    private R$plurals() {
    }
}
