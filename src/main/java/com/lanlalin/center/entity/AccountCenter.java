/*
 * One process-wide account object whose observable fields pages bind to, plus plain fields for
 * data that is not bound. putAccountInfo and loadAccountInfo copy every non-static field declared
 * here, found by reflection, to and from one JSON object kept by MmkvUtils under a single key.
 * ObservableFields are stored by the value they hold and restored through set, so views bound to
 * them are notified. storedFields decides what is stored: adding a field adds it to storage, and
 * renaming one leaves its old value unread.
 */
package com.lanlalin.center.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.utils.MmkvUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in account, shared by every page and the bindings. It is kept in the multi-process
 * store, so the game process reads the same account.
 */
public class AccountCenter extends BaseObservable {
    private static final String KEY_ACCOUNT_INFO = "account.info";
    private static final Gson GSON = new Gson();

    /**
     * Created lazily by newInstance under the class lock.
     */
    private static AccountCenter accountCenter;

    /**
     * These defaults stay in place for any key that loadAccountInfo does not find.
     */
    public final ObservableField<Boolean> login = new ObservableField<>(false);
    public final ObservableField<String> token = new ObservableField<>("");
    public final ObservableField<Long> userId = new ObservableField<>(0L);
    public final ObservableField<Boolean> hasPassword = new ObservableField<>(false);
    public final ObservableField<String> nickName = new ObservableField<>();
    public final ObservableField<String> picUrl = new ObservableField<>();
    public final ObservableField<String> avatarFrame = new ObservableField<>();
    public final ObservableField<String> colorfulNickName = new ObservableField<>();
    public final ObservableField<Integer> sex = new ObservableField<>(0);
    public final ObservableField<Integer> vip = new ObservableField<>(0);
    public final ObservableField<Integer> vipLv = new ObservableField<>(0);
    public final ObservableField<Long> diamonds = new ObservableField<>(0L);
    public final ObservableField<Long> golds = new ObservableField<>(0L);
    public final ObservableField<Long> gDiamonds = new ObservableField<>(0L);
    public final ObservableField<Long> gDiamondsProfit = new ObservableField<>(0L);
    public final ObservableField<Long> money = new ObservableField<>(0L);
    public final ObservableField<String> starCode = new ObservableField<>("");
    public final ObservableField<String> country = new ObservableField<>("");
    /**
     * Plain public fields are stored and restored too, since storedFields takes every non-static
     * field.
     */
    public String garenaOpenId = "";
    public List<ThirdPartyInfo> thirdPartyInfoList = new ArrayList<>();

    /**
     * Private fields are stored as well. In this class registerTime, deviceRegisterTime and
     * clientIp get values only through loadAccountInfo, and rate only through setRate.
     */
    private Long registerTime;
    private Long deviceRegisterTime;
    private String clientIp;
    private double rate;

    private AccountCenter() {
    }

    /**
     * Despite its name, this returns the same instance on every call after the first.
     */
    public static synchronized AccountCenter newInstance() {
        // The method is synchronized, so two threads calling at once cannot create two instances.
        if (accountCenter == null) {
            accountCenter = new AccountCenter();
        }
        return accountCenter;
    }

    /**
     * Stores every field of the account, each under its own name.
     */
    public static void putAccountInfo() {
        AccountCenter account = newInstance();
        JsonObject json = new JsonObject();
        try {
            for (Field field : storedFields()) {
                Object value = field.get(account);
                if (value instanceof ObservableField) {
                    // The held value is unwrapped, so the JSON holds for example "userId": 12345
                    // and not the wrapper's internals.
                    value = ((ObservableField<?>) value).get();
                }
                // Gson turns a null value into JSON null, so a field whose value is null is still
                // written under its name.
                json.add(field.getName(), GSON.toJsonTree(value));
            }
        } catch (IllegalAccessException e) {
            // storedFields already made every field accessible, so this is not expected; it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        MmkvUtils.putStringValue(BaseApplication.getContext(), KEY_ACCOUNT_INFO, json.toString());
    }

    /**
     * Reads back what putAccountInfo stored. Returns false, changing nothing, when no account was
     * ever stored.
     */
    @SuppressWarnings("unchecked")
    public static boolean loadAccountInfo() {
        // isEmpty treats a missing value (null) and an empty string alike.
        String stored = MmkvUtils.getStringValue(BaseApplication.getContext(), KEY_ACCOUNT_INFO, null);
        if (TextUtils.isEmpty(stored)) {
            return false;
        }
        AccountCenter account = newInstance();
        JsonObject json = JsonParser.parseString(stored).getAsJsonObject();
        try {
            for (Field field : storedFields()) {
                // A key that is missing leaves the field as it is, for example a field added after
                // the account was stored.
                if (!json.has(field.getName())) {
                    continue;
                }
                // An exact type match, so only fields declared as ObservableField go this way. The
                // type argument lets Gson rebuild, for example, a Long for userId.
                if (field.getType() == ObservableField.class) {
                    Type valueType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    ((ObservableField<Object>) field.get(account)).set(GSON.fromJson(json.get(field.getName()), valueType));
                } else {
                    // Plain fields are replaced whole, decoded with their generic type, so
                    // thirdPartyInfoList comes back as a List of ThirdPartyInfo.
                    field.set(account, GSON.fromJson(json.get(field.getName()), field.getGenericType()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private static List<Field> storedFields() {
        List<Field> fields = new ArrayList<>();
        // getDeclaredFields returns only this class's fields, so BaseObservable's are not stored.
        // Their order does not matter, because values are keyed by name.
        for (Field field : AccountCenter.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                // Needed to read private fields and to set private plain ones. The final
                // ObservableFields are only read, never reassigned.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public String getCountry() {
        return country.get();
    }

    public Long getRegisterTime() {
        return registerTime;
    }

    public Long getDeviceRegisterTime() {
        return deviceRegisterTime;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    /**
     * Whether a user of the given region may be served with this account. While either side has no
     * region, none is enforced.
     */
    public boolean isOtherSameRegion(String region) {
        // For example, region "ID" with an empty country gives true, "id" against "ID" gives true,
        // and "ID" against "SG" gives false.
        if (TextUtils.isEmpty(region) || TextUtils.isEmpty(country.get())) {
            return true;
        }
        return region.equalsIgnoreCase(country.get());
    }
}
