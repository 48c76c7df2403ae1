package com.lanlalin.indiegame.helper;

/**
 * Dress values as the avatar renderer takes them.
 */
public class DressUtils {

    /**
     * Turns a dress resource as the server names it into the renderer's resource name: the file
     * name without folder and extension, e.g. "clothes/hair_01.zip" gives "hair_01". A value that
     * is already a resource name comes back unchanged.
     */
    public static String convert(String dress) {
        String name = dress.substring(dress.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
