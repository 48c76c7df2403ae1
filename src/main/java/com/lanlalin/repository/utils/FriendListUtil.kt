/*
 * Keeps a local friend list in line with server status data. One helper puts a tribe entry at the
 * head of a non-empty list. The other removes local friends that are absent from the server
 * statuses and returns the ids that each side lacks.
 */
package com.lanlalin.repository.utils

import com.lanlalin.center.entity.StatusBean
import com.lanlalin.center.entity.TribeCenter
import com.lanlalin.common.base.app.BaseApplication
import com.lanlalin.greendao.entity.Friend
import com.lanlalin.repository.R

class FriendListUtil {

    companion object {

        fun addTribeFriend(localList: MutableList<Friend>) {
            // An empty list gets no tribe row, so the row only ever appears alongside real
            // friends.
            if (localList.isEmpty()) return
            val tribeCenter = TribeCenter.newInstance()
            if (tribeCenter.hasTribe()) {
                val friendBean = Friend()
                friendBean.picUrl = tribeCenter.tribeHead.get()
                friendBean.nickName = "${tribeCenter.tribeName.get()}(${
                    BaseApplication.getContext().getString(R.string.base_main_tribe)
                })"
                friendBean.userId = tribeCenter.tribeClanId.get() ?: 0L
                friendBean.status = 10
                localList.add(0, friendBean)
            }
        }

        fun diffFriendIds(
            localList: MutableList<Friend>,
            statusBeans: List<StatusBean>
        ): List<List<Long>> {
            val local = localList.map { it.userId }
            val server = statusBeans.map { it.userId }
            // Kotlin list minus drops every element found in the other list: local [1,2,3] against
            // server [2,4] gives leftOnly [1,3] and rightOnly [4].
            val leftOnly = local - server
            val rightOnly = server - local
            // Friends missing from the server list are dropped from the local list
            val removedSet = leftOnly.toSet()
            localList.removeAll { it.userId in removedSet }
            // Index 0 holds the ids only the local list had, now removed, and index 1 holds the
            // ids only the server has.
            return Pair(leftOnly, rightOnly).toList()
        }
    }
}
