// Stand-in for the marketplace backend: new deals and deal edits (apiclient DealUploadInterface,
// DealUploadInterfaceAgain, DealUploadInterfaceAdm, DealEditApiInterface, DealEditApiInterfaceNew,
// DealEditApiInterfaceNewAgain).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/**
 * A new deal waits for approval ("waiting") until the marketplace sets it live; an edit changes
 * the stored deal (an unknown deal id is refused with 404). The deal's fields come as text parts
 * or as one JSON part "DealInfo"; the sizes list as JSON text in "Sizes"; the image parts are
 * kept by name ("1", "smallimage1", "miniimage1.jpg", "uploaded_file" ...).
 */
class DealUploadRoutes implements BackendServer.Routes {

    private static final String IMAGE_BASE = "https://static.shop.example/images/deals/";

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("POST", "/DealEntry/MerchantDealEntry", request -> create(store, request, false));
        server.on("POST", "/DealEntry/MerchantDealEntryWithSize", request -> create(store, request, true));
        server.on("POST", "/DealEntry/MerchantDealEntryAdm", request -> create(store, request, true));
        server.on("POST", "/DealEntry/MerchantDealUpdate_New_version_1Point6", request -> update(store, request, false));
        server.on("POST", "/DealEntry/MerchantDealUpdateWithSize", request -> update(store, request, true));
        server.on("POST", "/DealEntry/CheckEnglishDealTitle", request -> {
            JsonObject body = request.jsonObject();
            String title = str(body, "EnglishDealTitle");
            int taken = 0;
            for (JsonObject deal : store.rows("deals")) {
                if (!BackendStore.bool(deal, "IsDeleted") && title != null && title.trim().equalsIgnoreCase(str(deal, "AccountsTitle"))) {
                    taken = 1;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("EnglishDealTitle", title);
            reply.addProperty("IsChecked", taken);
            return reply;
        });
    }

    private static Map<String, String> fields(BackendRequest request) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (BackendRequest.Part part : request.parts.values()) {
            if (part.fileName == null && !part.name.equals("DealInfo") && !part.name.equals("Sizes")) {
                fields.put(part.name, part.text());
            }
        }
        String info = request.partText("DealInfo");
        if (info != null) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(info).getAsJsonObject().entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    fields.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        if (request.partText("Sizes") != null && !request.partText("Sizes").trim().startsWith("[")) {
            fields.put("Sizes", request.partText("Sizes"));
        }
        return fields;
    }

    private static Object create(BackendStore store, BackendRequest request, boolean newReply) {
        Map<String, String> fields = fields(request);
        int profileId = number(fields.containsKey("ProfileID") ? fields.get("ProfileID") : fields.get("UserId"));
        JsonObject seller = store.seller(profileId);
        String title = fields.get("DealTitle");
        if (title == null || title.trim().isEmpty()) {
            throw new BackendServer.Refusal(400, "DealTitle is required");
        }
        int dealId = store.nextId("deals", "DealId");
        JsonObject deal = new JsonObject();
        deal.addProperty("DealId", dealId);
        deal.addProperty("ProfileID", profileId);
        deal.addProperty("FolderName", "d" + dealId);
        deal.addProperty("Status", "waiting");
        deal.addProperty("IsSoldOut", false);
        deal.addProperty("IsDeleted", false);
        deal.addProperty("IsDealClosed", false);
        deal.addProperty("IsHotDeal", false);
        deal.addProperty("CommissionPercent", 10);
        deal.addProperty("InsertedOn", BackendStore.now());
        deal.addProperty("DealsComment", "");
        deal.addProperty("MerchantDealPriority", dealId);
        deal.addProperty("ColorID", 0);
        deal.addProperty("VoucherId", 0);
        deal.addProperty("EventId", 0);
        deal.addProperty("ProductColor", "");
        deal.add("SizeChart", new JsonArray());
        apply(deal, fields);
        sizes(deal, request);
        images(deal, request);
        store.insert("deals", deal);
        return reply(store, seller, deal, newReply);
    }

    private static Object update(BackendStore store, BackendRequest request, boolean newReply) {
        Map<String, String> fields = fields(request);
        JsonObject deal = store.require("deals", "DealId", number(fields.get("DealId")));
        if (BackendStore.bool(deal, "IsDeleted")) {
            throw new BackendServer.Refusal(404, "Deal " + num(deal, "DealId") + " is deleted");
        }
        fields.remove("DealId");
        fields.remove("FolderName");
        apply(deal, fields);
        sizes(deal, request);
        images(deal, request);
        // An edited deal is checked again before it goes live
        if ("rejected".equals(str(deal, "Status"))) {
            deal.addProperty("Status", "waiting");
        }
        return reply(store, store.seller(num(deal, "ProfileID")), deal, newReply);
    }

