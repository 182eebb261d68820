// Stand-in for the marketplace backend: sign-in and sign-up (apiclient AuthenticationInterface,
// AccessInterface); sign-out is LogoutRoutes.
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/** Sign-in checks the e-mail (or mobile number) and password; a wrong pair is refused with 401. */
class AccessRoutes implements BackendServer.Routes {

    static final String[] LOGIN_KEYS = {"ProfileId", "IsActive", "BusinessID", "DistrictId", "LocationId", "LoginEmail",
            "CompanyName", "IsAdmin", "DailyDealLimit", "MaximumDealLimit", "ContactPerson", "MerchantLogo", "IsVerified"};

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("POST", "/MerchantAccess/Login", request -> {
            JsonObject body = request.jsonObject();
            String email = str(body, "Email");
            String password = str(body, "Password");
            JsonObject seller = byLogin(store, email);
            if (seller == null || password == null || !password.equals(str(seller, "Password"))) {
                throw new BackendServer.Refusal(401, "Wrong e-mail or password");
            }
            seller.addProperty("FireBaseToken", str(body, "FireBaseToken"));
            seller.addProperty("DeviceId", str(body, "DeviceId"));
            return loginReply(seller);
        });

        server.on("POST", "/MerchantAccess/AddMerchant", request -> {
            JsonObject body = request.jsonObject();
            String email = str(body, "LoginEmail");
            String password = str(body, "LoginPassword");
            if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
                throw new BackendServer.Refusal(400, "E-mail and password are required");
            }
            if (byLogin(store, email) != null || byLogin(store, str(body, "Mobile")) != null) {
                throw new BackendServer.Refusal(409, "This e-mail or mobile number already has an account");
            }
            JsonObject seller = newSeller(store, email, str(body, "CompanyName"));
            seller.addProperty("Password", password);
            seller.addProperty("ContactPerson", str(body, "ContactPerson"));
            seller.addProperty("Mobile", str(body, "Mobile"));
            seller.addProperty("ContactAddress", str(body, "ContactAddress"));
            seller.addProperty("CompanyURL", str(body, "CompanyURL"));
            JsonArray reply = new JsonArray();
            reply.add(BackendStore.pick(seller, "LoginEmail", "CompanyName", "Mobile", "ContactAddress"));
            return reply;
        });

        server.on("POST", "/MerchantAccess/SignUpLoginByFbGoogle", request -> {
            JsonObject body = request.jsonObject();
            String email = str(body, "LoginEmail");
            if (email == null || email.trim().isEmpty()) {
                throw new BackendServer.Refusal(400, "E-mail is required");
            }
            JsonObject seller = byLogin(store, email);
            if (seller == null) {
                seller = newSeller(store, email, str(body, "CompanyName"));
                seller.addProperty("ContactPerson", str(body, "CompanyName"));
                seller.addProperty("Mobile", str(body, "Mobile"));
            }
            seller.addProperty("FireBaseToken", str(body, "FireBaseToken"));
            seller.addProperty("DeviceId", str(body, "DeviceId"));
            JsonObject reply = loginReply(seller);
            reply.remove("MerchantLogo");
            reply.addProperty("ProfileImageUrl", str(seller, "LogoImageLink"));
            reply.addProperty("DeviceId", str(seller, "DeviceId"));
            reply.addProperty("FirebaseId", str(seller, "FireBaseToken"));
            return reply;
        });
    }

    /** The sign-in reply for a seller (the keys LoginPayloadModel reads). */
    static JsonObject loginReply(JsonObject seller) {
        return BackendStore.pick(seller, LOGIN_KEYS);
    }

    static JsonObject byLogin(BackendStore store, String login) {
        if (login == null || login.trim().isEmpty()) {
            return null;
        }
        for (JsonObject seller : store.rows("sellers")) {
            if (login.trim().equalsIgnoreCase(str(seller, "LoginEmail")) || login.trim().equals(str(seller, "Mobile"))) {
                return seller;
            }
        }
        return null;
    }

    private static JsonObject newSeller(BackendStore store, String email, String companyName) {
        JsonObject seller = new JsonObject();
        seller.addProperty("ProfileId", store.nextId("sellers", "ProfileId"));
        seller.addProperty("LoginEmail", email.trim());
        seller.addProperty("CompanyName", companyName);
        seller.addProperty("IsActive", true);
        seller.addProperty("IsAdmin", false);
        seller.addProperty("IsVerified", 0);
        seller.addProperty("BusinessID", 0);
        seller.addProperty("DistrictId", 0);
        seller.addProperty("LocationId", 0);
        seller.addProperty("DailyDealLimit", 5);
        seller.addProperty("MaximumDealLimit", 50);
        seller.addProperty("AccountOpen", 1);
        seller.addProperty("PayableAmount", 0);
        seller.addProperty("IsPayableAmount", false);
        seller.addProperty("InsertedOn", BackendStore.now());
        seller.add("Rating", new JsonObject());
        return store.insert("sellers", seller);
    }
}
