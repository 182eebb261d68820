// Stand-in for the marketplace backend: app session start/end logs (apiclient
// MainApplicationInterface).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.belrirex.app.ajkerdealseller.backend.BackendStore.num;
import static com.belrirex.app.ajkerdealseller.backend.BackendStore.str;

/**
 * Flag 1 starts a session: the server keeps it under a new session id and answers [{SessionId}].
 * Flag 2 ends the session named by SessionId (an id it never gave is refused with 404).
 */
class MainApplicationRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server, BackendStore store) {
        server.on("POST", "/Merchant/MerchantActivity", request -> {
            JsonObject body = request.jsonObject();
            int flag = num(body, "Flag");
            JsonObject session;
            if (flag == 1) {
                session = new JsonObject();
                session.addProperty("Id", store.nextId("sessions", "Id"));
                session.addProperty("SessionId", "S" + System.currentTimeMillis() + "-" + num(session, "Id"));
                session.addProperty("DeviceSessionId", str(body, "SessionId"));
                session.addProperty("MerchantId", str(body, "MerchantId"));
                session.addProperty("ActivityType", str(body, "ActivityType"));
                session.addProperty("StartedOn", BackendStore.now());
                store.insert("sessions", session);
            } else if (flag == 2) {
                session = null;
                for (JsonObject row : store.rows("sessions")) {
                    if (String.valueOf(str(body, "SessionId")).equals(str(row, "SessionId"))) {
                        session = row;
                    }
                }
                if (session == null) {
                    throw new BackendServer.Refusal(404, "Unknown session " + str(body, "SessionId"));
                }
                session.addProperty("EndedOn", BackendStore.now());
            } else {
                throw new BackendServer.Refusal(400, "Flag must be 1 or 2");
            }
            JsonArray reply = new JsonArray();
            reply.add(BackendStore.pick(session, "SessionId"));
            return reply;
        });
    }
}
