package com.lanlalin.center.router.moduleInfo.game;

import com.lanlalin.center.R;
import com.lanlalin.common.base.app.BaseApplication;

/**
 * The second game engine (the one the new games run on) as the app ships it.
 */
public class Engine2Env {
    public String getEngineVersion() {
        return BaseApplication.getContext().getString(R.string.engine2_version);
    }
}