    private static void apply(JsonObject deal, Map<String, String> fields) {
        String[][] text = {{"DealTitle", "DealTitle"}, {"BulletDescription", "BulletDescription"},
                {"BulletDescriptionEng", "BulletDescriptionEng"}, {"AccountsTitle", "AccountsTitle"},
                {"Sizes", "Sizes"}, {"ProductColor", "ProductColor"}, {"YoutubeEmbeddedCode", "YoutubeEmbeddedCode"}};
        for (String[] key : text) {
            if (fields.containsKey(key[0])) {
                deal.addProperty(key[1], fields.get(key[0]));
            }
        }
        String[][] numbers = {{"DealPrice", "DealPrice"}, {"RegularPrice", "RegularPrice"}, {"CategoryId", "CategoryId"},
                {"SubCategoryId", "SubCategoryId"}, {"SubSubCategoryId", "SubSubCategoryID"}, {"DealQtn", "QtnAfterBooking"},
                {"ImageCount", "ImageCount"}, {"BrandId", "BrandId"}};
        for (String[] key : numbers) {
            if (fields.containsKey(key[0]) && !fields.get(key[0]).trim().isEmpty()) {
                deal.addProperty(key[1], number(fields.get(key[0])));
            }
        }
        if (deal.has("DealPrice")) {
            deal.addProperty("CommissionPerCoupon", num(deal, "DealPrice") / 10);
        }
    }

    private static void sizes(JsonObject deal, BackendRequest request) {
        String sizes = request.partText("Sizes");
        if (sizes == null || !sizes.trim().startsWith("[")) {
            return;
        }
        JsonArray chart = JsonParser.parseString(sizes).getAsJsonArray();
        StringBuilder names = new StringBuilder();
        int id = num(deal, "DealId") * 10;
        for (JsonElement element : chart) {
            JsonObject size = element.getAsJsonObject();
            size.addProperty("Id", ++id);
            size.addProperty("DealId", num(deal, "DealId"));
            if (str(size, "Size") != null) {
                names.append(names.length() == 0 ? "" : ",").append(str(size, "Size"));
            }
        }
        deal.add("SizeChart", chart);
        deal.addProperty("Sizes", names.toString());
    }

    private static void images(JsonObject deal, BackendRequest request) {
        JsonObject images = deal.has("Images") ? deal.getAsJsonObject("Images") : new JsonObject();
        // DealUploadInterface names every file "uploaded_file": the big renditions, then the small
        int unnamed = 0;
        for (BackendRequest.Part part : request.fileParts()) {
            if (part.name.startsWith("uploaded_file")) {
                unnamed++;
            }
        }
        int seen = 0;
        for (BackendRequest.Part part : request.fileParts()) {
            String name = part.name.endsWith(".jpg") ? part.name.substring(0, part.name.length() - 4) : part.name;
            if (name.startsWith("uploaded_file")) {
                seen++;
                name = seen <= unnamed / 2 ? String.valueOf(seen) : "smallimage" + (seen - unnamed / 2);
            }
            images.addProperty(name, part.content.length);
        }
        deal.add("Images", images);
        int count = 0;
        for (String name : images.keySet()) {
            if (name.matches("\\d+")) {
                count++;
            }
        }
        if (count > 0) {
            deal.addProperty("ImageCount", count);
        }
        deal.addProperty("ImageLink", IMAGE_BASE + str(deal, "FolderName") + "/1.jpg");
    }

    private static JsonObject reply(BackendStore store, JsonObject seller, JsonObject deal, boolean newReply) {
        int profileId = num(seller, "ProfileId");
        String today = BackendStore.now().substring(0, 10);
        int daily = 0;
        int live = 0;
        for (JsonObject row : Views.deals(store, profileId)) {
            if (String.valueOf(str(row, "InsertedOn")).startsWith(today)) {
                daily++;
            }
            if ("live".equals(str(row, "Status"))) {
                live++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("DealId", num(deal, "DealId"));
        reply.addProperty("DailyDealsCount", daily);
        reply.addProperty("LiveDealsCount", live);
        reply.addProperty("DailyDealLimit", num(seller, "DailyDealLimit"));
        reply.addProperty("MaximumDealLimit", num(seller, "MaximumDealLimit"));
        JsonArray links = new JsonArray();
        JsonArray messages = new JsonArray();
        for (String name : deal.getAsJsonObject("Images").keySet()) {
            links.add(IMAGE_BASE + str(deal, "FolderName") + "/" + name + ".jpg");
            messages.add("Uploaded " + name);
        }
        reply.add("ImageLinks", links);
        reply.add("ImageMessages", messages);
        if (newReply) {
            reply.addProperty("IsActive", "live".equals(str(deal, "Status")) ? 1 : 0);
        }
        return reply;
    }

    static int number(String text) {
        if (text == null) {
            throw new BackendServer.Refusal(400, "A number is missing");
        }
        try {
            return (int) Math.round(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            throw new BackendServer.Refusal(400, "Not a number: " + text);
        }
    }
}
