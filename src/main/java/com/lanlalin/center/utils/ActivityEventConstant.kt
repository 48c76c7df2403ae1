/*
 * Collects constants for activity and redeem events: Messenger token strings, a bundle key, and
 * small integer codes for activity state, redeem type, task and exchange status, reminder switches
 * and task-related click handling.
 */
package com.lanlalin.center.utils

object ActivityEventConstant {
    const val TOKEN_REFRESH_EASTER_ACTIVITY = "token.refresh.easter.activity"

    /**
     * Codes 0 to 2 repeat across groups, e.g. ACTIVITY_NOT_START, DOING and SINGE_TASK are all 0,
     * so a value only has meaning next to the field it came from.
     */
    const val ACTIVITY_EXPIRED = 2
    const val ACTIVITY_PERIOD = 1
    const val ACTIVITY_NOT_START = 0

    //redeem activity doing
    const val MESSAGE_TOKEN_DOING_ACTIVITY = "token.redeem.doing.activity"

    //redeem recharge
    const val MESSAGE_TOKEN_REDEEM_REDEEM = "token.refresh.redeem.type.redeem"

    //redeem task
    const val MESSAGE_TOKEN_REDEEM_TASK = "token.refresh.redeem.type.task"
    const val MESSAGE_TOKEN_REFRESH_RED_DOT = "token.refresh.redeem.red.dot.change"

    //redeem task reward view
    const val MESSAGE_TOKEN_RECEIVE_ACTIVITY_TASK_REWARD = "token.redeem.receive.activity.task.reward"
    const val MESSAGE_TOKEN_RECEIVE_ACTIVITY_EXCHANGE_REWARD = "token.redeem.receive.activity.exchange.reward"


    const val BUNDLE_KEY_ACTIVITY_ID = "bundle_key_activity_id"

    const val SINGE_TASK = 0
    const val SINGE_EXCHANGE = 1

    const val SET_TASK = 2        //REDEEM SET NOW EXIST TASK AND EXCHANGE
    const val SET_EXCHANGE = 3

    //local task status
    const val DOING = 0
    const val RECEIVE = 1
    const val RECEIVED = 2

    //local exchange status
    const val ACTIVITY_EXCHANGE_NOT_REACHED = 0
    const val ACTIVITY_EXCHANGE_CAN = 1
    const val ACTIVITY_EXCHANGE_REACHED_LIMIT = 2

    const val EXCHANGE_NOTIFY_REMIND_SWITCH_OPEN = 0
    const val EXCHANGE_NOTIFY_REMIND_SWITCH_CLOSE = 1

    //TaskRelated ActivityClickHandle
    const val TASK_RELATED_ACTIVITY_URL = 1
    const val TASK_RELATED_ACTIVITY_INSIDE_URL = 2
    const val TASK_RELATED_ACTIVITY_BROWSER_URL = 3
    const val TASK_RELATED_ACTIVITY_NO_PAGE_SPECIFIED = 4

    /**
     * Holds the first three click-handling codes; TASK_RELATED_ACTIVITY_NO_PAGE_SPECIFIED (4) is
     * left out. As a shared HashSet it is mutable, and any change made through it is seen by every
     * reader.
     */
    val TASK_RELATED_ACTIVITY_CAN_SET: HashSet<Int> =
        hashSetOf(TASK_RELATED_ACTIVITY_URL, TASK_RELATED_ACTIVITY_INSIDE_URL, TASK_RELATED_ACTIVITY_BROWSER_URL)

}
