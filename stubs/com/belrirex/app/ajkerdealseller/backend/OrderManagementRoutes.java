// Stand-in for the marketplace backend: the order management list, status updates and package
// printing (apiclient OrderManagementInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/**
 * LoadDealsForMerchant filters the seller's orders (OrderStatus comma list, dates on the booking
 * date, DealId, BookingCode, Mobile, DealTitle, DeliveryDistrict, "-1" = any; FilterType 2 the
 * marketplace's own pickups (BusinessModel 1), 3 courier pickups (BusinessModel 2)) and pages them
 * with Index/Count. OrderUpdate answers {IsSuccess, Message}; it refuses an unknown order (404) or
 * another seller's (403).
 */
class OrderManagementRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("POST", "/api/Merchant/App/LoadDealsForMerchant", request -> {
            JsonObject body = request.jsonObject();
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : Views.orders(store, num(body, "MerchantId"))) {
                if (matches(store, order, body)) {
                    orders.add(order);
                }
            }
            JsonArray page = new JsonArray();
            for (JsonObject order : BackendStore.page(orders, num(body, "Index"), num(body, "Count"))) {
                page.add(Views.managedOrder(store, order));
            }
            JsonObject data = new JsonObject();
            data.addProperty("TotalCount", orders.size());
            data.add("DealsFeedResponseModel", page);
            JsonObject reply = BackendStore.envelope(data);
            reply.addProperty("TotalCount", orders.size());
            return reply;
        });
        server.on("POST", "/api/Merchant/OrderUpdate", request -> {
            JsonObject body = request.jsonObject();
            JsonObject order = OrderUpdates.order(store, num(body, "CouponId"), num(body, "CommentedBy"));
            // DeliveryDate echoes the order's current one; a newly picked date comes in Delivered
            String picked = str(body, "Delivered");
            OrderUpdates.update(store, order, num(body, "IsDone"), str(body, "Comments"), num(body, "IsConfirmedByMerchant"),
                    picked != null && !picked.trim().isEmpty() ? picked : str(body, "DeliveryDate"),
                    num(body, "CourierId"), str(body, "CourierName"), str(body, "CourierContactNo"),
                    str(body, "PODnumber"));
            JsonObject reply = new JsonObject();
            reply.addProperty("IsSuccess", true);
            reply.addProperty("Message", "অর্ডার আপডেট হয়েছে");
            return reply;
        });
        server.on("POST", "/api/Merchant/MerchantPrintCourierPackage", request -> {
            JsonObject body = request.jsonObject();
            String url = str(body, "Url");
            JsonObject printed = null;
            for (JsonObject order : store.rows("orders")) {
                if (Views.courierLink(order).equals(url)) {
                    printed = order;
                }
            }
            if (printed == null) {
                throw new BackendServer.Refusal(404, "No package at " + url);
            }
            printed.addProperty("IsAlreadyPrint", 1);
            // The package label, the order's barcode as a Base64 PNG, which the app draws into the invoice PDF
            return Views.barcodePng(printed);
        });
    }

    private static boolean matches(BackendStore store, JsonObject order, JsonObject body) {
        if (!DealsfeedRoutes.statusMatches(str(body, "OrderStatus"), num(order, "IsDone"))) {
            return false;
        }
        if (!DealsfeedRoutes.inRange(order, str(body, "FromDate"), str(body, "ToDate"))) {
            return false;
        }
        if (DealsfeedRoutes.isSet(str(body, "DealId")) && !str(body, "DealId").trim().equals(String.valueOf(num(order, "DealId")))) {
            return false;
        }
        if (DealsfeedRoutes.isSet(str(body, "BookingCode")) && !str(body, "BookingCode").trim().equals(str(order, "BookingCode"))) {
            return false;
        }
        if (DealsfeedRoutes.isSet(str(body, "Mobile")) && !String.valueOf(str(order, "CMobile")).contains(str(body, "Mobile").trim())) {
            return false;
        }
        if (DealsfeedRoutes.isSet(str(body, "DealTitle"))) {
            JsonObject deal = store.find("deals", "DealId", num(order, "DealId"));
            if (deal == null || !String.valueOf(str(deal, "DealTitle")).contains(str(body, "DealTitle").trim())) {
                return false;
            }
        }
        if (DealsfeedRoutes.isSet(str(body, "DeliveryDistrict")) && !str(body, "DeliveryDistrict").trim().equals(str(order, "District"))) {
            return false;
        }
        int filterType = num(body, "FilterType");
        if (filterType == 2 && num(order, "BusinessModel") != 1) {
            return false;
        }
        return filterType != 3 || num(order, "BusinessModel") == 2;
    }
}
