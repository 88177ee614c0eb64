/*
 * Holds one reading of a device's media player state, filled by BackgroundTask from the player,
 * plugin, format, position and duration elements of the status XML. Every field starts as an empty
 * string, so readers never see null for a missing value, and toString renders all the fields as
 * name='value' pairs.
 */
package roku.network;

import app.adapter.StringUtils;

public final class RokuMediaPlayStatus {
    public String pluginName = "";
    public String pluginId = "";
    public String bandwidth = "";
    public String error = "";
    public String state = "";
    public String decoderState = "";
    /**
     * Position and duration hold milliseconds as text with " ms" removed, for example "12345".
     */
    public String position = "";
    public String duration = "";

    /**
     * It is final and initialised empty, so it is always "" and toString always shows isLive=''.
     */
    public final String isLive = "";

    public String audio = "";
    public String video = "";
    public String captions = "";
    public String container = "";
    public String drm = "";

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RokuMediaPlayStatus{");
        sb.append("pluginName='");
        sb.append(pluginName);
        sb.append('\'');
        sb.append(", pluginId='");
        sb.append(pluginId);
        sb.append('\'');
        // The label is spelt bandWidth here while the field is bandwidth.
        sb.append(", bandWidth='");
        sb.append(bandwidth);
        sb.append('\'');
        sb.append(", error='");
        sb.append(error);
        sb.append('\'');
        sb.append(", state='");
        sb.append(state);
        sb.append('\'');
        sb.append(", decoderState='");
        sb.append(decoderState);
        sb.append('\'');
        sb.append(", position='");
        sb.append(position);
        sb.append('\'');
        sb.append(", duration='");
        sb.append(duration);
        sb.append('\'');
        sb.append(", isLive='");
        sb.append(isLive);
        sb.append('\'');
        sb.append(", audio='");
        sb.append(audio);
        sb.append('\'');
        sb.append(", video='");
        sb.append(video);
        sb.append('\'');
        sb.append(", captions='");
        sb.append(captions);
        sb.append('\'');
        sb.append(", container='");
        sb.append(container);
        sb.append('\'');
        sb.append(", drm='");
        return StringUtils.appendPair(sb, drm, "'}");
    }
}
