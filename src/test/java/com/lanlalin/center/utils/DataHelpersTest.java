/*
 * Checks data helpers that turn server and database records into app entities: FriendListUtil's
 * friend diff and tribe row, GameConversionUtil's conversion and beta status check, and
 * CollectionUtil's long conversions. Inputs are Gson-parsed JSON or Friend lists holding only ids,
 * and results are compared as id lists, so order is part of each check. Tests that set the
 * TribeCenter or AccountCenter singletons leave them empty at the end, and the locale test
 * restores the default locale.
 */
package com.lanlalin.center.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.PublishedGame;
import com.lanlalin.center.entity.StatusBean;
import com.lanlalin.center.entity.TribeCenter;
import com.lanlalin.center.entity.response.BetaGameResponse;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.repository.utils.FriendListUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DataHelpersTest {
    private static final Gson GSON = new Gson();

    /**
     * Friends carrying only a user id, in argument order.
     */
    private static List<Friend> friends(long... ids) {
        List<Friend> list = new ArrayList<>();
        for (long id : ids) {
            Friend friend = new Friend();
            friend.setUserId(id);
            list.add(friend);
        }
        return list;
    }

    private static List<Long> ids(List<Friend> friends) {
        List<Long> ids = new ArrayList<>();
        for (Friend friend : friends) {
            ids.add(friend.getUserId());
        }
        return ids;
    }

    @Test
    public void diffFriendIdsSplitsTheIdsAndDropsFriendsTheServerNoLongerLists() {
        List<Friend> local = friends(1, 2, 3);
        List<StatusBean> server = GSON.fromJson("[{\"userId\":2},{\"userId\":3},{\"userId\":4}]",
                new TypeToken<List<StatusBean>>() { }.getType());
        List<List<Long>> diff = FriendListUtil.Companion.diffFriendIds(local, server);
        // Local 1,2,3 against server 2,3,4: the first list holds ids only local (1), the second
        // ids only on the server (4).
        assertEquals(List.of(List.of(1L), List.of(4L)), diff);
        // The local list is changed in place: friend 1, which the server no longer lists, is
        // removed.
        assertEquals(List.of(2L, 3L), ids(local));
    }

    @Test
    public void theTribeGoesFirstOnlyIntoANonEmptyListOfAUserWithATribe() {
        TribeCenter tribe = TribeCenter.newInstance();
        List<Friend> empty = new ArrayList<>();
        tribe.tribeClanId.set(77L);
        tribe.tribeName.set("Builders");
        FriendListUtil.Companion.addTribeFriend(empty);
        // A tribe is set, yet an empty list gets no tribe row.
        assertEquals(List.of(), empty);

        List<Friend> list = friends(1);
        FriendListUtil.Companion.addTribeFriend(list);
        assertEquals(List.of(77L, 1L), ids(list));
        // The tribe row goes at index 0 with clan id 77 as its user id, the name with (Tribe)
        // appended, and status 10.
        assertEquals("Builders(Tribe)", list.get(0).getNickName());
        assertEquals(10, list.get(0).getStatus());

        tribe.tribeClanId.set(null);
        tribe.tribeName.set(null);
        List<Friend> noTribe = friends(1);
        FriendListUtil.Companion.addTribeFriend(noTribe);
        // With no clan id or name nothing is inserted.
        assertEquals(List.of(1L), ids(noTribe));
    }

    @Test
    public void convertInternalTakesTheTextsOfTheDeviceLanguageAndTheSignedInAuthor() {
        Locale before = Locale.getDefault();
        // en-US is the language convertInternal picks from both detail and imageTexts.
        Locale.setDefault(Locale.US);
        AccountCenter account = AccountCenter.newInstance();
        try {
            account.userId.set(42L);
            account.nickName.set("Ann");
            BetaGameResponse response = GSON.fromJson("{\"gameId\":\"g1042\",\"isNewEngine\":true,"
                    + "\"detail\":{\"fr-FR\":{\"name\":\"Jeu\"},\"en-US\":{\"name\":\"Game\",\"iconUrl\":\"icon\","
                    + "\"desc\":\"Fun\"}},\"imageTexts\":[{\"language\":\"fr-FR\",\"imageText\":[{\"imageUrl\":\"f\"}]},"
                    + "{\"language\":\"en-US\",\"imageText\":[{\"imageUrl\":\"a\"},{\"imageUrl\":\"\"},{}]}]}",
                    BetaGameResponse.class);
            Game game = new Game();
            GameConversionUtilKt.convertInternal(game, response);
            assertEquals("g1042", game.getGameId());
            // isNewEngine true becomes 1; the absent isUgc becomes 0.
            assertEquals(1, game.getIsNewEngine());
            assertEquals(0, game.getIsUgc());
            assertEquals("Game", game.getGameTitle());
            assertEquals("icon", game.getGameCoverPic());
            assertEquals("Fun", game.getGameDetail());
            // Of the en-US images only a is kept: the empty imageUrl and the entry without one are
            // dropped, and the fr-FR entry is not used.
            assertEquals(List.of("a"), game.getBannerPic());
            // The author comes from the signed-in AccountCenter values, not from the response.
            assertEquals(42L, game.getAuthorInfo().getUserId());
            assertEquals("Ann", game.getAuthorInfo().getNickName());

            BetaGameResponse other = GSON.fromJson("{\"gameId\":\"g2\",\"detail\":{\"fr-FR\":{\"name\":\"Jeu\"}}}",
                    BetaGameResponse.class);
            GameConversionUtilKt.convertInternal(game, other);
            // With no en-US entry, the title comes from the only language given, fr-FR.
            assertEquals("Jeu", game.getGameTitle());
            // The same Game is reused and other has no imageTexts, so the earlier banner list is
            // left as it was.
            assertEquals(List.of("a"), game.getBannerPic());
        } finally {
            Locale.setDefault(before);
            // Reset so later tests see no signed-in author.
            account.userId.set(0L);
            account.nickName.set(null);
        }
    }

    @Test
    public void onlyAPublishedGameWhoseFirstStatusIsNotFiveIsANonOnlineBetaGame() {
        // Only the first status counts: 3 then 5 gives true, a lone 5 gives false.
        assertTrue(GameConversionUtil.isNonOnlineBetaGame(
                GSON.fromJson("{\"statuses\":[{\"status\":3},{\"status\":5}]}", PublishedGame.class)));
        assertFalse(GameConversionUtil.isNonOnlineBetaGame(
                GSON.fromJson("{\"statuses\":[{\"status\":5}]}", PublishedGame.class)));
        // No statuses, or a Game that is not a PublishedGame, gives false.
        assertFalse(GameConversionUtil.isNonOnlineBetaGame(GSON.fromJson("{}", PublishedGame.class)));
        assertFalse(GameConversionUtil.isNonOnlineBetaGame(new Game()));
    }

    @Test
    public void collectionUtilConvertsBetweenLongArraysAndCollections() {
        // null gives an empty list rather than null.
        assertEquals(List.of(), CollectionUtil.longArrayToList(null));
        assertEquals(List.of(3L, 1L), CollectionUtil.longArrayToList(new long[]{3, 1}));
        // LinkedHashSet keeps 3 before 1, so the array's order is checked too.
        assertArrayEquals(new long[]{3, 1}, CollectionUtil.toLongArray(new LinkedHashSet<>(List.of(3L, 1L))));
        ObservableArrayList<Long> observable = new ObservableArrayList<>();
        observable.add(7L);
        // An ObservableArrayList is accepted like any other collection.
        assertArrayEquals(new long[]{7}, CollectionUtil.toLongArray(observable));
    }
}
