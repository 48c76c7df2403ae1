/*
 * Limits annotated Int values to the create or join codes, which lint checks at build time.
 */
package com.lanlalin.center.utils

import androidx.annotation.IntDef

@IntDef(
    value = [
        EnterType.CREATE,
        EnterType.JOIN
    ]
)
@Retention(AnnotationRetention.SOURCE)
annotation class EnterType {
    companion object {
        const val CREATE = 0
        const val JOIN = 1
    }
}
