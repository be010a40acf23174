// Stand-in for the ads SDK's AdRequest, which is not served: only the members that the app calls.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	final List<String> testDevices = new ArrayList<>();

	public static class Builder {
		private final AdRequest request = new AdRequest();

		/** Adds a test device. */
		public Builder b(String deviceId) {
			request.testDevices.add(deviceId);
			return this;
		}

		/** Builds the request. */
		public AdRequest a() {
			return request;
		}
	}
}
