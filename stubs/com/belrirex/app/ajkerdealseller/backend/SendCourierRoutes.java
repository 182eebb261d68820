// Stand-in for the marketplace backend: packages to hand to couriers, one order's courier
// details and the bridge host's courier booking (apiclient SendCourierApiInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/**
 * The packages list holds the seller's confirmed orders not yet with a courier. The bridge calls
 * need the API_KEY header (refused with 401 without it); booking a delivery hands the order to
 * the courier (status 111) and answers the label as Base64.
 */
class SendCourierRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("GET", "/CourierUpdate/MerchantOrderCourierAndCollectorWise/{merchantId}/{index}/{count}", request -> {
            int merchantId = request.intParam("merchantId");
            store.seller(merchantId);
            java.util.List<JsonObject> packages = new java.util.ArrayList<>();
            for (JsonObject order : Views.orders(store, merchantId)) {
                if ("processing".equals(Views.stage(store, order))) {
                    packages.add(order);
                }
            }
            JsonArray result = new JsonArray();
            for (JsonObject order : BackendStore.page(packages, request.intParam("index"), request.intParam("count"))) {
                result.add(packageView(store, order));
            }
            JsonObject reply = new JsonObject();
            reply.add("Result", result);
            return reply;
        });
        server.on("GET", "/CourierUpdate/MerchantIndividualOrderDetails/{couponId}/{merchantId}", request -> {
            JsonObject order = OrderUpdates.order(store, request.intParam("couponId"), request.intParam("merchantId"));
            JsonObject view = Views.order(store, order);
            view.addProperty("DeliveryDist", 0);
            view.addProperty("ThanaId", 0);
            // The coupon's barcode as the image the receipt prints
            view.addProperty("CouponBarCode", "data:image/png;base64," + Views.barcodePng(order));
            return view;
        });
        server.on("GET", "/Courier/CreateBarCodeForPaperFlyV2/{CouponIds}", request -> {
            requireApiKey(request);
            store.require("orders", "CouponId", request.intParam("CouponIds"));
            JsonObject reply = new JsonObject();
            reply.addProperty("IsSuccess", true);
            reply.addProperty("Message", "Barcode created");
            reply.addProperty("base64string", str(store.object("printing"), "LabelPdfBase64"));
            return reply;
        });
        server.on("POST", "/Courier/CreateDelivaryInfo", request -> {
            requireApiKey(request);
            JsonObject body = request.jsonObject();
            JsonObject order = store.require("orders", "CouponId", num(body, "orderids"));
            OrderUpdates.update(store, order, 111, "", 0, "", num(body, "CourierId"), str(body, "courierName"), "", "");
            JsonObject reply = new JsonObject();
            reply.addProperty("IsSuccess", true);
            reply.addProperty("Message", "Delivery booked");
            reply.addProperty("Base64STring", str(store.object("printing"), "LabelPdfBase64"));
            return reply;
        });
    }

    private static void requireApiKey(BackendRequest request) {
        String key = request.headers.get("api_key");
        if (key == null || key.trim().isEmpty()) {
            throw new BackendServer.Refusal(401, "API_KEY header missing");
        }
    }

    private static JsonObject packageView(BackendStore store, JsonObject order) {
        JsonObject view = Views.order(store, order);
        view.addProperty("AssignType", num(order, "BusinessModel"));
        view.addProperty("IsButtonActive", 1);
        for (String key : new String[]{"CashToCollect", "PaymentAmount", "DeliveryCharge", "CouponPrice", "CustomerId", "ProfileId"}) {
            view.addProperty(key, String.valueOf(num(view, key)));
        }
        JsonObject link = new JsonObject();
        link.addProperty("CourierLink", "https://bridge.shop.example/courier/" + num(order, "CouponId"));
        view.add("CourierThirdPartyInfoResponse", link);
        return view;
    }
}
