/*
 * Process-wide holder of one mutable MultiProSyncInfo that any caller can replace.
 */
package com.lanlalin.blockmango.entity

import com.lanlalin.center.entity.MultiProSyncInfo

object MultiProInfoSyncManager {
    var multiInfo = MultiProSyncInfo()
}
