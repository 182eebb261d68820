// Stand-in for the marketplace backend: stock verification of an order (apiclient
// NotificationInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/**
 * StockVerify is a generic "UPDATE TableName SET FieldName = FieldValue, FieldName1 = FieldValue1
 * WHERE WhereFieldName = WhereFieldValue"; only Deal.Coupons by CouponId is served (anything else
 * is refused with 400, an unknown coupon with 404). Answers {"Count": "1"}.
 */
class NotificationRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("POST", "/OrderAction/StockVerify", request -> {
            JsonObject body = request.jsonObject();
            if (!"Deal.Coupons".equals(str(body, "TableName")) || !"CouponId".equals(str(body, "WhereFieldName"))) {
                throw new BackendServer.Refusal(400, "Only Deal.Coupons by CouponId can be updated");
            }
            JsonObject order = store.require("orders", "CouponId", DealUploadRoutes.number(str(body, "WhereFieldValue")));
            set(order, str(body, "FieldName"), str(body, "FieldValue"));
            set(order, str(body, "FieldName1"), str(body, "FieldValue1"));
            JsonObject reply = new JsonObject();
            reply.addProperty("Count", "1");
            return reply;
        });
    }

    private static void set(JsonObject order, String field, String value) {
        if (field == null || field.isEmpty()) {
            return;
        }
        JsonElement old = order.get(field);
        if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
            order.addProperty(field, DealUploadRoutes.number(value));
        } else {
            order.addProperty(field, value);
        }
    }
}
