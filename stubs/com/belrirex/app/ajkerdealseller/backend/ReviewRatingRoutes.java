// Stand-in for the marketplace backend: the seller's rating summary on the es2 host (apiclient
// ReviewRatingInterfaceClass).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/** Orders and good/bad reviews counted from the store; scores and awards from the seed. */
class ReviewRatingRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("GET", "/merchant/getMerchant/{merchantId}", request -> {
            int merchantId = request.intParam("merchantId");
            JsonObject seller = store.seller(merchantId);
            JsonObject row = seller.has("Rating") ? seller.getAsJsonObject("Rating").deepCopy() : new JsonObject();
            row.addProperty("CompanyName", str(seller, "CompanyName"));
            row.addProperty("InsertedOn", str(seller, "InsertedOn"));
            row.addProperty("MerchantTotalOrder", Views.orders(store, merchantId).size());
            int good = 0;
            int bad = 0;
            for (JsonObject review : store.rowsWhere("reviews", "ProfileId", merchantId)) {
                if ("Good".equalsIgnoreCase(str(review, "ProductQuality"))) {
                    good++;
                } else {
                    bad++;
                }
            }
            row.addProperty("PositiveReview", good);
            row.addProperty("NegativeReview", bad);
            JsonArray reply = new JsonArray();
            reply.add(row);
            return reply;
        });
    }
}
