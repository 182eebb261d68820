// Stand-in for the marketplace backend: payable amount and payment requests (apiclient
// PaymentInterface, SureCashTokenRetrievalInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/**
 * A transfer request takes its amount off the payable amount and is listed afterwards; more than
 * is payable, or nothing, is refused with 400.
 */
class PaymentRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("GET", "/Payment/GetPayableAmount/{merchantId}", request -> {
            JsonObject seller = store.seller(request.intParam("merchantId"));
            JsonObject data = new JsonObject();
            data.addProperty("PayableAmount", num(seller, "PayableAmount"));
            data.addProperty("IsPayableAmount", BackendStore.bool(seller, "IsPayableAmount") && num(seller, "PayableAmount") > 0);
            return BackendStore.envelope(data);
        });
        server.on("GET", "/Payment/GetRequest/{merchantId}/{flag}", request -> {
            int merchantId = request.intParam("merchantId");
            JsonObject seller = store.seller(merchantId);
            JsonArray rows = new JsonArray();
            for (JsonObject payment : store.rowsWhere("paymentRequests", "MerchantId", merchantId)) {
                JsonObject row = new JsonObject();
                row.addProperty("Id", num(payment, "Id"));
                row.addProperty("MerchantId", merchantId);
                row.addProperty("CompanyName", str(seller, "CompanyName"));
                row.addProperty("DuesAmount", num(seller, "PayableAmount"));
                row.addProperty("IsRequest", true);
                row.addProperty("TransferAmount", num(payment, "RequestAmount"));
                row.addProperty("TransferTo", str(payment, "TransactionType"));
                rows.add(row);
            }
            return BackendStore.envelope(rows);
        });
        server.on("POST", "/thirdparty/RequestForTransferMoney", request -> {
            JsonObject body = request.jsonObject();
            JsonObject seller = store.seller(num(body, "MerchantId"));
            int amount = num(body, "RequestAmount");
            if (amount <= 0 || amount > num(seller, "PayableAmount")) {
                throw new BackendServer.Refusal(400, "Amount must be between 1 and " + num(seller, "PayableAmount"));
            }
            seller.addProperty("PayableAmount", num(seller, "PayableAmount") - amount);
            JsonObject payment = body.deepCopy();
            payment.addProperty("Id", store.nextId("paymentRequests", "Id"));
            payment.addProperty("InsertedOn", BackendStore.now());
            store.insert("paymentRequests", payment);
            return body;
        });
        server.on("POST", "/ThirdParty/SureCashToken", request -> {
            JsonObject data = new JsonObject();
            data.addProperty("Token", "surecash-" + System.currentTimeMillis());
            JsonObject reply = new JsonObject();
            reply.addProperty("ApiStatus", "200");
            reply.add("Data", data);
            return reply;
        });
    }
}
