/*
 * Blurs a bitmap into a new one. It copies the pixels into one shared int array and runs CPU_COUNT
 * tasks over that array on a process-wide pool, in two phases. invokeAll waits for every
 * first-phase task before the second phase starts, so phase 2 sees phase 1's finished pixels.
 * result is null when memory runs out or the wait is interrupted.
 */
package app.image.res;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ParallelBlurFilter {

    /**
     * Read once at class load; it sets both the pool size and the number of shares the pixels are
     * split into, so each task of a phase can have its own thread.
     */
    public static final int CPU_COUNT =Runtime.getRuntime().availableProcessors();
    public static final ExecutorService THREAD_POOL =Executors.newFixedThreadPool(CPU_COUNT);
    /**
     * Null until applyBlur runs, and null again after a failed run, because each call overwrites
     * it.
     */
    public Bitmap result;
    public final Bitmap source;
    public final BlurProcessor helper;

    public ParallelBlurFilter(Bitmap source) {
        this.source =source;
        this.helper =new BlurProcessor();
    }

    public final void applyBlur(int radius) {
        float blurRadius=radius;
        Bitmap source=this.source;
        int width=source.getWidth();
        int height=source.getHeight();
        Bitmap bitmap=null;
        int[] pixels=null;
        try {
            // A 1080x1920 source needs 2,073,600 ints, about 8 MB, so this allocation can fail on
            // large images.
            pixels=new int[width*height];
        } catch (OutOfMemoryError e) {
            // no memory for the pixel buffer, result stays empty
        }
        if (pixels!=null) {
            source.getPixels(pixels,0,width,0,0,width,height);
            ArrayList<BlurProcessor.BlurTask> horizontalTasks=new ArrayList<>(CPU_COUNT);
            ArrayList<BlurProcessor.BlurTask> verticalTasks=new ArrayList<>(CPU_COUNT);
            // each thread blurs its own share of the pixels, first in pass 1, then in pass 2
            for (int index=0; index<CPU_COUNT; index++) {
                horizontalTasks.add(new BlurProcessor.BlurTask(width,height,(int)blurRadius,CPU_COUNT,pixels,index,1));
                verticalTasks.add(new BlurProcessor.BlurTask(width,height,(int)blurRadius,CPU_COUNT,pixels,index,2));
            }
            try {
                THREAD_POOL.invokeAll(horizontalTasks);
                THREAD_POOL.invokeAll(verticalTasks);
                try {
                    // The source bitmap is left unchanged; only this new copy holds the blurred
                    // pixels.
                    bitmap=Bitmap.createBitmap(pixels,width,height,Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                    // no memory for the blurred bitmap, result stays empty
                }
            } catch (InterruptedException e) {
                // interrupted while blurring, result stays empty
            }
        }
        this.result=bitmap;
    }
}
