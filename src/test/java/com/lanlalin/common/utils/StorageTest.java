/*
 * Checks that the storage utilities write into their MMKV stores by opening those stores directly,
 * that the account is written and restored, and how InProcessSharedUtils answers keys it has not
 * stored. Values from SharedUtils and MultiProcessSharedUtils are expected in the store
 * mutilProcessData right after the put. InProcessSharedUtils writes to inProcessData later, so
 * that read is polled.
 */
package com.lanlalin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.utils.MultiProcessSharedUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesStoredThroughTheUtilsAreReadBackByAFreshStore() throws InterruptedException {
        SharedUtils.putInt(context, "turntable.remain.count", 3);
        MultiProcessSharedUtils.putLong(context, "watch.reward.ads.finish.time", 1234L);
        MultiProcessSharedUtils.putBoolean(context, "is.show.ads", true);
        InProcessSharedUtils.putBoolean(context, "e1.first.time", true);

        // Opening the store by its id shows where the values went, independent of the utilities'
        // own reads.
        MMKV multiProcess = MMKV.mmkvWithID("mutilProcessData", MMKV.MULTI_PROCESS_MODE);
        assertEquals(3, multiProcess.decodeInt("turntable.remain.count", 0));
        assertEquals(1234L, multiProcess.decodeLong("watch.reward.ads.finish.time", 0L));
        assertTrue(multiProcess.decodeBool("is.show.ads", false));
        // the in-process store is written in the background
        MMKV inProcess = MMKV.mmkvWithID("inProcessData", MMKV.MULTI_PROCESS_MODE);
        // Polls up to 100 times at 20 ms, about 2 s.
        for (int i = 0; i < 100 && !inProcess.decodeBool("e1.first.time", false); i++) {
            Thread.sleep(20);
        }
        assertTrue(inProcess.decodeBool("e1.first.time", false));

        // SharedUtils.getInt takes no default and answers 0 for an absent key; the other two
        // return the default passed.
        assertEquals(0, SharedUtils.getInt(context, "e1.absent"));
        assertEquals(7L, MultiProcessSharedUtils.getLong(context, "e1.absent", 7L));
        assertTrue(InProcessSharedUtils.getBoolean(context, "e1.absent", true));
    }

    @Test
    public void theAccountIsStoredAndLoadedBack() {
        AccountCenter account = AccountCenter.newInstance();
        account.userId.set(10001L);
        account.token.set("token-1");
        account.login.set(true);
        AccountCenter.putAccountInfo();
        // Clears the fields in memory, so the values checked below can only come from what
        // putAccountInfo stored.
        account.userId.set(0L);
        account.token.set("");
        account.login.set(false);

        assertTrue(AccountCenter.loadAccountInfo());
        assertEquals(Long.valueOf(10001L), account.userId.get());
        assertEquals("token-1", account.token.get());
        assertTrue(account.login.get());
    }

    @Test
    public void inProcessReadsFollowTheirDefaultUntilAValueIsPut() {
        // Nothing is stored yet, so the read answers the default given.
        assertTrue(InProcessSharedUtils.getBoolean(context, "rule.key", true));
        // the cached true was only the last default: another default is read again
        assertFalse(InProcessSharedUtils.getBoolean(context, "rule.key", false));

        InProcessSharedUtils.putBoolean(context, "rule.key", true);
        // Once put, the stored true wins over the default false.
        assertTrue(InProcessSharedUtils.getBoolean(context, "rule.key", false));
    }
}
