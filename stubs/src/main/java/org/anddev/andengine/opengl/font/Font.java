// Stand-in for AndEngine's Font: measures text with android.graphics.Paint on a Typeface. It draws nothing.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {

    private final Paint paint = new Paint();

    public Font(Typeface pTypeface, float pSize) {
        paint.setTypeface(pTypeface);
        paint.setTextSize(pSize);
    }

    public float getStringWidth(String pText) {
        return paint.measureText(pText);
    }

    public float getLineHeight() {
        return paint.getFontSpacing();
    }
}
