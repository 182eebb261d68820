// Stand-in for the marketplace backend: the order feed, its counts and actions, deal priorities,
// home order figures and accounts (apiclient DealsfeedInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

class DealsfeedRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("GET", "/DealsFeed/LiveDeals/{merchantId}", request -> {
            JsonArray reply = new JsonArray();
            for (JsonObject deal : liveDeals(store, request.intParam("merchantId"))) {
                reply.add(BackendStore.pick(deal, "DealId", "DealTitle", "AccountsTitle"));
            }
            return reply;
        });
        server.on("GET", "/DealsFeed/LiveDealsCount/{merchantId}", request ->
                BackendStore.count(liveDeals(store, request.intParam("merchantId")).size()));
        server.on("POST", "/DealsFeed/DealsCount/{status}/{dateFieldType}", request ->
                BackendStore.count(feed(store, request).size()));
        server.on("POST", "/DealsFeed/LoadDeals/{status}/{dateFieldType}", request -> {
            JsonObject body = request.jsonObject();
            List<JsonObject> orders = feed(store, request);
            int lower = num(body, "LowerLimit");
            int upper = num(body, "UpperLimit");
            List<JsonObject> page = BackendStore.page(orders, lower, upper > lower ? upper - lower : upper);
            JsonArray reply = new JsonArray();
            for (JsonObject order : page) {
                reply.add(Views.order(store, order));
            }
            return reply;
        });
        server.on("POST", "/OrderAction/OrderUpdate", request -> {
            OrderUpdates.updateFromOrderAction(store, request.jsonObject());
            return BackendStore.count(1);
        });
        server.on("GET", "/DealsFeed/Feedstatus", request -> store.table("feedStatuses"));
        server.on("GET", "/OrderAction/Couriers", request -> store.table("couriers"));
        server.on("GET", "/OrderAction/AcknowledgeUpdate/{couponId}", request -> {
            JsonObject order = store.require("orders", "CouponId", request.intParam("couponId"));
            order.addProperty("IsAcknowledge", true);
            Views.track(order, "বিক্রেতা অর্ডার দেখেছেন");
            return BackendStore.count(1);
        });
        server.on("POST", "/DealsFeed/DealsPriority", request -> {
            JsonObject body = request.jsonObject();
            String search = str(body, "SearchDeals");
            List<JsonObject> deals = liveDeals(store, num(body, "MerchantId"));
            deals.sort(Comparator.comparingInt(d -> num(d, "MerchantDealPriority")));
            JsonArray reply = new JsonArray();
            for (JsonObject deal : deals) {
                if (search == null || search.trim().isEmpty() || search.equals("-1")
                        || str(deal, "DealTitle").contains(search.trim()) || String.valueOf(num(deal, "DealId")).equals(search.trim())) {
                    reply.add(Views.deal(store, deal));
                }
            }
            return reply;
        });
        server.on("POST", "/DealsFeed/UpdatePriority", request -> {
            JsonObject body = request.jsonObject();
            JsonObject deal = store.require("deals", "DealId", DealUploadRoutes.number(str(body, "DealId")));
            deal.addProperty("MerchantDealPriority", DealUploadRoutes.number(str(body, "DealPriority")));
            return 1;
        });
        server.on("POST", "/DealsFeed/TopSellingProductsDetails", request -> {
            JsonObject body = request.jsonObject();
            JsonArray reply = new JsonArray();
            for (JsonObject order : Views.orders(store, num(body, "MerchantId"))) {
                if (num(order, "DealId") == num(body, "DealId")) {
                    reply.add(Views.order(store, order));
                }
            }
            return reply;
        });
        server.on("POST", "/MerchantHome/RecentNewOrders", request -> {
            JsonObject body = request.jsonObject();
            Map<Integer, JsonObject> byDeal = new LinkedHashMap<>();
            for (JsonObject order : Views.orders(store, num(body, "MerchantId"))) {
                if (!"new".equals(Views.stage(store, order)) || !inRange(order, str(body, "FromDate"), str(body, "ToDate"))) {
                    continue;
                }
                JsonObject view = Views.order(store, order);
                JsonObject row = byDeal.get(num(order, "DealId"));
                if (row == null) {
                    row = BackendStore.pick(view, "DealId", "DealTitle", "FolderName", "ProductImageLink");
                    row.addProperty("DealCount", 0);
                    byDeal.put(num(order, "DealId"), row);
                }
                row.addProperty("DealCount", num(row, "DealCount") + num(order, "CouponQtn"));
            }
            return BackendStore.array(new ArrayList<>(byDeal.values()));
        });
        server.on("GET", "/Accounting/AccrualAmount/{merchantID}", request ->
                total(store.seller(request.intParam("merchantID")), "Accrual", "TotalPayableAmount"));
        server.on("GET", "/Accounting/AccrualDetails/{merchantID}", request ->
                list(store.seller(request.intParam("merchantID")), "Accrual"));
        server.on("GET", "/Accounting/DuesAmount/{merchantID}", request ->
                total(store.seller(request.intParam("merchantID")), "Dues", "Amount"));
        server.on("GET", "/Accounting/DuesDetails//{merchantID}", request ->
                list(store.seller(request.intParam("merchantID")), "Dues"));
        server.on("POST", "/MerchantHome/v2/ReviewDetails", request -> {
            JsonObject body = request.jsonObject();
            String quality = str(body, "ProductQuality");
            // The app asks for the good reviews as "Yes" and the bad ones as "No"
            if ("Yes".equalsIgnoreCase(quality)) {
                quality = "Good";
            } else if ("No".equalsIgnoreCase(quality)) {
                quality = "Bad";
            }
            List<JsonObject> reviews = new ArrayList<>();
            for (JsonObject review : store.rowsWhere("reviews", "ProfileId", num(body, "MerchantId"))) {
                if (quality == null || quality.isEmpty() || quality.equals("-1") || quality.equalsIgnoreCase(str(review, "ProductQuality"))) {
                    JsonObject view = review.deepCopy();
                    JsonObject deal = store.find("deals", "DealId", num(review, "DealId"));
                    if (deal != null) {
                        view.add("DealTitle", deal.get("DealTitle"));
                        view.add("FolderName", deal.get("FolderName"));
                        view.add("ImageLink", deal.get("ImageLink"));
                    }
                    reviews.add(view);
                }
            }
            JsonObject reply = BackendStore.envelope(BackendStore.array(BackendStore.page(reviews, num(body, "Index"), num(body, "Count"))));
            reply.addProperty("MessageCode", "200");
            reply.addProperty("TotalCount", reviews.size());
            return reply;
        });
    }

    static List<JsonObject> liveDeals(BackendStore store, int profileId) {
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject deal : Views.deals(store, profileId)) {
            if ("live".equals(str(deal, "Status")) && !BackendStore.bool(deal, "IsSoldOut")) {
                live.add(deal);
            }
        }
        return live;
    }

    /** The seller's orders that pass the feed's status, date, deal, booking code and search filters. */
    private static List<JsonObject> feed(BackendStore store, BackendRequest request) {
        JsonObject body = request.jsonObject();
        String status = request.param("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : Views.orders(store, num(body, "MerchantId"))) {
            if (!statusMatches(status, num(order, "IsDone"))) {
                continue;
            }
            if (!inRange(order, str(body, "FromDate"), str(body, "ToDate"))) {
                continue;
            }
            if (num(body, "DealId") > 0 && num(body, "DealId") != num(order, "DealId")) {
                continue;
            }
            String code = str(body, "BookingCode");
            if (isSet(code) && !code.trim().equals(str(order, "BookingCode"))) {
                continue;
            }
            String data = str(body, "SearchData");
            if (isSet(data) && !(contains(order, "CMobile", data) || contains(order, "CName", data) || contains(order, "BookingCode", data))) {
                continue;
            }
            String district = str(body, "DeliveryDistrict");
            if (isSet(district) && !district.equals(str(order, "District"))) {
                continue;
            }
            found.add(order);
        }
        return found;
    }

    /** "-1", "0" or empty is every status; otherwise a comma list such as "7,33". */
    static boolean statusMatches(String status, int value) {
        if (!isSet(status) || status.trim().equals("0")) {
            return true;
        }
        for (String s : status.split(",")) {
            if (s.trim().equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the booking date lies in [from, to] (dates "yyyy-MM-dd" or longer, or the app's
     * month-first "M/d/yyyy" and "MM-dd-yyyy"; empty = open).
     */
    static boolean inRange(JsonObject order, String from, String to) {
        String date = String.valueOf(str(order, "BookingDate"));
        if (isSet(from) && date.compareTo(isoDay(from)) < 0) {
            return false;
        }
        return !isSet(to) || date.substring(0, 10).compareTo(isoDay(to)) <= 0;
    }

    /** "12/5/2026", "12-05-2026" or "2026-12-05..." as "2026-12-05". */
    private static String isoDay(String date) {
        String d = date.trim();
        String[] mdy = d.split("[/-]");
        if (mdy.length == 3 && mdy[2].trim().length() == 4) {
            return String.format(java.util.Locale.US, "%04d-%02d-%02d", Integer.parseInt(mdy[2].trim()),
                    Integer.parseInt(mdy[0].trim()), Integer.parseInt(mdy[1].trim()));
        }
        return d.substring(0, Math.min(10, d.length()));
    }

    static boolean isSet(String value) {
        return value != null && !value.trim().isEmpty() && !value.trim().equals("-1");
    }

    private static boolean contains(JsonObject row, String key, String text) {
        String value = str(row, key);
        return value != null && value.contains(text.trim());
    }

    private static JsonObject total(JsonObject seller, String list, String key) {
        int total = 0;
        for (JsonObject row : rows(seller, list)) {
            total += num(row, key);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("TotalAmount", total);
        return reply;
    }

    private static JsonArray list(JsonObject seller, String list) {
        return seller.has(list) ? seller.getAsJsonArray(list) : new JsonArray();
    }

    private static List<JsonObject> rows(JsonObject seller, String list) {
        List<JsonObject> rows = new ArrayList<>();
        for (com.google.gson.JsonElement row : list(seller, list)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }
}
