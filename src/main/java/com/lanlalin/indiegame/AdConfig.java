package com.lanlalin.indiegame;

/**
 * Channel flags of this build. The home page hides the features a channel does not offer: the
 * Lianwich channel shows the game introduction instead of friends, and Mobi GameSpace has no
 * top-up and no more-game entry.
 */
public class AdConfig {
    public static Boolean IS_LIANWICH = false;
    public static Boolean IS_MOBI_GAMESPACE = false;
}
