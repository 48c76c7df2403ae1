/*
 * Result of a payment event, holding a product id and a status that defaults to 1.
 */
package com.lanlalin.blockmango.entity

data class PayEventResult(
    val productId: String? = null,
    val status:Int = 1
)
