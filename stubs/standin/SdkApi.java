// Stand-in server endpoints for the React Native app's SDK pieces: the OneTrust-style consent
// back end that OTCMPDSARWorker submits global opt-outs (DSAR requests) to, and the Brasavo
// tracking and engagement servers (BrasavoTracking, NetworkHelper). Paths under the
// "lorrevo.server" setting (CmpSettings.buildUrl and BrasavoTracking's default servers).
//
// Consent:
//   POST /cfw/cmp/v1/dsar {"globalOptOut":{"identifier","purposes":[...]}}
//        -> 200 {message, profileId (one per identifier), globalOptOut{identifier, purposes,
//        receivedAt}}; no identifier or no purposes -> 400 {message}
//   GET  /cfw/cmp/v1/dsar?identifier=              the opt-outs received for that identifier
// Brasavo tracking (answers carry X-BRASAVO-AID, the device's Brasavo id, one per bundle and
// android id / advertising id):
//   GET  /conversiontrack-server/getclientparams?heartbeat=1&bundle=&appid=&...   heartbeat
//   GET|POST /conversiontrack-server/ctrequest?appid=&evname=&etime=&ref=&...      one event (a
//        POST carries the event's extra data as JSON); no appid -> 400
//   GET  /conversiontrack-server/events?appid=     the events received for that app, oldest first
// Brasavo engagement:
//   GET  /engagement/campaign?camp=&ev=            report/clear/request of a campaign; no
//        campaigns are running, so a request is answered BRASAVO-STATUS 6404 with no fragment
//   GET  /engagement/register?regid=|error=        a push registration (or its failure)
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Map;
import java.util.UUID;

import static standin.StandInServer.Reply;
import static standin.StandInServer.Request;

public class SdkApi {

    static void register(StandInServer server) {
        JsonArray optOuts = new JsonArray();
        JsonArray trackingEvents = new JsonArray();
        JsonArray engagement = new JsonArray();

        server.route("POST", "/cfw/cmp/v1/dsar", r -> {
            JsonObject req = r.json().has("globalOptOut") && r.json().get("globalOptOut").isJsonObject()
                    ? r.json().getAsJsonObject("globalOptOut") : new JsonObject();
            String identifier = req.has("identifier") && !req.get("identifier").isJsonNull()
                    ? req.get("identifier").getAsString().trim() : "";
            JsonArray purposes = req.has("purposes") && req.get("purposes").isJsonArray()
                    ? req.getAsJsonArray("purposes") : new JsonArray();
            if (identifier.isEmpty()) return message(400, "An identifier is required for an opt-out request");
            if (purposes.isEmpty()) return message(400, "At least one purpose is required for an opt-out request");
            JsonObject rec = new JsonObject();
            rec.addProperty("identifier", identifier);
            rec.add("purposes", purposes);
            rec.addProperty("receivedAt", Instant.now().toString());
            optOuts.add(rec);
            JsonObject o = new JsonObject();
            o.addProperty("message", "Your opt-out of " + purposes.size() + " purpose"
                    + (purposes.size() == 1 ? "" : "s") + " has been recorded");
            o.addProperty("profileId", profileId(identifier));
            o.add("globalOptOut", rec);
            return Reply.ok(o);
        });
        server.route("GET", "/cfw/cmp/v1/dsar", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : optOuts) {
                if (r.param("identifier").equals(e.getAsJsonObject().get("identifier").getAsString())) list.add(e);
            }
            JsonObject o = new JsonObject();
            o.add("optOuts", list);
            return Reply.ok(o);
        });

        server.route("GET", "/conversiontrack-server/getclientparams", r ->
                Reply.ok(new JsonObject()).header("X-BRASAVO-AID", deviceId(r)));
        StandInServer.Handler event = r -> {
            if (r.query.getOrDefault("appid", "").isEmpty()) return message(400, "appid is required");
            JsonObject rec = new JsonObject();
            for (Map.Entry<String, String> q : r.query.entrySet()) rec.addProperty(q.getKey(), q.getValue());
            if (r.method.equals("POST")) rec.add("data", JsonParser.parseString(r.body));
            trackingEvents.add(rec);
            return Reply.ok(new JsonObject()).header("X-BRASAVO-AID", deviceId(r));
        };
        server.route("GET", "/conversiontrack-server/ctrequest", event);
        server.route("POST", "/conversiontrack-server/ctrequest", event);
        server.route("GET", "/conversiontrack-server/events", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : trackingEvents) {
                JsonObject ev = e.getAsJsonObject();
                if (r.param("appid").equals(ev.get("appid").getAsString())) list.add(ev);
            }
            JsonObject o = new JsonObject();
            o.add("events", list);
            return Reply.ok(o);
        });

        server.route("GET", "/engagement/campaign", r -> {
            JsonObject rec = new JsonObject();
            for (Map.Entry<String, String> q : r.query.entrySet()) rec.addProperty(q.getKey(), q.getValue());
            engagement.add(rec);
            return Reply.ok(new JsonObject()).header("BRASAVO-STATUS", r.param("ev").equals("request") ? "6404" : "6200");
        });
        server.route("GET", "/engagement/register", r -> {
            JsonObject rec = new JsonObject();
            for (Map.Entry<String, String> q : r.query.entrySet()) rec.addProperty(q.getKey(), q.getValue());
            engagement.add(rec);
            return Reply.ok(new JsonObject()).header("BRASAVO-STATUS", r.param("regid").isEmpty() ? "6400" : "6200");
        });
    }

    static String profileId(String identifier) {
        return UUID.nameUUIDFromBytes(("profile:" + identifier.toLowerCase()).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The device's Brasavo id: the one it already has, else one made from its bundle and ids. */
    static String deviceId(Request r) {
        if (!r.param("aid").isEmpty()) return r.param("aid");
        String device = r.param("bundle") + "|" + r.param("androidid") + "|" + r.param("androidaid") + "|" + r.param("imei");
        return "BRS" + UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 16);
    }

    static Reply message(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return Reply.json(status, o);
    }
}
