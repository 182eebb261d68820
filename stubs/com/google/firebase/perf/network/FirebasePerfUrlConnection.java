// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance
// Monitoring, not served here). The real one times the request and otherwise does what
// URLConnection.getContent() does on Android, which for an image or other binary body is the
// response's InputStream; here that stream is returned without any timing.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.net.URL;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object getContent(URL url) throws IOException {
        return url.openConnection().getInputStream();
    }
}
