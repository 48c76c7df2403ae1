// Stands in for the Google, Facebook and Twitter sign-in SDKs: asks the user to confirm, then answers a stable account id per platform and a fresh token.
package com.lanlalin.signin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class ThirdPartySignIn {
    public interface Callback {
        void onSuccess(String openId, String token);

        void onCancel();
    }

    private ThirdPartySignIn() {
    }

    public static void signIn(Activity activity, String platform, Callback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("Sign in with " + platform)
                .setPositiveButton("Continue", (d, w) -> callback.onSuccess(openId(activity, platform),
                        UUID.randomUUID().toString()))
                .setNegativeButton("Cancel", (d, w) -> callback.onCancel())
                .setOnCancelListener(d -> callback.onCancel())
                .show();
    }

    /** The platform's id of the user of this device, the same at every sign-in. */
    private static String openId(Context context, String platform) {
        SharedPreferences accounts = context.getSharedPreferences("third.party.sign.in", Context.MODE_PRIVATE);
        String openId = accounts.getString(platform, null);
        if (openId == null) {
            openId = platform + "-" + UUID.randomUUID();
            accounts.edit().putString(platform, openId).apply();
        }
        return openId;
    }
}
