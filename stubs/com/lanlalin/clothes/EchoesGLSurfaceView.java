// Stands in for the avatar renderer (an OpenGL view of the dressed avatar): draws a plain figure, coloured by sex.
package com.lanlalin.clothes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class EchoesGLSurfaceView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int sex;
    private Runnable onInitFinishListener;
    private boolean destroyed;
    private String backgroundImage;
    private float[] position;
    private final Map<Long, String> dress = new HashMap<>();

    public EchoesGLSurfaceView(Context context) {
        super(context);
    }

    /** 1 a boy, otherwise a girl. */
    public void changeSex(int sex) {
        this.sex = sex;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(sex == 1 ? Color.rgb(30, 136, 229) : Color.rgb(216, 27, 96));
        float w = getWidth(), h = getHeight();
        canvas.drawCircle(w / 2, h * 0.25f, h * 0.12f, paint);
        canvas.drawRect(w / 2 - h * 0.12f, h * 0.4f, w / 2 + h * 0.12f, h * 0.85f, paint);
    }

    /** Runs once, when the view is first on screen (the renderer has finished its init). */
    public void setOnInitFinishListener(Runnable listener) {
        onInitFinishListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> {
            Runnable listener = onInitFinishListener;
            onInitFinishListener = null;
            if (listener != null && !destroyed) listener.run();
        });
    }

    public int getSex() {
        return sex;
    }

    public void changeBackgroundImage(String image) {
        backgroundImage = image;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void changePosition(float x, float y, float z) {
        position = new float[]{x, y, z};
    }

    /** The dress to wear: part id -> resource. */
    public void changeDress(Map<Long, String> parts) {
        dress.clear();
        dress.putAll(parts);
    }

    public Map<Long, String> getDress() {
        return dress;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        destroyed = true;
    }
}
