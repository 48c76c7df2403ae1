/*
 * Runs tasks one at a time on a single thread in submission order, using an unbounded queue, and
 * lets callers take the tasks still waiting.
 */
package com.lanlalin.library.libmobclickagent

import java.util.ArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class CustomSingleThreadExecutor : ThreadPoolExecutor(1, 1, 0L,
        TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>()) {
    val pendingTasks: List<Runnable>
        get() {
            return try {
                val remainingTasks = ArrayList<Runnable>()
                // drainTo removes the tasks from the queue, so each read empties it and the
                // executor will not run the returned tasks.
                queue.drainTo(remainingTasks)
                remainingTasks
            } catch (e: Exception) {
                ArrayList()
            }
        }
}
