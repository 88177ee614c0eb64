/*
 * Runs the app end to end under Robolectric with native graphics, so views draw into real bitmaps.
 * Each step acts on views by id, then advances the main looper's clock so posted and delayed work
 * runs; show then prints the visible texts and writes a PNG.
 */
package com.beldezo.chromecast.remotecontrol;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.remote.CastManager;
import model.MediaItem;

/**
 * The README's start command (not part of the test suite): starts the app from its launcher
 * intent (BaseApplication, then StartActivity), taps the splash's Next button, connects the TV
 * stand-in from the Cast tab, casts a video and pauses it, then opens the bottom navigation's
 * Mirror tab; for each screen on top it prints the activity and the texts it shows,
 * and saves it as a PNG under target/screens.
 * mvn -q test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void run() throws Exception {
        Activity splash = AppStart.launch();
        ImageView poster = splash.findViewById(R.id.aiv_start_poster);
        // The poster loads in the background; waiting up to 5 s lets the first capture include it,
        // though the result is not checked.
        AppStart.waitFor(() -> poster.getDrawable() != null);
        show(splash, "1-start");
        Activity main = AppStart.next(splash);
        // next returns null when the splash started no activity within its four seconds.
        if (main == null) {
            System.out.println("The splash started no screen.");
            return;
        }
        show(main, "2-main");
        // The Cast tab's connect button lists the TV stand-in; picking it connects it.
        main.findViewById(R.id.iv_cast_connect).performClick();
        // Five seconds of looper time for device discovery to fill the dialog's list.
        idleFor(5000);
        // The dialog is reached through its static instance; position 0 is the first device
        // listed.
        RecyclerView devices = SearchTvDialog.instance.requireView().findViewById(R.id.rlv_device);
        // findViewHolderForAdapterPosition returns null when that row is not laid out, and this
        // line would then throw.
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleFor(1000);
        show(main, "3-main-connected");
        // A video cast as the Video page casts one: the Cast bar shows it playing, then paused.
        MediaItem video = new MediaItem();
        video.title = "clip.mp4";
        video.url = "http://127.0.0.1:6868/clip.mp4";
        // Sets the cast type to 2 before play, the same value the cast tests pass to cast(tv, 2,
        // ...).
        CastManager.getInstance().type = 2;
        CastManager.getInstance().play(main, video, null);
        idleFor(1000);
        // Posts a CastEvent so the screen's subscribers pick up the new cast state before the
        // capture.
        org.greenrobot.eventbus.EventBus.getDefault().post(new event.CastEvent());
        idleFor(1000);
        show(main, "4-main-playing");
        main.findViewById(R.id.aiv_bar_play_pause).performClick();
        idleFor(1000);
        show(main, "5-main-paused");
        main.findViewById(R.id.navigation_1).performClick();
        // idleFor(0) runs only the work already due, such as what the tab tap posted.
        idleFor(0);
        show(main, "6-main-mirror-page");
    }

    static void idleFor(long millis) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static void show(Activity activity, String name) throws Exception {
        System.out.println("On top: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.print(texts);
        // The bitmap takes the decor view's laid-out size; ARGB_8888 keeps full colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so running from the project root puts the
        // files under its target folder.
        File file = new File("target/screens/" + name + ".png").getAbsoluteFile();
        // mkdirs creates the folder when missing; its result is ignored, so a failure only shows
        // when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file);
    }

    static void collectTexts(View view, StringBuilder out) {
        // isShown is false if the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) return;
        // Empty texts are left out of the listing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  text: ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
