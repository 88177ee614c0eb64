/*
 * Turns encoded image bytes into bitmaps. decodeSampled makes a bounds-only pass and then a
 * sampled pass over one rewindable stream, using calculateInSampleSize. loadDensityPlaceholder
 * decodes an embedded Base64 image chosen for the screen density.
 */
package app.image.res;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.annotation.WorkerThread;

import assets.StringUtil;
import display.ViewUtils;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapDecoder {

    /**
     * Doubles the sample while half of each dimension, divided by it, still meets the request. For
     * example, 4000x3000 asked for 1000x750 goes 1, 2, 4, then stops because 1500/8 is below 750,
     * giving 4. An image no larger than the request gets 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height=options.outHeight;
        int width=options.outWidth;
        int sample=1;
        if (height>reqHeight || width>reqWidth) {
            int half=height/2;
            for (int half1=width/2; (half/sample)>=reqHeight && (half1/sample)>=reqWidth; ) {
                sample*=2;
            }
        }
        return sample;
    }

    /**
     * A density of 2.75, for example, falls in the 3x bucket; bytes that don't form an image make
     * BitmapFactory return null.
     */
    public static Bitmap loadDensityPlaceholder(int filterIndex) {
        String base64;
        if (ViewUtils.density<=1) base64=StringUtil.placeholder1x(filterIndex);
        else if (ViewUtils.density<=1.5f) base64=StringUtil.placeholder1_5x(filterIndex);
        else if (ViewUtils.density<=2) base64=StringUtil.placeholder2x(filterIndex);
        else if (ViewUtils.density<=3) base64=StringUtil.placeholder3x(filterIndex);
        else base64=StringUtil.placeholder4x(filterIndex);
        byte[] bytes=Base64.decode(base64,0);
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length);
    }

    /**
     * The bounds pass may read at most 8 KiB (0x2000 bytes) past the mark, so reset() can still
     * rewind. If it hit that limit, the read flag is set and the image is decoded whole without
     * sampling.
     */
    @WorkerThread
    public static Bitmap decodeSampled(InputStream stream, int height, int width) throws IOException {
        ReadLimitInputStream stream1=new ReadLimitInputStream(stream);
        stream1.readLimit=Integer.MAX_VALUE;
        stream1.mark(0x2000);
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeStream(stream1,null,options);
        stream1.reset();
        if (stream1.read) return BitmapFactory.decodeStream(stream1);
        options.inSampleSize=calculateInSampleSize(options,width,height);
        options.inJustDecodeBounds=false;
        return BitmapFactory.decodeStream(stream1,null,options);
    }
}
