// Stand-in for AndEngine's TextureRegion: a part of a texture, with its size.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {

    private final int width, height;

    public TextureRegion(int pWidth, int pHeight) {
        width = pWidth;
        height = pHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
