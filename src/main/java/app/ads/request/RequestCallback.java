/*
 * Receives the outcome of a request sent by AdRequestTask and passes it to the SchedulerDeps
 * holder. On a response or a signal error it first records the current time in
 * RequestCache.lastRequestTimes under the request's key and clears the holder's session.
 */
package app.ads.request;

import ads.bridge.AbstractEncoder;

import app.ads.AdError2;

import network.SignalException;
import network.SignalResponse;

import org.json.JSONException;

import util.StringUtil;

public final class RequestCallback extends AbstractEncoder {
	public final SchedulerDeps request;

	public RequestCallback(SchedulerDeps request) {
		super(0);
		this.request = request;
	}

	@Override
	public final void encodeError(Exception exception) {
		SchedulerDeps deps;
		// The exact-class test sends SignalException subclasses down the generic path with code 2.
		boolean isSignalError = SignalException.class.equals(exception.getClass());

		if(isSignalError) {
			SignalException se = (SignalException)exception;
			AdRequest2 request2 = this.request.request;
			RequestCache.lastRequestTimes.put(RequestCache.buildCacheKey(request2), System.currentTimeMillis());
			this.request.session = null;
			try {
				if(se.response != null) {
					SignalResponse r = se.response;
					String body = null;
					if(r.body != null) {
						byte[] bodyBytes = r.body;
						String text = new String(bodyBytes);
						body = text;
					}
					// Only an ERROR result gives a specific code, with 17 as the parse default; a
					// non-error result or a JSONException falls through to code 2 with the
					// exception message.
					ParseResult result = ResponseParser.parse(body);
					if (result.status == ParseResult.Status.ERROR) {
						String errorMessage = ((ErrorResult)result).message;
						int statusCode = StringUtil.parseIntOrDefault(((ErrorResult)result).code, 17);

						deps = this.request;
						// fall back to the raw response body when the error has no message
						if(errorMessage != null) {
							body = errorMessage;
						}

						deps.onError(new AdError2(statusCode, body));
						return;
					}
				}
			}
			catch (JSONException e) {}
			deps = this.request;
			String msg = se.getMessage();
			deps.onError(new AdError2(2, msg));
			return;
		}
		SchedulerDeps obj = this.request;
		String msg = exception.getMessage();
		obj.onError(new AdError2(2, msg));
	}

	@Override
	public final void onResponse(SignalResponse response) {
		// A null response triggers no callback at all; a null body reaches onSuccess as null, and
		// bytes are decoded with the platform default charset.
		if(response != null) {
			String body = null;
			if (response.body != null) {
				byte[] byBody = response.body;
				String str = new String(byBody);
				body = str;
			}

			SchedulerDeps request = this.request;
			AdRequest2 adRequest2 = request.request;
			RequestCache.lastRequestTimes.put(RequestCache.buildCacheKey(adRequest2), System.currentTimeMillis());
			this.request.session = null;
			SchedulerDeps obj = this.request;

			obj.onSuccess(body);
		}
	}
}
