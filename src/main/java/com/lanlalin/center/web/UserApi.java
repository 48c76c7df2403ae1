package com.lanlalin.center.web;

import android.content.Context;

import com.lanlalin.center.entity.DressPreviewPic;
import com.lanlalin.common.base.web.OnResponseListener;

/**
 * The user service's calls that the center module makes.
 */
public class UserApi {

    /** The preview picture of item id of type ("decoration", "suit"). */
    public static void loadDressPreviewPic(Context context, String id, String type,
                                           OnResponseListener<DressPreviewPic> listener) {
        CenterCalls.call(CenterCalls.api().loadDressPreviewPic(id, type), listener);
    }
}
