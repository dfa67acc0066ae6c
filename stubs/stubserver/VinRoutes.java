package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.PartRoutes.all;
import static stubserver.PartRoutes.catalogue;
import static stubserver.PartRoutes.find;
import static stubserver.PartRoutes.images;
import static stubserver.StubServer.compressed;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

/**
 * The stub server's answers for the VIN queries, computed from stub-data.json and the request.
 *
 * Vehicles schema (stub-data.json "vehicles"):
 *   facMaps  {manufacturer PinYin: [{seq, vin_id, filter_code, remark}]}   vin_id = a KeyId of the cars' keys,
 *            filter_code = the catalogue filter its key code selects (10001 brand, 10002 series)
 *   cars     [{vin, fac, facId, keys: [{KeyId, KeyGroup, KeyName, KeyCode, KeyValue}], info: [{KeyName, KeyValue}]}]
 *            fac = a manufacturers PinYin; keys, with the codes of its catalogue: 1 brand, 24 series, 4 model,
 *            10 model year, 5 vehicle group (only when the VIN matches one exactly); info = more base information
 * Main and sub groups and function names come from the manufacturer's catalogue (see PartRoutes).
 */
final class VinRoutes {

    static void register(StubServer stub) {
        // The manufacturer of a known VIN.
        stub.route("/api/v1/getfacbyvin", req -> {
            JsonObject car = car(stub, req.q("vinCode"));
            if (car == null) {
                return fail("0", "未查询到该车架号");
            }
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("FacId", str(car, "facId"));
            content.put("PinYin", str(car, "fac"));
            return ok(content);
        });
        // The car's key list, for its manufacturer and that manufacturer's auth code.
        stub.route("/api/v1/getvinlistbyapp", req -> {
            JsonObject car = car(stub, req.q("vinCode"));
            if (car == null || !str(car, "fac").equals(req.q("manufacturerId"))) {
                return fail("0", "未查询到该车型");
            }
            if (!str(find(stub.data, "manufacturers", "PinYin", req.q("manufacturerId")), "AuthCode").equals(req.q("authCode"))) {
                return fail("0", "无该车厂权限");
            }
            return ok(car.get("keys"));
        });
        stub.route("/api/v1/getfacmaplist", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject entry : all(stub.data.getAsJsonObject("vehicles").getAsJsonObject("facMaps"), req.q("facNum"))) {
                JsonObject row = StubServer.GSON.fromJson(entry, JsonObject.class);
                row.addProperty("fac_number", req.q("facNum"));
                rows.add(row);
            }
            return compressed(rows);
        });
        // Base information: the car's keys, then its other lines.
        stub.route("/api/v1/GetAPCBaseInfoForVinList", req -> {
            JsonObject car = car(stub, req.p("vincode"));
            List<Map<String, Object>> rows = new ArrayList<>();
            if (car != null) {
                for (JsonObject line : all(car, "keys")) {
                    rows.add(line(str(line, "KeyName"), str(line, "KeyValue")));
                }
                for (JsonObject line : all(car, "info")) {
                    rows.add(line(str(line, "KeyName"), str(line, "KeyValue")));
                }
            }
            return compressed(rows);
        });
        // Main groups (filtercode 10101) or the sub groups of main_number (10102) that have images of the
        // series that ModelCondition gives.
        stub.route("/api/v1/getapcmainsubgrouplistbycompress", req -> {
            JsonObject cat = catalogue(stub, req);
            String series = condition(req.p("ModelCondition"), "10002");
            List<Map<String, Object>> rows = new ArrayList<>();
            if (req.p("filtercode").equals("10101")) {
                for (JsonObject main : all(cat, "mains")) {
                    if (!images(cat, str(main, "main"), "", series).isEmpty()) {
                        rows.add(group(str(main, "main"), str(main, "name")));
                    }
                }
            } else if (req.p("filtercode").equals("10102")) {
                for (JsonObject sub : all(find(cat, "mains", "main", req.p("main_number")), "subs")) {
                    if (!images(cat, req.p("main_number"), str(sub, "sub"), series).isEmpty()) {
                        rows.add(group(str(sub, "sub"), str(sub, "name")));
                    }
                }
            }
            return compressed(rows);
        });
        // Function names as typed: the part groups whose name holds the input or whose pinyin starts with it.
        stub.route("/api/v1/GetXCRPartGroupList", req -> {
            String input = req.p("input").trim().toLowerCase();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject partgroup : all(catalogue(stub, req), "partgroups")) {
                if (str(partgroup, "name").contains(input) || str(partgroup, "pinyin").startsWith(input)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("partgroup_id", str(partgroup, "id"));
                    row.put("partgroup_name", str(partgroup, "name"));
                    row.put("partgroup_pinyin", str(partgroup, "pinyin"));
                    rows.add(row);
                }
            }
            return compressed(rows);
        });
    }

    /** The car of the VIN; null when there is none. */
    private static JsonObject car(StubServer stub, String vin) {
        for (JsonElement car : stub.data.getAsJsonObject("vehicles").getAsJsonArray("cars")) {
            if (str(car.getAsJsonObject(), "vin").equals(vin)) {
                return car.getAsJsonObject();
            }
        }
        return null;
    }

    /** The vehicle group (key 5) of the VIN's car; "" when it has none. */
    static String grpid(StubServer stub, String vin) {
        JsonObject car = car(stub, vin);
        return car == null ? "" : str(find(car, "keys", "KeyId", "5"), "KeyCode");
    }

    /** The key code ModelCondition gives a filter code: the app joins filter_code + key code of each facMaps entry with "@". */
    private static String condition(String modelCondition, String filterCode) {
        for (String entry : modelCondition.split("@")) {
            if (entry.startsWith(filterCode)) {
                return entry.substring(filterCode.length());
            }
        }
        return "";
    }

    private static Map<String, Object> group(String code, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("CusCode", code);
        row.put("CusName", name);
        return row;
    }

    private static Map<String, Object> line(String name, String value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("KeyName", name);
        row.put("KeyValue", value);
        return row;
    }
}
