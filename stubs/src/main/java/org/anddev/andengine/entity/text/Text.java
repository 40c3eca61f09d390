// Stand-in for AndEngine's Text: a shape sized by its Font to the text it holds. It draws nothing.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends Shape {

    private final Font font;
    private String text;

    public Text(float pX, float pY, Font pFont, String pText) {
        this(pX, pY, pFont, pText, HorizontalAlign.LEFT);
    }

    // The alignment places lines against each other: one line stays as it is.
    public Text(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign) {
        super(pX, pY, 0, 0);
        font = pFont;
        updateText(pText);
    }

    protected void updateText(String pText) {
        text = pText;
        width = font.getStringWidth(pText);
        height = font.getLineHeight();
    }

    public String getText() {
        return text;
    }
}
