// Stand-in for a Roku device's External Control Protocol (ECP) service, which a real Roku serves
// over HTTP on port 8060 (not available here). It answers GET /query/media-player on loopback with
// the player status XML a Roku sends, built from the state the ConnectSDK TV stand-in holds (play
// state, position and duration in ms). Only tests and runs start it.
package com.roku.ecp;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;

import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

public class EcpServer extends NanoHTTPD {
    public static final int PORT = 8060;

    private final ConnectableDevice device;

    public EcpServer(ConnectableDevice device) {
        // Binds loopback only, unlike a Roku, which answers ECP on port 8060 at its network
        // address.
        super("127.0.0.1", PORT);
        this.device = device;
    }

    public EcpServer begin() throws IOException {
        start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return this;
    }

    @Override
    public Response serve(IHTTPSession session) {
        // Every other request gets an empty 404, whereas a Roku's ECP also serves routes such as
        // /query/apps and POST /keypress.
        if (session.getMethod() != Method.GET || !"/query/media-player".equals(session.getUri())) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "");
        }
        return newFixedLengthResponse(Response.Status.OK, "text/xml; charset=utf-8", mediaPlayer());
    }

    /** The answer of /query/media-player for what the TV is doing now. */
    String mediaPlayer() {
        String state = state(device.playState);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");
        xml.append("<player error=\"false\" state=\"").append(state).append("\">\n");
        if (device.mediaUrl != null && !"close".equals(state)) {
            xml.append("  <plugin bandwidth=\"0 bps\" id=\"dev\" name=\"Media Player\"/>\n");
            xml.append("  <format audio=\"aac\" captions=\"none\" container=\"mp4\" drm=\"none\" video=\"mpeg4_10b\"/>\n");
            xml.append("  <position>").append(device.position).append(" ms</position>\n");
            xml.append("  <duration>").append(device.duration).append(" ms</duration>\n");
            xml.append("  <is_live>false</is_live>\n");
        }
        xml.append("</player>\n");
        return xml.toString();
    }

    private static String state(MediaControl.PlayStateStatus status) {
        if (status == null) return "none";
        switch (status) {
            case Playing:
                return "play";
            case Paused:
                return "pause";
            case Buffering:
                return "buffer";
            case Finished:
                return "stop";
            case Idle:
                return "close";
            default:
                return "none";
        }
    }
}
