package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.compressed;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

/**
 * The stub server's answers for the parts catalogue: manufacturers' authority, brand and series filters, part search, image groups, parts of an image, part details, computed from stub-data.json and the request.
 *
 * Catalogue schema (stub-data.json "catalogue", one object per manufacturer PinYin, e.g. "SL"):
 *   brands     [{code, name}]
 *   series     [{code, brand, name, year}]                     brand = brands.code
 *   groups     [{grpid, series, name}]                         vehicle model groups (group_cn); series = series.code
 *   mains      [{main, name, subs: [{sub, name}]}]             main and sub groups of the catalogue
 *   partgroups [{id, name, pinyin, func_type, grids: [cell]}]  part names by function (partgroup_id, type 3 searches); func_type
 *                                                              and the cells (1..50, 5 x 10 row by row) of the by-image car outline
 *   images     [{image_id, image_name, dispcode, description, main, sub, series: [series.code], component}]
 *                                                              component = the EPC component id of the image ("4M")
 *   parts      [{number, name, partgroup, description, qty, eng, pnc,
 *                fits: [groups.grpid], prices: {purchase, sale},
 *                images: [{image_id, pots, rects: [[x1, y1, x2, y2]]}],   rectangles in the image's pixels (640x480)
 *                attrs: [text], prices4s: [{facbrand, number, purchase, sale, memo}],
 *                replacements: [{facbrand, number, purchase, sale, memo}]}]
 * A part's brand and series come from the groups it fits; an empty number is a diagram row not supplied on its own.
 * eng = the part's 实物号 ("4M"); pnc "1" marks a hotspot's heading row and "0" the parts under it ("18").
 * The manufacturer is the query's manufacturerId, else para fac_number.
 */
final class PartRoutes {

