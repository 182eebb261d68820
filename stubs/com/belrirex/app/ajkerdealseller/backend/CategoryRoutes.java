// Stand-in for the marketplace backend: deal categories (apiclient CategorySelectionApiInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Top-level categories, and one category's sub-categories with their sub-sub-categories. */
class CategoryRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("GET", "/DealEntry/Categories", request -> {
            JsonArray reply = new JsonArray();
            for (JsonObject category : store.rows("categories")) {
                reply.add(BackendStore.pick(category, "CategoryId", "Category"));
            }
            return reply;
        });
        server.on("GET", "/DealEntry/SubCatSubSubCat/{categoryId}", request ->
                store.require("categories", "CategoryId", request.intParam("categoryId")).getAsJsonArray("SubCategories"));
    }
}
