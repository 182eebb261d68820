// Stand-in for the marketplace backend: the seller's live-selling session, its orders, the deals and
// products added to it (apiclient LiveInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/**
 * A seller has one live session ("lives": LiveId, ProfileID, DealIds, ProductIds), made on first
 * ask. Its orders are the orders of the deals added to it. The deal list shows the seller's deals
 * ("1": live and in stock), newest first, index = offset; a product is one of the seller's deals.
 * Adding refuses an unknown live or deal, another seller's deal, and a deal already added.
 */
class LiveRoutes implements BackendServer.Routes {

    private static final int PAGE = 20;

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("GET", "/Live/LiveSession/{merchantId}", request -> {
            int merchantId = request.intParam("merchantId");
            store.seller(merchantId);
            JsonObject live = store.find("lives", "ProfileID", merchantId);
            if (live == null) {
                live = new JsonObject();
                live.addProperty("LiveId", store.nextId("lives", "LiveId"));
                live.addProperty("ProfileID", merchantId);
                live.add("DealIds", new JsonArray());
                live.add("ProductIds", new JsonArray());
                store.insert("lives", live);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("liveId", num(live, "LiveId"));
            return reply;
        });
        server.on("GET", "/Live/Orders/{liveId}", request -> {
            JsonObject live = store.require("lives", "LiveId", request.intParam("liveId"));
            JsonArray reply = new JsonArray();
            for (JsonObject order : store.rows("orders")) {
                if (!contains(live.getAsJsonArray("DealIds"), num(order, "DealId"))) {
                    continue;
                }
                JsonObject deal = store.find("deals", "DealId", num(order, "DealId"));
                JsonObject row = new JsonObject();
                row.addProperty("couponId", num(order, "CouponId"));
                row.addProperty("dealId", num(order, "DealId"));
                row.addProperty("dealTitle", deal == null ? "" : str(deal, "DealTitle"));
                row.addProperty("customerName", str(order, "CName"));
                row.addProperty("quantity", num(order, "CouponQtn"));
                row.addProperty("price", num(order, "CouponPrice"));
                reply.add(row);
            }
            return reply;
        });
        server.on("POST", "/Live/DealList", request -> {
            JsonObject body = request.jsonObject();
            int merchantId = num(body, "merchantId");
            JsonObject live = store.find("lives", "ProfileID", merchantId);
            List<JsonObject> deals = new ArrayList<>();
            for (JsonObject deal : Views.deals(store, merchantId)) {
                if (!"1".equals(str(body, "status"))
                        || ("live".equals(str(deal, "Status")) && !BackendStore.bool(deal, "IsSoldOut"))) {
                    deals.add(deal);
                }
            }
            Comparator<JsonObject> byDate = Comparator.comparing(d -> String.valueOf(str(d, "InsertedOn")));
            deals.sort("ASC".equalsIgnoreCase(str(body, "order")) ? byDate : byDate.reversed());
            JsonArray items = new JsonArray();
            for (JsonObject deal : BackendStore.page(deals, num(body, "index"), PAGE)) {
                JsonObject item = new JsonObject();
                item.addProperty("dealId", num(deal, "DealId"));
                item.addProperty("dealTitle", str(deal, "DealTitle"));
                item.addProperty("price", num(deal, "DealPrice"));
                item.addProperty("isAdded", live != null && contains(live.getAsJsonArray("DealIds"), num(deal, "DealId")));
                items.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total", deals.size());
            reply.add("items", items);
            return reply;
        });
        server.on("POST", "/Live/AddDeal", request -> {
            JsonObject body = request.jsonObject();
            JsonObject live = store.require("lives", "LiveId", num(body, "liveId"));
            int dealId = num(body, "dealId");
            own(store, live, dealId);
            if (contains(live.getAsJsonArray("DealIds"), dealId)) {
                return result(false, "ডিলটি আগেই লাইভে যোগ করা হয়েছে");
            }
            live.getAsJsonArray("DealIds").add(dealId);
            return result(true, "ডিলটি লাইভে যোগ করা হয়েছে");
        });
        server.on("POST", "/Live/Products", request -> {
            JsonObject body = request.jsonObject();
            int sellerId = num(body, "sellerId");
            JsonObject live = store.find("lives", "ProfileID", sellerId);
            JsonArray items = new JsonArray();
            for (JsonObject deal : BackendStore.page(Views.deals(store, sellerId), num(body, "offset"), num(body, "limit"))) {
                JsonObject item = new JsonObject();
                item.addProperty("productId", num(deal, "DealId"));
                item.addProperty("title", str(deal, "DealTitle"));
                item.addProperty("imageUrl", str(deal, "ImageLink"));
                item.addProperty("isAdded", live != null && contains(live.getAsJsonArray("ProductIds"), num(deal, "DealId")));
                items.add(item);
            }
            return items;
        });
        server.on("POST", "/Live/ProductSelection", request -> {
            JsonArray selection = request.json().getAsJsonArray();
            int added = 0;
            for (JsonElement element : selection) {
                JsonObject pick = element.getAsJsonObject();
                JsonObject live = store.require("lives", "LiveId", num(pick, "liveId"));
                int productId = num(pick, "productId");
                own(store, live, productId);
                if (!contains(live.getAsJsonArray("ProductIds"), productId)) {
                    live.getAsJsonArray("ProductIds").add(productId);
                    added++;
                }
            }
            return result(added > 0, added + " টি প্রোডাক্ট লাইভে যোগ করা হয়েছে");
        });
    }

    private static void own(BackendStore store, JsonObject live, int dealId) {
        JsonObject deal = store.require("deals", "DealId", dealId);
        if (num(deal, "ProfileID") != num(live, "ProfileID")) {
            throw new BackendServer.Refusal(403, "Deal " + dealId + " is not this seller's");
        }
    }

    private static boolean contains(JsonArray ids, int id) {
        for (JsonElement element : ids) {
            if (element.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", success);
        reply.addProperty("message", message);
        return reply;
    }
}
