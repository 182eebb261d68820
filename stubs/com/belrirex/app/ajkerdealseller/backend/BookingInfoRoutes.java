// Stand-in for the marketplace backend: one order's booking details and tracking history
// (apiclient LoadBookingInfoInterface, ProductInfoInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/**
 * Booking info of a coupon (IsDone true once delivered); its tracking steps, oldest first. The
 * acknowledgement and order update paths are the Dealsfeed ones. Unknown coupons get 404.
 */
class BookingInfoRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("GET", "/OrderAction/BookingInfo/{couponId}", request -> {
            JsonObject order = store.require("orders", "CouponId", request.intParam("couponId"));
            JsonObject view = Views.order(store, order);
            view.addProperty("IsDone", "delivered".equals(Views.stage(store, order)));
            view.addProperty("IsAdvPaymentConfirmByCrm", !"COD".equals(str(order, "PaymentType")));
            view.addProperty("AdvPaymentAmount", "COD".equals(str(order, "PaymentType")) ? 0 : num(order, "CouponPrice"));
            return view;
        });
        server.on("POST", "/OrderTracking/TrackingDetails", request -> {
            JsonObject body = request.jsonObject();
            JsonObject order = store.require("orders", "CouponId", DealUploadRoutes.number(str(body, "CouponId")));
            return order.has("History") ? order.getAsJsonArray("History") : new JsonArray();
        });
    }
}
