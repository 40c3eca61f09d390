// Stand-in for AndEngine's ChangeableText: a Text whose text can change, kept to at most its maximum length.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Text {

    private final int maximumLength;

    public ChangeableText(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign, int pMaximumLength) {
        super(pX, pY, pFont, pText, pHorizontalAlign);
        maximumLength = pMaximumLength;
    }

    public void setText(String pText) {
        updateText(pText.length() > maximumLength ? pText.substring(0, maximumLength) : pText);
    }
}
