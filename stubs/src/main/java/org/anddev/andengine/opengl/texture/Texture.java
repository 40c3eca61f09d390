// Stand-in for AndEngine's Texture: the image that regions are cut from. Nothing is loaded into the GPU.
package org.anddev.andengine.opengl.texture;

public class Texture {
}
