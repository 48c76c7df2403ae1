package com.lanlalin.common.base.web.kt

/**
 * A result code with its message, sent to the game as the "RechargeParams" JSON of the pay
 * broadcasts.
 */
class ErrorResponse(val code: Int, val message: String)
