package com.lanlalin.indiegame.utils;

/**
 * Number formats shown to the user.
 */
public class NumberUtils {

    /**
     * The user id as the home page shows it, e.g. 1024 gives "ID:1024".
     */
    public static String getIdShort(long id) {
        return "ID:" + id;
    }
}
