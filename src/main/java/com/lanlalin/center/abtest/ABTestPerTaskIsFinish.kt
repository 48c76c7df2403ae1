/*
 * Lets an A/B test task say whether it has truly finished.
 */
package com.lanlalin.center.abtest

interface ABTestPerTaskIsFinish{

    /**
     * 任务是否真正完成，有可能是异步的，或者有时候任务可能是一个流程，需要更加严格的判定来决定改任务是否已经完成
     */
    fun perTaskIsFinished():Boolean
}
