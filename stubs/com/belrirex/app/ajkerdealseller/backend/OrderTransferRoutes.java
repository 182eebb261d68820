// Stand-in for the marketplace backend: orders the marketplace offers the seller to take over
// ("live product requests", apiclient OrderTransfer).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/**
 * Pending offers only; accepting or rejecting one takes it off the list (Data 1). An unknown
 * coupon, another seller's offer or one already answered is refused with 404.
 */
class OrderTransferRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("GET", "/api/MerchantOrderTransfer/OrderList/{profileId}/{Index}/{Count}", request -> {
            int profileId = request.intParam("profileId");
            store.seller(profileId);
            List<JsonObject> pending = new ArrayList<>();
            for (JsonObject transfer : store.rowsWhere("transfers", "ProfileId", profileId)) {
                if ("pending".equals(str(transfer, "State"))) {
                    pending.add(transfer);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject transfer : BackendStore.page(pending, request.intParam("Index"), request.intParam("Count"))) {
                JsonObject row = BackendStore.pick(transfer, "CouponId", "DealId", "Sizes", "Colors", "Commission");
                JsonObject deal = store.require("deals", "DealId", num(transfer, "DealId"));
                row.add("DealTitle", deal.get("DealTitle"));
                row.add("FolderName", deal.get("FolderName"));
                row.add("ImageLink", deal.get("ImageLink"));
                row.addProperty("DealPrice", num(deal, "DealPrice"));
                JsonObject actions = new JsonObject();
                actions.addProperty("AceeptButtonText", "গ্রহণ করুন");
                actions.addProperty("RejectButtonText", "বাতিল করুন");
                actions.addProperty("ButtonActionUrl", "");
                row.add("ListOfAction", actions);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("TotalCount", pending.size());
            data.add("Response", rows);
            return BackendStore.envelope(data);
        });
        server.on("POST", "/api/MerchantOrderTransfer/MerchantAcceptRejectOrder", request -> {
            JsonObject body = request.jsonObject();
            JsonObject transfer = store.find("transfers", "CouponId", num(body, "CouponId"));
            if (transfer == null || num(transfer, "ProfileId") != num(body, "ProfileId") || !"pending".equals(str(transfer, "State"))) {
                throw new BackendServer.Refusal(404, "No open offer " + num(body, "CouponId"));
            }
            transfer.addProperty("State", num(body, "Accept") == 1 ? "accepted" : "rejected");
            return BackendStore.envelope(new com.google.gson.JsonPrimitive(1));
        });
    }
}
