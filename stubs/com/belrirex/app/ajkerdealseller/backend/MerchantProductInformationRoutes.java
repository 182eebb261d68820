// Stand-in for the marketplace backend: the old home screen's order, review, cancel and
// top-selling figures (apiclient MerchantProductInformationInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/** Counts come from the seller's orders in the date range (M1), M2 is the range before it (0 here). */
class MerchantProductInformationRoutes implements BackendServer.Routes {

    private static final String[][] STAGES = {{"NewOrder", "new"}, {"OnDeliveryOrder", "ondelivery"},
            {"ProcessedOrder", "processing"}, {"CancelBeforeShipmentOrder", "cancelled"},
            {"CancelAfterShipmentOrder", "refused"}, {"RTOProduct", "returned"}};

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("POST", "/MerchantHome/OrdersCountV2", request -> {
            JsonObject body = request.jsonObject();
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : Views.orders(store, num(body, "MerchantId"))) {
                if (DealsfeedRoutes.inRange(order, str(body, "FromDate"), str(body, "ToDate"))) {
                    orders.add(order);
                }
            }
            JsonObject reply = new JsonObject();
            for (String[] stage : STAGES) {
                int all = 0;
                int dhaka = 0;
                for (JsonObject order : orders) {
                    String s = num(order, "IsDone") == 17 ? "refused" : Views.stage(store, order);
                    if (s.equals(stage[1])) {
                        all++;
                        if ("ঢাকা".equals(str(order, "District"))) {
                            dhaka++;
                        }
                    }
                }
                reply.addProperty(stage[0] + "M1", String.valueOf(all));
                reply.addProperty(stage[0] + "M2", "0");
                if (!stage[0].equals("RTOProduct")) {
                    reply.addProperty("InSideDhaka" + stage[0] + "M1", String.valueOf(dhaka));
                    reply.addProperty("OutSideDhaka" + stage[0] + "M1", String.valueOf(all - dhaka));
                    reply.addProperty("InSideDhaka" + stage[0] + "M2", "0");
                    reply.addProperty("OutSideDhaka" + stage[0] + "M2", "0");
                }
            }
            reply.addProperty("TotalOrders", String.valueOf(orders.size()));
            return reply;
        });
        server.on("POST", "/MerchantHome/ReviewCount", request -> {
            JsonObject body = request.jsonObject();
            int good = 0;
            int bad = 0;
            int sum = 0;
            List<JsonObject> reviews = store.rowsWhere("reviews", "ProfileId", num(body, "MerchantId"));
            for (JsonObject review : reviews) {
                if ("Good".equalsIgnoreCase(str(review, "ProductQuality"))) {
                    good++;
                } else {
                    bad++;
                }
                sum += num(review, "Rating");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("GoodReview", good);
            reply.addProperty("BadReview", bad);
            reply.addProperty("AverageReview", reviews.isEmpty() ? 0 : sum / reviews.size());
            reply.addProperty("RatingTitle", good >= bad ? "ভালো" : "খারাপ");
            return reply;
        });
        server.on("POST", "/MerchantHome/RecentCancelProducts", request -> {
            JsonObject body = request.jsonObject();
            String status = str(body, "OrderStatus");
            JsonArray reply = new JsonArray();
            for (JsonObject order : Views.orders(store, num(body, "MerchantId"))) {
                String stage = Views.stage(store, order);
                boolean cancelled = DealsfeedRoutes.isSet(status) ? DealsfeedRoutes.statusMatches(status, num(order, "IsDone"))
                        : stage.equals("cancelled") || stage.equals("returned");
                if (cancelled) {
                    JsonObject row = BackendStore.pick(Views.order(store, order), "FolderName", "ImageLink", "DealId", "DealTitle");
                    row.addProperty("CommentDate", str(order, "CommentedOn"));
                    reply.add(row);
                }
            }
            return reply;
        });
        server.on("POST", "/DealsFeed/TopSellingProducts", request -> {
            JsonObject body = request.jsonObject();
            Map<Integer, JsonObject> byDeal = new LinkedHashMap<>();
            for (JsonObject order : Views.orders(store, num(body, "MerchantId"))) {
                JsonObject row = byDeal.get(num(order, "DealId"));
                if (row == null) {
                    row = BackendStore.pick(Views.order(store, order), "ProfileId", "DealId", "DealTitle", "FolderName",
                            "AccountsTitle", "DealPrice", "CompanyName");
                    row.addProperty("Total", 0);
                    byDeal.put(num(order, "DealId"), row);
                }
                row.addProperty("Total", num(row, "Total") + num(order, "CouponQtn"));
            }
            List<JsonObject> rows = new ArrayList<>(byDeal.values());
            rows.sort((a, b) -> num(b, "Total") - num(a, "Total"));
            return BackendStore.array(BackendStore.page(rows, 0, num(body, "Top")));
        });
    }
}
