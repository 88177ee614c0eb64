/*
 * Discards a response body for calls that expect Void by closing it, and always returns null. A
 * null body is accepted.
 */
package app.network.converters;

import okhttp3.ResponseBody;

public final class VoidBodyConverter implements Converter<ResponseBody, Void> {

    @Override
    public Void convert(ResponseBody body) {
        if (body != null) {
            body.close();
        }
        return null;
    }
}
