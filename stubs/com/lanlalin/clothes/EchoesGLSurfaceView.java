// Stands in for the avatar renderer (an OpenGL view of the dressed avatar): draws a plain figure, coloured by sex.
package com.lanlalin.clothes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class EchoesGLSurfaceView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int sex;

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
}
