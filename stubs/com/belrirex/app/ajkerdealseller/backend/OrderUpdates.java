// Stand-in for the marketplace backend: the one way an order's status changes, shared by the
// order update endpoints of DealsfeedInterface, LoadBookingInfoInterface and
// OrderManagementInterface.
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonObject;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/**
 * Sets an order's status with its comment, delivery date, courier and POD number, marks it
 * confirmed by the seller when asked, and adds the step to its tracking history. An unknown
 * coupon is refused with 404, a seller changing another seller's order with 403, a status below
 * 1 with 400.
 */
final class OrderUpdates {

    private OrderUpdates() {
    }

    static JsonObject order(BackendStore store, int couponId, int merchantId) {
        JsonObject order = store.require("orders", "CouponId", couponId);
        if (merchantId > 0 && merchantId != num(order, "ProfileId")) {
            throw new BackendServer.Refusal(403, "Order " + couponId + " is not this seller's");
        }
        return order;
    }

    static void update(BackendStore store, JsonObject order, int status, String comments, int confirmed,
                       String deliveryDate, int courierId, String courierName, String courierNumber, String pod) {
        if (status < 1) {
            throw new BackendServer.Refusal(400, "Unknown status " + status);
        }
        order.addProperty("IsDone", status);
        order.addProperty("CommentedOn", BackendStore.now());
        if (comments != null && !comments.isEmpty()) {
            order.addProperty("Comments", comments);
        }
        if (confirmed == 1) {
            order.addProperty("IsConfirmedByMerchant", 1);
        }
        if (deliveryDate != null && !deliveryDate.trim().isEmpty()) {
            order.addProperty("DeliveryDate", deliveryDate.trim());
        }
        if (courierId > 0) {
            JsonObject courier = store.find("couriers", "CourierId", courierId);
            order.addProperty("CourierId", courierId);
            order.addProperty("CourierName", courierName != null && !courierName.isEmpty() ? courierName
                    : courier == null ? "" : str(courier, "CourierName"));
            order.addProperty("CourierNumber", courierNumber != null && !courierNumber.isEmpty() ? courierNumber
                    : courier == null ? "" : str(courier, "ContactNo"));
        }
        if (pod != null && !pod.trim().isEmpty() && !pod.trim().equals("-1")) {
            order.addProperty("PODNumber", pod.trim());
        }
        Views.track(order, str(Views.status(store, status), "MerchantStatusBng"));
    }

    /** The body of OrderUpdateRequestBody / RequestForOderUpdateBody. */
    static void updateFromOrderAction(BackendStore store, JsonObject body) {
        JsonObject order = order(store, num(body, "CouponId"), num(body, "MerchantId"));
        update(store, order, num(body, "Status"), str(body, "Comments"), num(body, "IsConfirmedByMerchant"),
                str(body, "DeliveryDateGiven"), num(body, "CourierId"), str(body, "CourierName"), str(body, "ContactNo"),
                str(body, "POD"));
        if (str(body, "Size") != null && !str(body, "Size").isEmpty() && !"-1".equals(str(body, "Size"))) {
            order.addProperty("Sizes", str(body, "Size"));
        }
    }
}
