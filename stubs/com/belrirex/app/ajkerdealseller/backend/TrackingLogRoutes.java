// Stand-in for the marketplace backend: page/action logs (apiclient InterfaceTrackingLog).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonObject;

/** Keeps each log line; answers 1, the bare number the app's Call<Integer> reads. */
class TrackingLogRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("POST", "/Merchant/Logs", request -> {
            JsonObject log = request.jsonObject();
            log.addProperty("InsertedOn", BackendStore.now());
            store.insert("logs", log);
            return 1;
        });
    }
}
