// Stand-in for the marketplace backend: the seller's logout (repository.remote.LogoutApi).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonObject;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/**
 * The seller signed out on a device: the push token the backend keeps for the seller is replaced
 * by the one sent (empty on logout) and the time is noted. An unknown seller is refused.
 */
class LogoutRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("POST", "/MerchantAccess/Logout", request -> {
            JsonObject body = request.jsonObject();
            JsonObject seller = store.seller(num(body, "ProfileId"));
            seller.addProperty("FireBaseToken", str(body, "FireBaseToken"));
            seller.addProperty("LoggedOutOn", BackendStore.now());
            return BackendStore.count(1);
        });
    }
}
