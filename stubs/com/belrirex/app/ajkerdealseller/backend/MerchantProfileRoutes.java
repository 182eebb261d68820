// Stand-in for the marketplace backend: the seller's profile, places, images, account switch,
// order statistics, payment request and help line (apiclient MerchantProfileInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

class MerchantProfileRoutes implements BackendServer.Routes {

    private static final String[] PROFILE_KEYS = {"ProfileId", "CompanyName", "LoginEmail", "ContactPerson", "Mobile",
            "ContactAddress", "PickupAddress", "CompanyURL", "LogoImageLink", "BackgroundImageLink", "BusinessID", "DistrictId",
            "LocationId", "SureCahAccountNumber", "BKashAccountNumber", "RocketAccountNumber", "BankAccHolderName",
            "AccountNumber", "BankName", "BranchName", "RoutingNumber"};

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("GET", "/MerchantAccess/BusinessTypes", request -> store.table("businessTypes"));
        server.on("GET", "/MerchantAccess/Districts", request -> store.table("districts"));
        // The path's LocationId is the district whose areas are listed
        server.on("GET", "/MerchantAccess/Locations/{LocationId}", request ->
                BackendStore.array(store.rowsWhere("locations", "DistrictId", request.intParam("LocationId"))));
        server.on("GET", "/MerchantAccess/MerchantInfo/{merchantId}", request ->
                BackendStore.pick(store.seller(request.intParam("merchantId")), PROFILE_KEYS));
        server.on("POST", "/MerchantAccess/MerchantImage", request -> image(store, request, "LogoImageLink", "logo"));
        server.on("POST", "/MerchantAccess/MerchantBackGroundImage", request -> image(store, request, "BackgroundImageLink", "banner"));
        // Changes the fields sent; an empty password keeps the old one
        server.on("POST", "/MerchantAccess/ChangeInformation", request -> {
            JsonObject body = request.jsonObject();
            JsonObject seller = store.seller(num(body, "ProfileId"));
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                String key = entry.getKey();
                if (key.equals("ProfileId") || entry.getValue().isJsonNull()) {
                    continue;
                }
                if (key.equals("LoginPassword")) {
                    if (!entry.getValue().getAsString().isEmpty()) {
                        seller.add("Password", entry.getValue());
                    }
                } else {
                    seller.add(key, entry.getValue());
                }
            }
            return BackendStore.count(1);
        });
        // Opens or closes the seller's shop; answers the new state (1 open, 0 closed)
        server.on("GET", "/MerchantAccess/MerchantClose/{merchantId}", request -> {
            JsonObject seller = store.seller(request.intParam("merchantId"));
            int open = num(seller, "AccountOpen") == 1 ? 0 : 1;
            seller.addProperty("AccountOpen", open);
            return open;
        });
        server.on("GET", "/Merchant/Home/MerchantYearlyOrderMonthWise/{merchantId}/{year}", request -> {
            int merchantId = request.intParam("merchantId");
            store.seller(merchantId);
            String year = String.valueOf(request.intParam("year"));
            int[] months = new int[13];
            for (JsonObject order : Views.orders(store, merchantId)) {
                String date = String.valueOf(str(order, "BookingDate"));
                if (date.startsWith(year) && "delivered".equals(Views.stage(store, order))) {
                    months[Integer.parseInt(date.substring(5, 7))]++;
                }
            }
            JsonArray reply = new JsonArray();
            for (int m = 1; m <= 12; m++) {
                JsonObject row = new JsonObject();
                row.addProperty("MonthNumber", m);
                row.addProperty("MonthwiseOrderCount", months[m]);
                reply.add(row);
            }
            return reply;
        });
        server.on("GET", "/Merchant/Home/MerchantMonthlyOrderDetails/{merchantId}/{monthId}/{year}", request -> {
            String prefix = String.format(java.util.Locale.US, "%04d-%02d", request.intParam("year"), request.intParam("monthId"));
            JsonArray reply = new JsonArray();
            for (JsonObject order : Views.orders(store, request.intParam("merchantId"))) {
                if (String.valueOf(str(order, "BookingDate")).startsWith(prefix)) {
                    reply.add(Views.order(store, order));
                }
            }
            return reply;
        });
        server.on("POST", "/OrderTracking/MerchantOrderTrackInformationNew", request -> {
            JsonObject body = request.jsonObject();
            return track(store, num(body, "MerchantId"), str(body, "FromDate"), str(body, "ToDate"));
        });
        server.on("GET", "/Merchant/Home/MerchantOrderTrackInformationMonthWise/{merchantId}/{fromDate}/{toDate}", request ->
                track(store, request.intParam("merchantId"), request.param("fromDate"), request.param("toDate")));
        server.on("GET", "/MerchantHome/MerchantOrderDetails/{merchantId}", request -> {
            int merchantId = request.intParam("merchantId");
            store.seller(merchantId);
            int collected = 0;
            int price = 0;
            int courier = 0;
            int courierPrice = 0;
            int paid = 0;
            int paidPrice = 0;
            int processing = 0;
            int refund = 0;
            int handed = 0;
            for (JsonObject order : Views.orders(store, merchantId)) {
                String stage = Views.stage(store, order);
                if (!stage.equals("new") && !stage.equals("cancelled")) {
                    collected++;
                    price += num(order, "CouponPrice");
                }
                if (stage.equals("ondelivery")) {
                    courier++;
                    courierPrice += num(order, "CouponPrice");
                } else if (stage.equals("delivered")) {
                    paid++;
                    paidPrice += num(order, "PaymentAmount");
                } else if (stage.equals("processing")) {
                    processing++;
                } else if (stage.equals("returned")) {
                    handed++;
                } else if (num(order, "IsDone") == 17) {
                    refund++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("CollectedFromMerchant", String.valueOf(collected));
            row.addProperty("CouponPrice", price);
            row.addProperty("CollectedFromMerchantLastMonth", 0);
            row.addProperty("CouponPriceLastMonth", 0);
            row.addProperty("CollectedFromMerchantOneYear", collected);
            row.addProperty("CouponPriceOneYear", price);
            row.addProperty("CollectedFromMerchantLastYear", 0);
            row.addProperty("PaymentSuccess", String.valueOf(paid));
            row.addProperty("PaymentSuccessCouponPrice", paidPrice);
            row.addProperty("Courier", String.valueOf(courier));
            row.addProperty("CourierCouponPrice", courierPrice);
            row.addProperty("ProductReceivedToRefund", String.valueOf(refund));
            row.addProperty("HandOverToMerchant", String.valueOf(handed));
            row.addProperty("Processing", String.valueOf(processing));
            String now = BackendStore.now();
            row.addProperty("CurrentMonth", now.substring(5, 7));
            row.addProperty("LastMonth", String.format(java.util.Locale.US, "%02d", (Integer.parseInt(now.substring(5, 7)) + 10) % 12 + 1));
            row.addProperty("CurrentYear", now.substring(0, 4));
            row.addProperty("LastYear", String.valueOf(Integer.parseInt(now.substring(0, 4)) - 1));
            JsonArray reply = new JsonArray();
            reply.add(row);
            return reply;
        });
        // Asking for the payable amount: allowed once there is something to pay out
        server.on("GET", "/Payment/Request/{merchantId}", request -> {
            JsonObject seller = store.seller(request.intParam("merchantId"));
            boolean payable = num(seller, "PayableAmount") > 0;
            if (payable) {
                seller.addProperty("PaymentRequested", true);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("Status", payable);
            reply.addProperty("Message", payable ? "Payment request received" : "Nothing to pay out");
            reply.addProperty("MessageBng", payable ? "আপনার পেমেন্ট অনুরোধ গ্রহণ করা হয়েছে" : "এই মুহূর্তে পরিশোধযোগ্য কোন টাকা নেই");
            return reply;
        });
        server.on("GET", "/ComplainManagment/HelpLine/{merchantId}", request -> {
            store.seller(request.intParam("merchantId"));
            return store.object("helpLine");
        });
        server.on("POST", "/OrderTracking/MerchantProductHistory", request -> {
            JsonObject body = request.jsonObject();
            JsonArray reply = new JsonArray();
            for (JsonObject order : Views.orders(store, DealUploadRoutes.number(str(body, "MerchantId")))) {
                if (!DealsfeedRoutes.inRange(order, str(body, "FromDate"), str(body, "ToDate"))
                        || !DealsfeedRoutes.statusMatches(str(body, "IsDone"), num(order, "IsDone"))
                        || (num(body, "DealId") > 0 && num(body, "DealId") != num(order, "DealId"))
                        || (num(body, "CouponId") > 0 && num(body, "CouponId") != num(order, "CouponId"))) {
                    continue;
                }
                JsonObject view = Views.order(store, order);
                view.addProperty("CommissionPercent", "10");
                view.addProperty("FinalPrice", num(order, "CouponPrice") - num(view, "Commission"));
                reply.add(view);
            }
            return reply;
        });
        server.on("POST", "/Merchant/Home/MerchantOrderDetailsListMonthYearDescription/{index}/{count}", request -> {
            JsonObject body = request.jsonObject();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : Views.orders(store, num(body, "ProfileId"))) {
                // BelrirexViaDelivery: the tracking figure's statuses (comma list, "-1" = any)
                if (!DealsfeedRoutes.inRange(order, str(body, "FromDate"), str(body, "ToDate"))
                        || !DealsfeedRoutes.statusMatches(str(body, "BelrirexViaDelivery"), num(order, "IsDone"))) {
                    continue;
                }
                JsonObject view = Views.order(store, order);
                JsonObject row = BackendStore.pick(view, "CouponId", "DealTitle", "ImageLink");
                int price = num(order, "CouponPrice");
                float commission = num(order, "CommissionPerCoupon") * num(order, "CouponQtn");
                row.addProperty("TotalCouponPrice", price);
                row.addProperty("TotalBelrirexCommission", commission);
                row.addProperty("TotalTaka", price - commission);
                rows.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("TotalCount", rows.size());
            reply.add("CustomseDateWiseOrderDetails", BackendStore.array(
                    BackendStore.page(rows, request.intParam("index"), request.intParam("count"))));
            return reply;
        });
    }

    private static Object image(BackendStore store, BackendRequest request, String key, String name) {
        JsonObject seller = store.seller(DealUploadRoutes.number(request.partText("ProfileId")));
        if (request.fileParts().isEmpty()) {
            throw new BackendServer.Refusal(400, "No image");
        }
        String link = "https://static.shop.example/merchant/" + num(seller, "ProfileId") + "/" + name + "-"
                + System.currentTimeMillis() + ".png";
        seller.addProperty(key, link);
        if (key.equals("LogoImageLink")) {
            seller.addProperty("MerchantLogo", link);
        }
        return link;
    }

    /** The tracking page's figures from the seller's orders booked in [from, to]. */
    private static JsonObject track(BackendStore store, int merchantId, String from, String to) {
        store.seller(merchantId);
        int total = 0;
        int inCourier = 0;
        int notInCourier = 0;
        int delivered = 0;
        int paidQtn = 0;
        double paid = 0;
        int returned = 0;
        int refund = 0;
        int complain = 0;
        int other = 0;
        for (JsonObject order : Views.orders(store, merchantId)) {
            if (!DealsfeedRoutes.inRange(order, from, to)) {
                continue;
            }
            total++;
            String stage = Views.stage(store, order);
            if (stage.equals("ondelivery")) {
                inCourier++;
            } else if (stage.equals("processing")) {
                notInCourier++;
            } else if (stage.equals("delivered")) {
                delivered++;
                paidQtn += num(order, "CouponQtn");
                paid += num(order, "PaymentAmount");
            } else if (stage.equals("returned")) {
                returned++;
            } else if (num(order, "IsDone") == 17) {
                refund++;
            } else {
                other++;
            }
            if (str(order, "ComplainStatusId") != null && !str(order, "ComplainStatusId").isEmpty()) {
                complain++;
            }
        }
        JsonObject status = new JsonObject();
        String[] keys = {"TotalOrderListViaBelrirexDelivery", "ProductInCourierStatus", "ProductNotInCourierStatus",
                "PaymentSuccessStatus", "PaymentInProcessStatus", "PaymentReadyStatus", "PaymentInCourierStatus",
                "MerchantProductInBelrirexToRefundStatus", "MerchantProductReturnToMerchantStatus",
                "ReturnProductNotAcceptByMerchantStatus", "OthersStatus"};
        String[] ids = {"-1", "111", "15,16,19", "100", "-1", "-1", "111", "17", "41", "-1", "-1"};
        for (int i = 0; i < keys.length; i++) {
            status.addProperty(keys[i], ids[i]);
        }
        JsonObject accepted = new JsonObject();
        accepted.addProperty("TotalProductAcceptByBelrirex", total);
        JsonObject delivery = new JsonObject();
        delivery.addProperty("TotalCourierCount", inCourier + notInCourier);
        delivery.addProperty("ProductInCourier", inCourier);
        delivery.addProperty("ProductNotInCourier", notInCourier);
        JsonObject payment = new JsonObject();
        payment.addProperty("TotalDeliveryCount", delivered);
        payment.addProperty("PaymentSuccessCouponQtn", paidQtn);
        payment.addProperty("PaymentSuccessToMerchantCouponPrice", paid);
        for (String key : new String[]{"PaymentReady", "PaymentInProcess", "PaymentInCourier"}) {
            payment.addProperty(key + "CouponQtn", 0);
            payment.addProperty(key + "ToMerchantCouponPrice", 0.0);
        }
        JsonObject returns = new JsonObject();
        returns.addProperty("TotalReturnCount", returned + refund);
        returns.addProperty("MerchantProductReturnToMerchant", returned);
        returns.addProperty("MerchantProductInBelrirexToRefund", refund);
        returns.addProperty("ReturnProductNotAcceptByMerchant", 0);
        JsonObject text = new JsonObject();
        text.addProperty("IsRequestable", num(store.seller(merchantId), "PayableAmount") > 0);
        text.addProperty("RequestText", "পেমেন্টের অনুরোধ করুন");
        JsonObject complaints = new JsonObject();
        complaints.addProperty("TotalProductInComplain", complain);
        JsonObject others = new JsonObject();
        others.addProperty("TotalOtherStatusCount", other);
        JsonObject reply = new JsonObject();
        reply.add("MerchantOrderInformationStatus", status);
        reply.add("ProductInformationToMerchant", accepted);
        reply.add("ProductDeliveryProcess", delivery);
        reply.add("ProductPaymentProcess", payment);
        reply.add("ProductReturnProcess", returns);
        reply.add("MerchantOrderResponseText", text);
        reply.add("MerchantProductInComplainResponseModel", complaints);
        reply.add("MerchantTotalProductOthersStatusResponse", others);
        return reply;
    }
}
