// Stand-in for the marketplace backend: how the stand-in server shows its stored rows in the
// shapes the app's models read.
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/**
 * Orders are kept flat (customer, booking, status, courier, history); a view adds the deal's
 * title and images and the status's text, colour and next actions, so one object carries the
 * keys of every order model (DealsfeedPayloadModel, BookingInfoModel, MerchantProductPackageModel,
 * ...); Gson skips the keys a model has no field for.
 */
final class Views {

    private Views() {
    }

    static JsonObject status(BackendStore store, int status) {
        JsonObject row = store.find("orderStatuses", "Status", status);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("Status", status);
            row.addProperty("MerchantStatusBng", "স্ট্যাটাস " + status);
            row.addProperty("StatusColor", "#757575");
            row.addProperty("Stage", "other");
            row.add("Buttons", new JsonArray());
        }
        return row;
    }

    static String stage(BackendStore store, JsonObject order) {
        return str(status(store, num(order, "IsDone")), "Stage");
    }

    /** The seller's orders, newest booking first. */
    static List<JsonObject> orders(BackendStore store, int profileId) {
        List<JsonObject> orders = store.rowsWhere("orders", "ProfileId", profileId);
        orders.sort(Comparator.comparing((JsonObject o) -> str(o, "BookingDate")).reversed());
        return orders;
    }

    /** An order with its deal's and status's fields added. */
    static JsonObject order(BackendStore store, JsonObject order) {
        JsonObject view = order.deepCopy();
        view.remove("History");
        JsonObject deal = store.find("deals", "DealId", num(order, "DealId"));
        if (deal != null) {
            view.addProperty("DealTitle", str(deal, "DealTitle"));
            view.addProperty("AccountsTitle", str(deal, "AccountsTitle"));
            view.addProperty("FolderName", str(deal, "FolderName"));
            view.addProperty("ImageLink", str(deal, "ImageLink"));
            view.addProperty("ProductImageLink", str(deal, "ImageLink"));
            view.addProperty("DealPrice", num(deal, "DealPrice"));
        }
        JsonObject seller = store.find("sellers", "ProfileId", num(order, "ProfileId"));
        if (seller != null) {
            view.addProperty("CompanyName", str(seller, "CompanyName"));
            view.addProperty("MerchantMobile", str(seller, "Mobile"));
            view.addProperty("ContactAddress", str(seller, "PickupAddress"));
        }
        JsonObject status = status(store, num(order, "IsDone"));
        view.addProperty("MerchantStatusBng", str(status, "MerchantStatusBng"));
        view.addProperty("StatusColor", str(status, "StatusColor"));
        view.addProperty("PostedOn", str(order, "BookingDate"));
        view.addProperty("PostedOnFormatTime", str(order, "BookingDate"));
        view.addProperty("RecentDateTime", str(order, "CommentedOn"));
        view.addProperty("RecentTime", str(order, "CommentedOn"));
        view.addProperty("CouponBarCode", String.valueOf(num(order, "CouponId")));
        view.addProperty("CouponIdBarCode", String.valueOf(num(order, "CouponId")));
        view.addProperty("CashToCollect", num(order, "CouponPrice") + num(order, "DeliveryCharge"));
        view.addProperty("Commission", num(order, "CommissionPerCoupon"));
        view.addProperty("OrderStatus", String.valueOf(num(order, "IsDone")));
        view.addProperty("IsActive", 1);
        // The dealsfeed's actions: the status's buttons other than acknowledge and print
        JsonArray actionStatus = new JsonArray();
        JsonArray actionText = new JsonArray();
        for (JsonElement button : status.getAsJsonArray("Buttons")) {
            int next = num(button.getAsJsonObject(), "Status");
            if (next > 0) {
                actionStatus.add(next);
                actionText.add(str(button.getAsJsonObject(), "ButtonName"));
            }
        }
        view.add("ActionStatus", actionStatus);
        view.add("ActionStatusText", actionText);
        view.add("DropDownStatus", actionStatus.deepCopy());
        view.add("DropDownStatusText", actionText.deepCopy());
        view.addProperty("ActionFlag", actionStatus.size() > 0 ? 1 : 0);
        return view;
    }

    /** An order as OrderManagementResponseModel reads it (nested customer/order/price/courier). */
    static JsonObject managedOrder(BackendStore store, JsonObject order) {
        JsonObject flat = order(store, order);
        JsonObject view = new JsonObject();
        view.addProperty("CouponId", num(order, "CouponId"));
        view.addProperty("BusinessModel", num(order, "BusinessModel"));
        view.addProperty("IsConfirmedByMerchant", num(order, "IsConfirmedByMerchant"));
        view.add("CustomerInfo", BackendStore.pick(flat, "CustomerId", "CName", "CEmail", "CMobile", "CustomerAlternateMobile", "CAddress"));
        JsonObject info = BackendStore.pick(flat, "DealId", "DealTitle", "CouponQtn", "Sizes", "CardType", "BookingDate",
                "CrmConfirmationDate", "PODNumber", "OrderNote", "IsEventOrder", "IsGroupBuyOrder");
        info.addProperty("CrmConfirmationDateToShow", showDate(str(order, "CrmConfirmationDate")));
        info.addProperty("ProductDeliveryDate", str(order, "DeliveryDate"));
        info.addProperty("DeliveryCharge", String.valueOf(num(order, "DeliveryCharge")));
        view.add("OrderInfo", info);
        view.add("PriceInfo", BackendStore.pick(flat, "CommissionPerCoupon", "PaymentAmount", "CouponPrice"));
        view.add("CourierInfo", BackendStore.pick(flat, "CourierId", "CourierNumber", "CourierName"));
        JsonObject paid = new JsonObject();
        paid.addProperty("PaidUnpaidText", "COD".equals(str(order, "PaymentType")) ? "আনপেইড" : "পেইড");
        // A paid order carries the stamp the invoice prints; an unpaid (COD) one none
        paid.addProperty("PaidImageLink", "COD".equals(str(order, "PaymentType")) ? "" : "https://images.example/img/paid.png");
        view.add("PaymentInfoForCourierDelivery", paid);
        JsonArray buttons = new JsonArray();
        JsonObject status = status(store, num(order, "IsDone"));
        for (JsonElement b : status.getAsJsonArray("Buttons")) {
            int next = num(b.getAsJsonObject(), "Status");
            if (next == 0 && BackendStore.bool(order, "IsAcknowledge")) {
                continue; // acknowledged once
            }
            JsonObject button = new JsonObject();
            button.addProperty("Status", next);
            button.addProperty("ButtonName", str(b.getAsJsonObject(), "ButtonName"));
            button.addProperty("ButtonLogo", "");
            button.addProperty("Notes", "");
            button.addProperty("DeliveryConditionMessage", "");
            button.addProperty("MethodType", next == -1 ? "GET" : "POST");
            button.addProperty("ActionUrl", "");
            button.addProperty("IsAlreadyPrint", next == -1 ? num(order, "IsAlreadyPrint") : 0);
            buttons.add(button);
        }
        view.add("ButtonList", buttons);
        view.addProperty("ImageLink", str(flat, "ImageLink"));
        view.addProperty("StatusColor", str(flat, "StatusColor"));
        view.addProperty("DeliveryConditionMessage", "");
        view.addProperty("ButtonLogo", "");
        view.addProperty("Notes", str(order, "Comments"));
        view.addProperty("DeliveryAddress", str(order, "CAddress"));
        view.addProperty("CustomerDeliveryMobile", str(order, "CMobile"));
        view.addProperty("MerchantStatusBng", str(flat, "MerchantStatusBng"));
        view.addProperty("CourierBarQRLink", courierLink(order));
        view.addProperty("RemainingDate", 3);
        return view;
    }

    /** The package label's address that MerchantPrintCourierPackage is told of when it is printed. */
    static String courierLink(JsonObject order) {
        return "https://bridge.shop.example/courier/" + num(order, "CouponId");
    }

    /**
     * The order's barcode: its coupon id in Code 128 (ZXing), drawn black on white and written as
     * a PNG, in Base64. The package label and the courier receipt print it.
     */
    static String barcodePng(JsonObject order) throws IOException {
        String couponId = String.valueOf(num(order, "CouponId"));
        BitMatrix bars = new Code128Writer().encode(couponId, BarcodeFormat.CODE_128, 300, 80);
        BufferedImage image = new BufferedImage(bars.getWidth(), bars.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                image.setRGB(x, y, bars.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** "2026-12-16T09:30:00Z" as "16/12/2026 09:30 AM". */
    static String showDate(String iso) {
        if (iso == null || iso.length() < 16) {
            return "";
        }
        int hour = Integer.parseInt(iso.substring(11, 13));
        String half = hour < 12 ? "AM" : "PM";
        int h12 = hour % 12 == 0 ? 12 : hour % 12;
        return iso.substring(8, 10) + "/" + iso.substring(5, 7) + "/" + iso.substring(0, 4) + " "
                + String.format(java.util.Locale.US, "%02d", h12) + ":" + iso.substring(14, 16) + " " + half;
    }

    /** A deal as DealManagementModelNew and the other deal models read it. */
    static JsonObject deal(BackendStore store, JsonObject deal) {
        JsonObject view = deal.deepCopy();
        String state = str(deal, "Status");
        boolean live = "live".equals(state);
        view.addProperty("IsActive", live);
        view.addProperty("IsDealLive", live && !BackendStore.bool(deal, "IsSoldOut"));
        view.addProperty("IsEditable", !"rejected".equals(state));
        view.addProperty("CurrentStatus", currentStatus(deal));
        view.addProperty("DealQtn", num(deal, "QtnAfterBooking"));
        view.addProperty("ShortDescription", str(deal, "BulletDescription"));
        view.addProperty("SignupStartingDate", str(deal, "InsertedOn"));
        view.addProperty("SignupClosingDate", "");
        view.addProperty("QuantityRestrict", "No");
        view.addProperty("QtnLimitPerUser", 0);
        view.addProperty("IsShowStartingDate", "No");
        for (String level : new String[]{"Category", "SubCategory", "SubSubCategory"}) {
            view.addProperty(level + "Bng", categoryName(store, deal, level));
        }
        return view;
    }

    static String currentStatus(JsonObject deal) {
        if (BackendStore.bool(deal, "IsSoldOut")) {
            return "স্টক শেষ";
        }
        switch (String.valueOf(str(deal, "Status"))) {
            case "live":
                return "লাইভ";
            case "waiting":
                return "অপেক্ষমাণ";
            case "rejected":
                return "বাতিল";
            default:
                return "";
        }
    }

    private static String categoryName(BackendStore store, JsonObject deal, String level) {
        for (JsonObject category : store.rows("categories")) {
            if (num(category, "CategoryId") != num(deal, "CategoryId")) {
                continue;
            }
            if (level.equals("Category")) {
                return str(category, "Category");
            }
            for (JsonElement s : category.getAsJsonArray("SubCategories")) {
                JsonObject sub = s.getAsJsonObject();
                if (num(sub, "SubcategoryID") != num(deal, "SubCategoryId")) {
                    continue;
                }
                if (level.equals("SubCategory")) {
                    return str(sub, "Subcategory");
                }
                for (JsonElement ss : sub.getAsJsonArray("SubSubCategory")) {
                    if (num(ss.getAsJsonObject(), "SubSubcategoryID") == num(deal, "SubSubCategoryID")) {
                        return str(ss.getAsJsonObject(), "SubSubcategory");
                    }
                }
            }
        }
        return "";
    }

    /** The seller's deals that are not deleted. */
    static List<JsonObject> deals(BackendStore store, int profileId) {
        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject deal : store.rowsWhere("deals", "ProfileID", profileId)) {
            if (!BackendStore.bool(deal, "IsDeleted")) {
                deals.add(deal);
            }
        }
        return deals;
    }

    /** Appends a line to the order's tracking history. */
    static void track(JsonObject order, String text) {
        JsonObject entry = new JsonObject();
        entry.addProperty("ConfirmationDate", BackendStore.now());
        entry.addProperty("TrackStatusBng", text);
        if (!order.has("History")) {
            order.add("History", new JsonArray());
        }
        order.getAsJsonArray("History").add(entry);
    }
}
