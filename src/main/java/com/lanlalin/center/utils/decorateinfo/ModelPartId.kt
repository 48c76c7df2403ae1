/*
 * Declares a Long typedef annotation that lists sixteen avatar part identifiers, numbered 1 to 16
 * with no gaps. A Long parameter or field annotated with it can be checked by Android lint, which
 * flags values that are not one of these constants.
 */
package com.lanlalin.center.utils.decorateinfo

import androidx.annotation.LongDef

@LongDef(
    ModelPartId.HAIR,
    ModelPartId.EXPRESSION,
    ModelPartId.JACKET,
    ModelPartId.LEFT_ARM,
    ModelPartId.LEFT_HAND,
    ModelPartId.RIGHT_ARM,
    ModelPartId.RIGHT_HAND,
    ModelPartId.BUTTOCKS,
    ModelPartId.LEFT_LEG,
    ModelPartId.LEFT_FOOT,
    ModelPartId.RIGHT_LEG,
    ModelPartId.RIGHT_FOOT,
    ModelPartId.SKIN,
    ModelPartId.ACTION,
    ModelPartId.BACKGROUND,
    ModelPartId.EYE,
)
/**
 * Source retention drops the annotation at compile time, so the check exists only in lint and the
 * IDE; at runtime any Long passes.
 */
@Retention(
    AnnotationRetention.SOURCE
)
annotation class ModelPartId {
    /**
     * Adding a part takes both a new constant here and an entry in the LongDef list above, or lint
     * will flag the new value.
     */
    companion object {
        const val HAIR = 1L //普通头发
        const val EXPRESSION = 2L //表情
        const val JACKET = 3L //上衣
        const val LEFT_ARM = 4L //左上臂
        const val LEFT_HAND = 5L //左下臂
        const val RIGHT_ARM = 6L //右上臂
        const val RIGHT_HAND = 7L //右下臂
        const val BUTTOCKS = 8L //臀部
        const val LEFT_LEG = 9L //左大腿
        const val LEFT_FOOT = 10L //左小腿
        const val RIGHT_LEG = 11L //右大腿
        const val RIGHT_FOOT = 12L //右小腿
        const val SKIN = 13L //皮肤
        const val ACTION = 14L //动作
        const val BACKGROUND = 15L //背景
        const val EYE = 16L //眼睛
    }
}
