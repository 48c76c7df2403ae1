package com.lanlalin.center.router.moduleInfo.game;

import com.lanlalin.center.R;
import com.lanlalin.common.base.app.BaseApplication;

/**
 * The first game engine (the one the old games run on) as the app ships it.
 */
public class Engine1Env {
    public String getEngineVersion() {
        return BaseApplication.getContext().getString(R.string.engine1_version);
    }
}
