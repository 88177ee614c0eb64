/*
 * Runs one of three kinds of work on a worker thread, chosen by the integer type passed with the
 * payload. Type 0 fetches a device's player status over HTTP and parses the XML reply into a
 * RokuMediaPlayStatus. Type 1 reads a cached JSON file into a ConfigContainer. Any other type
 * hands the payload to BackgroundRunner as a BackgroundJob. The fetch path always returns a status
 * object, and the cache path returns null for a missing or malformed file instead of throwing.
 */
package roku.network;

import background.BackgroundRunner;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import id.ConfigFileStorage;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.util.concurrent.Callable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import jobs.BackgroundJob;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class BackgroundTask implements Callable {
  /**
   * Selects the branch in call: 0, 1, or any other value, including negative ones.
   */
  public final int type;
  /**
   * Its runtime class must match the branch: a String URL for 0, a ConfigFileStorage for 1, and a
   * BackgroundJob otherwise, or call throws ClassCastException.
   */
  public final Object payload;

  public BackgroundTask (Object payload, int type) {
    this.type = type;
    this.payload = payload;
  }

  @Override
  public Object call () throws IOException {
    switch (type) {
      case 0:
        // Get the media player status of the roku device
        return getDeviceStatus((String) payload);
      case 1:
        return getCachedData((ConfigFileStorage) payload);
      default:
        return BackgroundRunner.run((BackgroundJob) payload);
    }
  }

  /**
   * endpoint: URL that returns the player status as XML.
   */
  private RokuMediaPlayStatus getDeviceStatus (String endpoint) {
    // Send the request to the device and get the response
    String string = null;
    // Any failure of the request, such as an unreachable device or a malformed URL, is caught here
    // and leaves string null, so the method returns an all-empty status.
    try {
      OkHttpClient client = new OkHttpClient();
      Request request = new Request.Builder().url (endpoint).build();
      Response response = client.newCall(request).execute();
      // OkHttp does not throw on an error status code, so the body of a non-2xx reply is read and
      // parsed like any other.
      if (response.body() != null)
        string = response.body().string();
    } catch (Exception ex) {
      ex.getMessage();
    }

    // Every field starts as an empty string, so the caller always gets a non-null object, with
    // empty fields for whatever the reply lacks.
    RokuMediaPlayStatus cachedData = new RokuMediaPlayStatus();
    if (string == null)
      return cachedData;
    try {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      // Refuse DTDs so the response cannot pull in external entities.
      try {
        // Parsers that do not know this feature throw here; entity expansion is switched off
        // instead as the fallback.
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      } catch (ParserConfigurationException ex) {
        dbf.setExpandEntityReferences(false);
      }
      DocumentBuilder db = dbf.newDocumentBuilder();
      InputSource src = new InputSource();
      src.setCharacterStream(new StringReader(string));
      // Parse errors are raised here, before any field is set, so a malformed reply also yields an
      // all-empty status.
      Document doc = db.parse(src);

      // getElementsByTagName searches the whole document, so only the first player element in
      // document order is read and later ones are ignored.
      NodeList player = doc.getElementsByTagName ("player");
      if (player != null) {
        Node _player = null;
        if (player.getLength () > 0)
          _player = player.item (0);
        if (_player != null) {
          Node error = _player.getAttributes().getNamedItem("error");
          String _error = error != null ? error.getNodeValue() : null;
          // An absent attribute becomes "" rather than null, which keeps the status fields
          // non-null.
          cachedData.error = _error == null ? "" : _error;
          Node state = _player.getAttributes().getNamedItem("state");
          String _state = state != null ? state.getNodeValue() : null;
          cachedData.state = _state == null ? "" : _state;
          Node decoderState = _player.getAttributes().getNamedItem("decoder_state");
          String _decoderState = decoderState != null ? decoderState.getNodeValue() : null;
          cachedData.decoderState = _decoderState == null ? "" : _decoderState;
        }
      }

      // Plugin, format, position and duration are each looked up on their own, so any of them may
      // be missing and leave only its own fields empty.
      NodeList plugin = doc.getElementsByTagName ("plugin");
      if (plugin != null) {
        Node _plugin = null;
        if (plugin.getLength () > 0)
          _plugin = plugin.item (0);
        if (_plugin != null) {
          Node bandwidth = _plugin.getAttributes().getNamedItem ("bandwidth");
          String _bandwidth = bandwidth != null ? bandwidth.getNodeValue() : null;
          cachedData.bandwidth = _bandwidth == null ? "" : _bandwidth;
          Node id = _plugin.getAttributes().getNamedItem ("id");
          String _id = id != null ? id.getNodeValue() : null;
          cachedData.pluginId = _id == null ? "" : _id;
          Node name = _plugin.getAttributes().getNamedItem ("name");
          String _name = name != null ? name.getNodeValue() : null;
          cachedData.pluginName = _name == null ? "" : _name;
        }
      }

      NodeList format = doc.getElementsByTagName ("format");
      if (format != null) {
        Node _format = null;
        if (format.getLength () > 0)
          _format = format.item (0);
        if (_format != null) {
          Node audio = _format.getAttributes().getNamedItem ("audio");
          String _audio = audio != null ? audio.getNodeValue() : null;
          cachedData.audio = _audio == null ? "" : _audio;
          Node captions = _format.getAttributes().getNamedItem ("captions");
          String _captions = captions != null ? captions.getNodeValue() : null;
          cachedData.captions = _captions == null ? "" : _captions;
          Node container = _format.getAttributes().getNamedItem ("container");
          String _container = container != null ? container.getNodeValue() : null;
          cachedData.container = _container == null ? "" : _container;
          Node drm = _format.getAttributes().getNamedItem ("drm");
          String _drm = drm != null ? drm.getNodeValue() : null;
          cachedData.drm = _drm == null ? "" : _drm;
          Node video = _format.getAttributes().getNamedItem ("video");
          String _video = video != null ? video.getNodeValue() : null;
          cachedData.video = _video == null ? "" : _video;
        }
      }

      NodeList position = doc.getElementsByTagName ("position");
      if (position != null) {
        Node _position = null;
        if (position.getLength () > 0)
          _position = position.item (0);
        if (_position != null) {
          String _pos = _position.getTextContent() == null ? "" : _position.getTextContent();
          // Every " ms" occurrence is removed, so text "12345 ms" becomes "12345"; text without
          // that substring is stored unchanged.
          cachedData.position = _pos.replace (" ms", "");
        }
      }

      NodeList duration = doc.getElementsByTagName ("duration");
      if (duration != null) {
        Node _duration = null;
        if (duration.getLength () > 0)
          _duration = duration.item (0);
        if (_duration != null) {
          String _dur = _duration.getTextContent() == null ? "" : _duration.getTextContent();
          cachedData.duration = _dur.replace (" ms", "");
        }
      }
    } catch (ParserConfigurationException | IOException | SAXException e) {
      e.printStackTrace();
    }
    return cachedData;
  }

  /**
   * Returns null when the file does not exist or its content is not a JSON object; other I/O
   * errors during the read or close propagate to the caller.
   */
  private Object getCachedData (ConfigFileStorage cache) throws IOException {
    Object obj = null;

    // Locking on the storage object keeps this read from interleaving with any other code that
    // synchronises on the same instance.
    synchronized (cache) {
      // Open input stream for cached file.
      FileInputStream fis = null;

      try {
        fis = cache.context.openFileInput (cache.fileName);
        // The buffer is sized from available(); an empty file gives an empty string, which
        // JSONObject rejects, so obj stays null.
        int size = fis.available();
        byte[] buffer = new byte[size];
        //noinspection ResultOfMethodCallIgnored
        fis.read(buffer, 0, size);
        String json = new String(buffer, "UTF-8");

        obj = ConfigContainer.copyOf(new JSONObject (json));
        // obj contains data from cached file.
      } catch (JSONException e) {
        // obj will remain null in this case.
      } catch (FileNotFoundException e) {
        // obj will remain null in this case.
      } finally {
        // Runs on every path, including the caught ones; an exception from close propagates out of
        // the method.
        if (fis != null) {
          fis.close ();
        }
      }

      return obj;
    }
  }
}
