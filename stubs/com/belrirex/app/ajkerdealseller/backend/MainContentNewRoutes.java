// Stand-in for the marketplace backend: the home screen's banner, pop-up, questions and answers,
// pending orders and refuse/complain figures (apiclient MainContentNewApiInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

class MainContentNewRoutes implements BackendServer.Routes {

    private static final long HOUR = 3600_000L;

    @Override
    public void register(BackendServer server, BackendStore store) {
        // The banner images are served by the stand-in itself (GET /images/banner/{name}): the
        // links the app receives point there, under the seed's file name.
        server.on("POST", "/Slider/v1/GetSliderInfo", request -> {
            JsonArray banners = store.table("banners").deepCopy();
            for (int i = 0; i < banners.size(); i++) {
                JsonArray slides = banners.get(i).getAsJsonObject().getAsJsonArray("SlideDataModels");
                for (int j = 0; slides != null && j < slides.size(); j++) {
                    JsonObject slide = slides.get(j).getAsJsonObject();
                    slide.addProperty("ImageUrl", bannerLink(server, str(slide, "ImageUrl")));
                }
            }
            return BackendStore.envelope(banners);
        });
        server.on("GET", "/Slider/PopupBanner", request -> {
            JsonObject popup = store.object("popupBanner").deepCopy();
            popup.addProperty("BannerLink", bannerLink(server, str(popup, "BannerLink")));
            return BackendStore.envelope(popup);
        });
        server.on("GET", "/images/banner/{name}", request -> bannerImage(request.param("name")));

        // status 0: questions waiting for an answer, 1: answered ones
        server.on("GET", "/Merchant/Home/MerchantPendingQueryAndAnswer/{merchantId}/{index}/{count}/{status}", request -> {
            int merchantId = request.intParam("merchantId");
            store.seller(merchantId);
            boolean answered = request.intParam("status") == 1;
            List<JsonObject> found = new ArrayList<>();
            int waiting = 0;
            for (JsonObject question : store.rowsWhere("questions", "ProfileId", merchantId)) {
                if (!BackendStore.bool(question, "IsAnswer")) {
                    waiting++;
                }
                if (BackendStore.bool(question, "IsAnswer") == answered) {
                    found.add(question(store, question));
                }
            }
            JsonObject reply = new JsonObject();
            // the size of the list asked for: the tabs show it and page up to it
            reply.addProperty("TotalRemainingAnswer", found.size());
            reply.addProperty("TotalRemainingAnswerText", waiting + " টি প্রশ্নের উত্তর দেয়া বাকি");
            reply.add("MerchantNotificationModel", BackendStore.array(
                    BackendStore.page(found, request.intParam("index"), request.intParam("count"))));
            return reply;
        });
        server.on("POST", "/Merchant/Home/MerchantQuestionAnswer/{merchantId}/{quesID}", request -> {
            JsonObject question = store.require("questions", "Id", request.intParam("quesID"));
            if (num(question, "ProfileId") != request.intParam("merchantId")) {
                throw new BackendServer.Refusal(403, "Question " + num(question, "Id") + " is not this seller's");
            }
            String answer = str(request.jsonObject(), "Answer");
            if (answer == null || answer.trim().isEmpty()) {
                throw new BackendServer.Refusal(400, "The answer is empty");
            }
            question.addProperty("Answer", answer.trim());
            question.addProperty("IsAnswer", true);
            question.addProperty("AnswerDate", BackendStore.now());
            return 1;
        });

        // Index 0 all pending orders, then those waiting under 12 h, 12-24 h and over 24 h
        server.on("GET", "/Merchant/Home/MerchantPendingOrder/{merchantId}", request -> {
            int merchantId = request.intParam("merchantId");
            store.seller(merchantId);
            int[] counts = new int[4];
            long now = System.currentTimeMillis();
            for (JsonObject order : Views.orders(store, merchantId)) {
                if (!"new".equals(Views.stage(store, order))) {
                    continue;
                }
                counts[0]++;
                long age = now - parse(str(order, "BookingDate"));
                counts[age < 12 * HOUR ? 1 : age < 24 * HOUR ? 2 : 3]++;
            }
            String[] texts = {"মোট পেন্ডিং অর্ডার", "১২ ঘণ্টার মধ্যে", "১২-২৪ ঘণ্টা", "২৪ ঘণ্টার বেশি"};
            JsonArray list = new JsonArray();
            for (int i = 0; i < 4; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("StatusText", texts[i]);
                row.addProperty("OrderCount", counts[i]);
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("StatusId", "7,33");
            reply.add("MerchantAppOrderTimeWiseResponse", list);
            return reply;
        });

        // Pending complaints, refusals, unsolved complaints, returns: one row each (seed
        // refuseComplainKinds); an order counts under a kind by its status or its complaint id.
        server.on("GET", "/Merchant/Home/MerchantRefuseAndComplainPercentage/{merchantId}", request -> {
            int merchantId = request.intParam("merchantId");
            store.seller(merchantId);
            JsonArray rows = new JsonArray();
            int refused = 0;
            int total = Views.orders(store, merchantId).size();
            for (JsonObject kind : store.rows("refuseComplainKinds")) {
                List<JsonObject> orders = ofKind(store, merchantId, str(kind, "StatusId"));
                JsonObject row = BackendStore.pick(kind, "StatusId", "TextValue");
                row.addProperty("CountValue", (float) orders.size());
                row.addProperty("TotalCount", orders.size());
                JsonArray images = new JsonArray();
                for (JsonObject order : orders) {
                    images.add(str(Views.order(store, order), "ImageLink"));
                }
                row.add("ImageUrl", images);
                rows.add(row);
                if ("17".equals(str(kind, "StatusId"))) {
                    refused = orders.size();
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("TotalMerchantRefuseOrder", total == 0 ? 0 : refused);
            JsonObject data = new JsonObject();
            data.add("Count", count);
            data.add("Response", rows);
            JsonObject reply = BackendStore.envelope(data);
            reply.addProperty("MessageCode", "200");
            return reply;
        });
        server.on("POST", "/Merchant/Home/MerchantRefuseAndComplainPercentageOrderDetails/{index}/{count}", request -> {
            JsonObject body = request.jsonObject();
            List<JsonObject> orders = ofKind(store, num(body, "MerchantId"), str(body, "StatusId"));
            JsonArray data = new JsonArray();
            for (JsonObject order : BackendStore.page(orders, request.intParam("index"), request.intParam("count"))) {
                data.add(Views.order(store, order));
            }
            JsonObject reply = BackendStore.envelope(data);
            reply.addProperty("MessageCode", "200");
            reply.addProperty("TotalCount", orders.size());
            return reply;
        });
        server.on("GET", "/RetentionOrder/MerchantRefusal/{ProfileId}/{FromDate}/{ToDate}/{Index}/{Count}",
                request -> BackendStore.envelope(new JsonArray()));
    }

    static List<JsonObject> ofKind(BackendStore store, int merchantId, String statusId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : Views.orders(store, merchantId)) {
            if (String.valueOf(num(order, "IsDone")).equals(statusId) || String.valueOf(statusId).equals(str(order, "ComplainStatusId"))) {
                found.add(order);
            }
        }
        return found;
    }

    private static JsonObject question(BackendStore store, JsonObject question) {
        JsonObject view = question.deepCopy();
        JsonObject deal = store.find("deals", "DealId", num(question, "DealId"));
        if (deal != null) {
            view.add("DealTitle", deal.get("DealTitle"));
            view.add("ImageLink", deal.get("ImageLink"));
            view.add("ImageUrlLink", deal.get("ImageLink"));
            view.addProperty("DealPrice", num(deal, "DealPrice"));
        }
        view.addProperty("MerchantAnswerUrlQuestionWise", "");
        // the time the customer asked, as the server shows it: "12/16/2026 8:00:00 AM"
        long asked = parse(str(question, "InsertedDate"));
        if (asked > 0) {
            java.text.SimpleDateFormat shown = new java.text.SimpleDateFormat("M/d/yyyy h:mm:ss a", java.util.Locale.US);
            shown.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            view.addProperty("InsertedDate", shown.format(new java.util.Date(asked)));
        }
        return view;
    }

    private static String bannerLink(BackendServer server, String link) {
        if (link == null || link.isEmpty()) {
            return link;
        }
        return server.url() + "/images/banner/" + link.substring(link.lastIndexOf('/') + 1);
    }

    /** A 320x160 banner of one colour, the colour told by the file name. */
    private static byte[] bannerImage(String name) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x1565C0 ^ (name.hashCode() & 0x7F7F7F);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static long parse(String iso) {
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US);
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return format.parse(iso).getTime();
        } catch (java.text.ParseException | NullPointerException e) {
            return 0;
        }
    }
}
