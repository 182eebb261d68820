// Stand-in for the marketplace backend: the seller's deal list, counts, stock switch and deletion
// (apiclient DealManagementInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/**
 * LiveSoldout picks the list: "0" every deal, "1" live, "2" waiting for approval, "3" stock
 * finished, "4" rejected. Dealtitle/DealId ("" or "-1" = any) and FromDate/ToDate (upload date)
 * narrow it; PagingLowerVal is the offset, PagingUpperVal the page size. The stock switch and
 * deletion refuse an unknown deal or another seller's deal.
 */
class DealManagementRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("POST", "/DealManagement/DealsCount", request ->
                BackendStore.count(filter(store, request.jsonObject()).size()));
        server.on("POST", "/DealManagement/LoadDeals", request -> {
            JsonObject body = request.jsonObject();
            List<JsonObject> deals = filter(store, body);
            Comparator<JsonObject> byDate = Comparator.comparing(d -> String.valueOf(str(d, "InsertedOn")));
            deals.sort("ASC".equalsIgnoreCase(str(body, "OrderBy")) ? byDate : byDate.reversed());
            JsonArray reply = new JsonArray();
            for (JsonObject deal : BackendStore.page(deals, num(body, "PagingLowerVal"), num(body, "PagingUpperVal"))) {
                reply.add(Views.deal(store, deal));
            }
            return reply;
        });
        server.on("POST", "/DealManagement/UpdateSoldOut", request -> {
            JsonObject body = request.jsonObject();
            String list = str(body, "DealIdList");
            boolean soldOut = "true".equalsIgnoreCase(str(body, "IsSoldOut"));
            int count = 0;
            for (String id : String.valueOf(list).split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                JsonObject deal = owned(store, DealUploadRoutes.number(id), num(body, "UserId"));
                deal.addProperty("IsSoldOut", soldOut);
                count++;
            }
            return BackendStore.count(count);
        });
        server.on("POST", "/DealManagement/DeleteDeal", request -> {
            JsonObject body = request.jsonObject();
            JsonObject deal = owned(store, num(body, "DealId"), num(body, "DeletedByid"));
            deal.addProperty("IsDeleted", true);
            deal.addProperty("DeletedBy", num(body, "DeletedByid"));
            return BackendStore.count(1);
        });
    }

    private static JsonObject owned(BackendStore store, int dealId, int profileId) {
        JsonObject deal = store.require("deals", "DealId", dealId);
        if (BackendStore.bool(deal, "IsDeleted")) {
            throw new BackendServer.Refusal(404, "Deal " + dealId + " is deleted");
        }
        if (profileId > 0 && profileId != num(deal, "ProfileID")) {
            throw new BackendServer.Refusal(403, "Deal " + dealId + " is not this seller's");
        }
        return deal;
    }

    private static List<JsonObject> filter(BackendStore store, JsonObject body) {
        String state = String.valueOf(str(body, "LiveSoldout")).trim();
        String title = str(body, "Dealtitle");
        String dealId = body.has("DealId") ? str(body, "DealId") : str(body, "Dealid");
        String from = str(body, "FromDate");
        String to = str(body, "ToDate");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject deal : Views.deals(store, num(body, "ProfileId"))) {
            boolean soldOut = BackendStore.bool(deal, "IsSoldOut");
            String status = str(deal, "Status");
            boolean keep;
            switch (state) {
                case "1":
                    keep = "live".equals(status) && !soldOut;
                    break;
                case "2":
                    keep = "waiting".equals(status);
                    break;
                case "3":
                    keep = soldOut;
                    break;
                case "4":
                    keep = "rejected".equals(status);
                    break;
                default:
                    keep = true;
            }
            if (keep && DealsfeedRoutes.isSet(title)) {
                keep = String.valueOf(str(deal, "DealTitle")).contains(title.trim())
                        || String.valueOf(str(deal, "AccountsTitle")).toLowerCase().contains(title.trim().toLowerCase());
            }
            if (keep && DealsfeedRoutes.isSet(dealId)) {
                keep = dealId.trim().equals(String.valueOf(num(deal, "DealId")));
            }
            String inserted = String.valueOf(str(deal, "InsertedOn"));
            if (keep && DealsfeedRoutes.isSet(from)) {
                keep = inserted.substring(0, 10).compareTo(from.trim().substring(0, Math.min(10, from.trim().length()))) >= 0;
            }
            if (keep && DealsfeedRoutes.isSet(to)) {
                keep = inserted.substring(0, 10).compareTo(to.trim().substring(0, Math.min(10, to.trim().length()))) <= 0;
            }
            if (keep) {
                found.add(deal);
            }
        }
        return found;
    }
}
