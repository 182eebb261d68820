// Stand-in for the marketplace backend: brand search (apiclient BrandInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/** Brands whose name contains the search text (any case), FromRow as offset, ToRow as page size. */
class BrandRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("POST", "/AppApi/Brand/LoadBrandBySearchString", request -> {
            JsonObject body = request.jsonObject();
            String search = str(body, "SearchString");
            String needle = search == null ? "" : search.trim().toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject brand : store.rows("brands")) {
                if (str(brand, "BrandName").toLowerCase().contains(needle)) {
                    found.add(brand);
                }
            }
            return BackendStore.envelope(BackendStore.array(BackendStore.page(found, num(body, "FromRow"), num(body, "ToRow"))));
        });
    }
}
