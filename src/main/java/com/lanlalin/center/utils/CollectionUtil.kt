/*
 * Converts between Long arrays and Kotlin collections through static methods that Java callers can
 * use.
 */
package com.lanlalin.center.utils

import androidx.databinding.ObservableArrayList

object CollectionUtil {
    @JvmStatic
    fun longArrayToList(ls: LongArray?): List<Long> {
        // A null array yields an empty list rather than null.
        return ls?.toList() ?: listOf()
    }

    @JvmStatic
    fun toLongArray(set: Set<Long>): LongArray {
        return set.toLongArray()
    }

    @JvmStatic
    fun toLongArray(list: List<Long>): LongArray {
        return list.toLongArray()
    }

    @JvmStatic
    fun toLongArray(list: ObservableArrayList<Long>): LongArray {
        return list.toLongArray()
    }
}