    static void register(StubServer stub) {
        // Authority: the auth code must be a manufacturer's; ErrorMsg says why not.
        stub.userRoute("/api/v1/refreshepc", req -> {
            String errorMsg = "无该车厂权限";
            for (JsonElement fac : stub.list("manufacturers")) {
                if (str(fac.getAsJsonObject(), "AuthCode").equals(req.b("NormalAuthCode"))) {
                    errorMsg = "";
                }
            }
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("ErrorMsg", errorMsg);
            return ok(content);
        });
        // Filters: 10001 brands, 10002 series of brand_number.
        stub.route("/api/v1/getapccustomefilterlistbycompress", req -> {
            JsonObject cat = catalogue(stub, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            switch (req.p("filtercode")) {
                case "10001":
                    for (JsonObject brand : all(cat, "brands")) {
                        List<String> series = new ArrayList<>();
                        for (JsonObject s : all(cat, "series")) {
                            if (str(s, "brand").equals(str(brand, "code"))) {
                                series.add(str(s, "code"));
                            }
                        }
                        rows.add(filterRow(str(brand, "code"), str(brand, "name"), String.join(",", series)));
                    }
                    break;
                case "10002":
                    for (JsonObject s : all(cat, "series")) {
                        if (str(s, "brand").equals(req.p("brand_number"))) {
                            rows.add(filterRow(str(s, "code"), str(s, "name"), str(s, "code")));
                        }
                    }
                    break;
                default:
                    break;
            }
            return compressed(rows);
        });
        // Search: type 1 the name holds num, 2 the number holds num, 3 the part group id is num; one row per part and vehicle group
        // it fits (part and image group fields), filtered by brand, grp (a series) and series when given; a VIN search (vincode)
        // lists each image group once, flag 1 when the part fits its car. None found is Status 0.
        stub.route("/api/v1/getapccondvinlistbycompress", req -> {
            JsonObject cat = catalogue(stub, req);
            String key = req.p("num").trim();
            int count = req.p("count").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(req.p("count"));
            List<Map<String, Object>> rows = new ArrayList<>();
            Set<String> shownImages = new HashSet<>();
            for (JsonObject part : all(cat, "parts")) {
                boolean hit;
                switch (req.p("type")) {
                    case "1":
                        hit = str(part, "name").contains(key);
                        break;
                    case "3":
                        hit = str(part, "partgroup").equals(key);
                        break;
                    default:
                        hit = plain(str(part, "number")).contains(plain(key));
                        break;
                }
                for (JsonElement grpid : hit ? part.getAsJsonArray("fits") : new JsonArray()) {
                    JsonObject group = find(cat, "groups", "grpid", grpid.getAsString());
                    JsonObject series = find(cat, "series", "code", str(group, "series"));
                    JsonObject brand = find(cat, "brands", "code", str(series, "brand"));
                    JsonObject place = placeIn(cat, part, str(series, "code"));
                    if (place == null || rows.size() >= count
                            || !req.p("brand").isEmpty() && !req.p("brand").equals(str(brand, "code"))
                            || !req.p("grp").isEmpty() && !req.p("grp").equals(str(series, "code"))
                            || !req.p("series").isEmpty() && !req.p("series").equals(str(series, "code"))
                            || !req.p("vincode").isEmpty() && !shownImages.add(str(place, "image_id"))) {
                        continue;
                    }
                    Map<String, Object> row = imageRow(find(cat, "images", "image_id", str(place, "image_id")), str(series, "code"));
                    row.put("part_number", str(part, "number"));
                    row.put("part_name_cn", str(part, "name"));
                    row.put("part_description", str(part, "description"));
                    row.put("pots_number", str(place, "pots"));
                    row.put("brand_number", str(brand, "code"));
                    row.put("brand_name", str(brand, "name"));
                    row.put("series_name", str(series, "name"));
                    row.put("group_cn", str(group, "name"));
                    row.put("grpid", str(group, "grpid"));
                    row.put("fac_number", facNumber(req));
                    if (!req.p("vincode").isEmpty()) {
                        row.put("flag", fits(cat, part, VinRoutes.grpid(stub, req.p("vincode")), req.p("series")) ? 1 : 0);
                    }
                    rows.add(row);
                }
            }
            return rows.isEmpty() ? fail("0", "未查询到配件结果") : compressed(rows);
        });
        // Image groups of a main number (and sub), of a series, or both; for a VIN, flag 1 only when a part on the image fits its car.
        stub.route("/api/v1/getapcimagegroupvinlistbycompress", req -> {
            JsonObject cat = catalogue(stub, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject image : images(cat, req.p("main"), req.p("sub"), req.p("series"))) {
                Map<String, Object> row = imageRow(image, req.p("series"));
                if (!req.p("vincode").isEmpty()) {
                    row.put("flag", 0);
                    for (JsonObject part : all(cat, "parts")) {
                        if (find(part, "images", "image_id", str(image, "image_id")).size() != 0
                                && fits(cat, part, VinRoutes.grpid(stub, req.p("vincode")), req.p("series"))) {
                            row.put("flag", 1);
                        }
                    }
                }
                rows.add(row);
            }
            return compressed(rows);
        });
        // Parts of an image: one row per rectangle, flag 1 when the part fits grpid (else series) when given.
        stub.route("/api/v1/getapcimagepartvinlistbycompress", req -> {
            JsonObject cat = catalogue(stub, req);
            JsonObject image = find(cat, "images", "image_id", req.p("imageid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject part : all(cat, "parts")) {
                JsonObject place = find(part, "images", "image_id", req.p("imageid"));
                if (place.size() == 0) {
                    continue;
                }
                JsonObject partgroup = find(cat, "partgroups", "id", str(part, "partgroup"));
                for (JsonElement rect : place.getAsJsonArray("rects")) {
                    Map<String, Object> row = imageRow(image, req.p("series"));
                    row.put("detailid", req.p("imageid") + "-" + str(place, "pots"));
                    row.put("pots_number", str(place, "pots"));
                    row.put("part_number", str(part, "number"));
                    row.put("part_name_cn", str(part, "name"));
                    row.put("part_memo", str(part, "description"));
                    row.put("part_qty", str(part, "qty"));
                    row.put("part_purprice", part.getAsJsonObject("prices").get("purchase").getAsDouble());
                    row.put("part_salprice", part.getAsJsonObject("prices").get("sale").getAsDouble());
                    row.put("partgroup_id", str(partgroup, "id"));
                    row.put("partgroup_name", str(partgroup, "name"));
                    row.put("flag", fits(cat, part, req.p("grpid"), req.p("series")) ? 1 : 0);
                    row.put("pots_X1", rect.getAsJsonArray().get(0).getAsFloat());
                    row.put("pots_Y1", rect.getAsJsonArray().get(1).getAsFloat());
                    row.put("pots_X2", rect.getAsJsonArray().get(2).getAsFloat());
                    row.put("pots_Y2", rect.getAsJsonArray().get(3).getAsFloat());
                    if (part.has("pnc")) {
                        row.put("pnc_flag", str(part, "pnc"));
                        row.put("page_number", str(image, "dispcode"));
                    }
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> row) -> Integer.parseInt((String) row.get("pots_number")))
                    .thenComparing(row -> (String) row.get("part_number")));
            return compressed(rows);
        });
        // Part details, by the part number in the para field each screen's builder sends.
        stub.route("/api/v1/getapcexattrlistbycompress", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            JsonObject part = part(stub, req, "id");
            for (JsonElement attr : part.has("attrs") ? part.getAsJsonArray("attrs") : new JsonArray()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ExattrDesc", attr.getAsString());
                rows.add(row);
            }
            return compressed(rows);
        });
        stub.route("/api/v1/getapc4spricelistbycompress", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject price : all(part(stub, req, "id"), "prices4s")) {
                Map<String, Object> row = priceRow(price);
                row.put("brand_partnumber", str(price, "number"));
                rows.add(row);
            }
            return compressed(rows);
        });
        stub.route("/api/v1/GetAPCReplaceListByCompress", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject replacement : all(part(stub, req, "number"), "replacements")) {
                Map<String, Object> row = priceRow(replacement);
                row.put("replace_number", str(replacement, "number"));
                rows.add(row);
            }
            return compressed(rows);
        });
        stub.route("/api/v1/getapcoricarmodellistbycompress", req -> {
            JsonObject cat = catalogue(stub, req);
            JsonObject part = part(stub, req, "num");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement grpid : part.has("fits") ? part.getAsJsonArray("fits") : new JsonArray()) {
                JsonObject group = find(cat, "groups", "grpid", grpid.getAsString());
                JsonObject series = find(cat, "series", "code", str(group, "series"));
                JsonObject brand = find(cat, "brands", "code", str(series, "brand"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("brand_number", str(brand, "code"));
                row.put("brand_name", str(brand, "name"));
                row.put("series_number", str(series, "code"));
                row.put("series_name", str(series, "name"));
                row.put("series_year", str(series, "year"));
                row.put("group_cn", str(group, "name"));
                row.put("grpid", str(group, "grpid"));
                row.put("part_number", str(part, "number"));
                rows.add(row);
            }
            return compressed(rows);
        });
    }

    private static String facNumber(StubServer.Req req) {
        return req.q("manufacturerId").isEmpty() ? req.p("fac_number") : req.q("manufacturerId");
    }

    /** The manufacturer's catalogue; empty for one without. */
    static JsonObject catalogue(StubServer stub, StubServer.Req req) {
        JsonObject cat = stub.data.getAsJsonObject("catalogue").getAsJsonObject(facNumber(req));
        return cat == null ? new JsonObject() : cat;
    }

    /** The objects of an array member; none when it is missing. */
    static List<JsonObject> all(JsonObject owner, String name) {
        List<JsonObject> list = new ArrayList<>();
        if (owner.has(name)) {
            for (JsonElement element : owner.getAsJsonArray(name)) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    /** The first object of the array whose field has the value; an empty object when none has. */
    static JsonObject find(JsonObject owner, String name, String field, String value) {
        for (JsonObject object : all(owner, name)) {
            if (str(object, field).equals(value)) {
                return object;
            }
        }
        return new JsonObject();
    }

    /** The part whose number is in the para field; an empty object when there is none (or no number). */
    private static JsonObject part(StubServer stub, StubServer.Req req, String field) {
        return req.p(field).isEmpty() ? new JsonObject() : find(catalogue(stub, req), "parts", "number", req.p(field));
    }

    /** Images of a main number, sub number and series; an empty value matches any. */
    static List<JsonObject> images(JsonObject cat, String main, String sub, String series) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject image : all(cat, "images")) {
            if ((main.isEmpty() || main.equals(str(image, "main"))) && (sub.isEmpty() || sub.equals(str(image, "sub")))
                    && (series.isEmpty() || image.getAsJsonArray("series").contains(new JsonPrimitive(series)))) {
                list.add(image);
            }
        }
        return list;
    }

    /** The part's first place on an image of the series; null when it has none. */
    static JsonObject placeIn(JsonObject cat, JsonObject part, String series) {
        for (JsonObject place : all(part, "images")) {
            JsonObject image = find(cat, "images", "image_id", str(place, "image_id"));
            if (image.getAsJsonArray("series").contains(new JsonPrimitive(series))) {
                return place;
            }
        }
        return null;
    }

    /** Whether the part fits the vehicle group, else the series; any part fits when neither is given. */
    static boolean fits(JsonObject cat, JsonObject part, String grpid, String series) {
        for (JsonElement fit : part.getAsJsonArray("fits")) {
            String fitSeries = str(find(cat, "groups", "grpid", fit.getAsString()), "series");
            if (grpid.isEmpty() ? series.isEmpty() || series.equals(fitSeries) : grpid.equals(fit.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** An image group as the app's VinImageGroupModel reads it. */
    static Map<String, Object> imageRow(JsonObject image, String series) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("image_id", str(image, "image_id"));
        row.put("image_name", str(image, "image_name"));
        row.put("image_dispcode", str(image, "dispcode"));
        row.put("image_description", str(image, "description"));
        row.put("main_number", str(image, "main"));
        row.put("sub_number", str(image, "sub"));
        row.put("series_number", series.isEmpty() ? image.getAsJsonArray("series").get(0).getAsString() : series);
        row.put("flag", 1);
        return row;
    }

    private static Map<String, Object> filterRow(String code, String name, String seriesNumbers) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("CusCode", code);
        row.put("CusName", name);
        row.put("Series_Numbers", seriesNumbers);
        return row;
    }

    private static Map<String, Object> priceRow(JsonObject price) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("facbrand", str(price, "facbrand"));
        row.put("purchase_price", str(price, "purchase"));
        row.put("sale_price", str(price, "sale"));
        row.put("part_memo", str(price, "memo"));
        return row;
    }

    /** A part number as compared in searches: upper case, without spaces and dashes. */
    static String plain(String number) {
        return number.toUpperCase().replace(" ", "").replace("-", "");
    }
}
