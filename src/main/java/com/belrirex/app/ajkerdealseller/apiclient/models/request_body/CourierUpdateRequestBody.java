/*
 * Wraps a single URL string as a request body; under Gson's default naming the JSON key is Url,
 * capital U, as the field is spelled.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class CourierUpdateRequestBody {
	private String Url;

	public CourierUpdateRequestBody(String url) {
		Url = url;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	@Override
	public String toString() {
		return "CourierUpdateRequestBody{" +
				"Url='" + Url + '\'' +
				'}';
	}
}
