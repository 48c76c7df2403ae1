package com.lanlalin.indiegame.decoration.surface;

import android.app.Activity;

import androidx.databinding.ObservableMap;

import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.helper.DressUtils;
import com.lanlalin.indiegame.web.HomeRequest;

import java.util.Map;

/**
 * The avatar surface of the home page: it makes the renderer's view, says when the renderer is
 * ready (Messenger token "token.decoration.init.finish") and dresses the avatar in the user's
 * dress.
 */
public class DecorationSurfaceHelper {
    private EchoesGLSurfaceView surfaceView;

    public EchoesGLSurfaceView createSurfaceView(Activity activity) {
        surfaceView = new EchoesGLSurfaceView(activity);
        surfaceView.setOnInitFinishListener(() -> Messenger.getDefault().sendNoMsg("token.decoration.init.finish"));
        return surfaceView;
    }

    /**
     * Loads the dress the user wears into the map (part id -> resource, as the renderer names it)
     * and puts it on the avatar.
     */
    public void loadDress(ObservableMap<Long, String> ids) {
        HomeRequest.call(HomeRequest.api().usingDress(HomeRequest.userId(), HomeRequest.token()), dress -> {
            ids.clear();
            for (Map.Entry<Long, String> part : dress.entrySet()) {
                ids.put(part.getKey(), DressUtils.convert(part.getValue()));
            }
            if (surfaceView != null) {
                surfaceView.changeDress(ids);
            }
        });
    }
}
