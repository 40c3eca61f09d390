// Stand-in for AndEngine's TextureRegionFactory: a region the size of an image asset, read with BitmapFactory.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class TextureRegionFactory {

    public static TextureRegion createFromAsset(Context pContext, String pAssetPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return new TextureRegion(options.outWidth, options.outHeight);
    }
}
