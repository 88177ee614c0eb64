/*
 * Relays audio-focus changes into the inline video controller. It always stores the new focus
 * flag, and once the ad has been viewed it also pushes the focus state to the AdDataModel reached
 * through the controller's listener.
 */
package ads.video.inline;

import java.lang.ref.Reference;

import audio.AudioFocusCallback;

public final class AudioFocusListener implements AudioFocusCallback {
    public final InlineVideoAdController parent;
    public AudioFocusListener(InlineVideoAdController controller) {
        this.parent = controller;
    }

    @Override
    public final void onAudioFocusChanged(boolean focused) {
        InlineVideoAdController controller = this.parent;
        controller.audioFocused.set(focused);
        // Changes before the first view are only stored; the viewed callback in
        // InlineVideoAdController reads audioFocused later and forwards it then.
        if (controller.hasBeenVisible.get()) {
            InlineVideoAdController.VideoAdListener adListener = controller.listener;
            if (adListener != null) {
                Reference adRef = ((com.facebook.ads.i.b_2)adListener).a;
                if (adRef.get() != null) {
                    ((AdDataModel)adRef.get()).updateAudioState(focused, false);
                }
            }
        }

    }
}
