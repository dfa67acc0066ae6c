package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import static stubserver.PartRoutes.all;
import static stubserver.PartRoutes.catalogue;
import static stubserver.PartRoutes.find;
import static stubserver.PartRoutes.fits;
import static stubserver.PartRoutes.imageRow;
import static stubserver.PartRoutes.images;
import static stubserver.PartRoutes.placeIn;
import static stubserver.PartRoutes.plain;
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
 * The branches: "4M" asks landroverquery (EPC component ids), "18" cars of FAC_XIANDAIQIYALIXIAN the plain-JSON
 * online calls (querymaingp ...), where a sub group is an ImageId and its images are pages (PageId = dispcode).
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
        // The by-image grid of the series: one row per cell of each part group that has parts of the series.
        stub.route("/api/v1/getxcrpartgrouplist", req -> {
            JsonObject cat = catalogue(stub, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject partgroup : all(cat, "partgroups")) {
                boolean hasParts = false;
                for (JsonObject part : all(cat, "parts")) {
                    hasParts |= str(part, "partgroup").equals(str(partgroup, "id")) && fits(cat, part, "", req.p("series_number"));
                }
                for (JsonElement cell : hasParts && partgroup.has("grids") ? partgroup.getAsJsonArray("grids") : new JsonArray()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("grid_id", cell.getAsString());
                    row.put("func_type", str(partgroup, "func_type"));
                    row.put("partgroup_id", str(partgroup, "id"));
                    row.put("partgroup_name", str(partgroup, "name"));
                    row.put("partgroup_pinyin", str(partgroup, "pinyin"));
                    rows.add(row);
                }
            }
            return compressed(rows);
        });
        // The parts of the part groups in partgroupID (a comma list; an empty id names none) that fit the VIN's car, each on its first image of the series.
        stub.route("/api/v1/getapcvindesclistcompress", req -> {
            JsonObject cat = catalogue(stub, req);
            String series = req.p("series_number");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : req.p("partgroupID").split(",")) {
                for (JsonObject part : all(cat, "parts")) {
                    JsonObject place = placeIn(cat, part, series);
                    if (id.isEmpty() || !str(part, "partgroup").equals(id) || place == null || !fits(cat, part, grpid(stub, req.p("vincode")), series)) {
                        continue;
                    }
                    Map<String, Object> row = imageRow(find(cat, "images", "image_id", str(place, "image_id")), series);
                    row.put("pots_number", str(place, "pots"));
                    row.put("part_number", str(part, "number"));
                    row.put("part_name", str(part, "name"));
                    row.put("part_name_cn", str(part, "name"));
                    row.put("part_qty", str(part, "qty"));
                    row.put("part_purprice", part.getAsJsonObject("prices").get("purchase").getAsDouble());
                    row.put("part_salprice", part.getAsJsonObject("prices").get("sale").getAsDouble());
                    row.put("partgroup_id", id);
                    row.put("partgroup_name", str(find(cat, "partgroups", "id", id), "name"));
                    rows.add(row);
                }
            }
            return compressed(rows);
        });
        // The EPC queries of the catalogue EpcCode: QueryType 2 main components, 3 the sub components of ComponentId,
        // 4 its image components, 5 the parts of the image component ComponentId, 9 their hotspots, 11 / 12 the image
        // components with parts whose number / 实物号 holds QueryContent, 14 the image component ComponentId alone.
        // FilterMathTypeId tells how the VIN's car fits (see match); FilterType "1" leaves out what does not fit (1).
        stub.route("/api/v1/landroverquery", req -> {
            JsonObject cat = stub.data.getAsJsonObject("catalogue").getAsJsonObject(req.b("EpcCode"));
            String vin = req.b("VinCode");
            String id = req.b("ComponentId");
            JsonObject image = find(cat, "images", "component", id);
            List<Map<String, Object>> rows = new ArrayList<>();
            switch (req.b("QueryType")) {
                case "2":
                    for (JsonObject main : all(cat, "mains")) {
                        rows.add(component(str(main, "main"), str(main, "name"), "0",
                                match(stub, cat, vin, images(cat, str(main, "main"), "", ""))));
                    }
                    break;
                case "3":
                    for (JsonObject sub : all(find(cat, "mains", "main", id), "subs")) {
                        rows.add(component(str(sub, "sub"), str(sub, "name"), id, match(stub, cat, vin, images(cat, id, str(sub, "sub"), ""))));
                    }
                    break;
                case "4":
                    for (JsonObject subImage : images(cat, "", id, "")) {
                        rows.add(imageComponent(stub, cat, vin, subImage));
                    }
                    break;
                case "5":
                    for (JsonObject part : partsOn(cat, image, null)) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("ComponentId", Integer.parseInt(id));
                        row.put("Description", str(part, "name"));
                        row.put("PartComponentDescription", str(part, "description"));
                        row.put("FilterMatchTypeId", match(stub, cat, vin, part));
                        row.put("HotspotKey", str(find(part, "images", "image_id", str(image, "image_id")), "pots"));
                        row.put("ItemNumber", str(part, "number"));
                        row.put("EngPartNumber", str(part, "eng"));
                        row.put("Quantity", str(part, "qty"));
                        row.put("UnitPriceExclVat", part.getAsJsonObject("prices").get("sale").getAsDouble());
                        rows.add(row);
                    }
                    break;
                case "9":
                    Set<String> shown = new HashSet<>();
                    for (JsonObject part : partsOn(cat, image, null)) {
                        JsonObject place = find(part, "images", "image_id", str(image, "image_id"));
                        for (JsonElement rect : place.getAsJsonArray("rects")) {
                            if (shown.add(str(place, "pots") + rect)) {
                                Map<String, Object> row = new LinkedHashMap<>();
                                row.put("PotsNumber", str(place, "pots"));
                                row.put("PotsX1", rect.getAsJsonArray().get(0).getAsString());
                                row.put("PotsY1", rect.getAsJsonArray().get(1).getAsString());
                                row.put("PotsX2", rect.getAsJsonArray().get(2).getAsString());
                                row.put("PotsY2", rect.getAsJsonArray().get(3).getAsString());
                                rows.add(row);
                            }
                        }
                    }
                    break;
                case "11":
                case "12":
                    for (JsonObject found : all(cat, "images")) {
                        List<String> numbers = new ArrayList<>();
                        int best = 1;
                        for (JsonObject part : partsOn(cat, found, null)) {
                            if (plain(str(part, req.b("QueryType").equals("11") ? "number" : "eng")).contains(plain(req.b("QueryContent")))) {
                                numbers.add(str(part, "number"));
                                best = Math.max(best, match(stub, cat, vin, part));
                            }
                        }
                        if (!numbers.isEmpty()) {
                            JsonObject sub = find(find(cat, "mains", "main", str(found, "main")), "subs", "sub", str(found, "sub"));
                            Map<String, Object> row = new LinkedHashMap<>();
                            row.put("VinCode", vin);
                            row.put("CatalogueCode", str(found, "dispcode"));
                            row.put("SectionCode", str(sub, "sub"));
                            row.put("SectionDescription", str(sub, "name"));
                            row.put("ComponentId", Integer.parseInt(str(found, "component")));
                            row.put("Description", str(found, "description"));
                            row.put("FilterMathTypeId", best);
                            row.put("PartIds", String.join(",", numbers));
                            rows.add(row);
                        }
                    }
                    break;
                case "14":
                    return compressed(imageComponent(stub, cat, vin, image));
                default:
                    return fail("0", "查询类型错误");
            }
            rows.removeIf(row -> req.b("FilterType").equals("1")
                    && (Objects.equals(row.get("FilterMathTypeId"), 1) || Objects.equals(row.get("FilterMatchTypeId"), 1)));
            return compressed(rows);
        });
        // The online calls, for the VIN's car: main groups that have images of its series.
        onlineRoute(stub, "/api/v1/querymaingp", (req, car, cat) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject main : all(cat, "mains")) {
                if (!images(cat, str(main, "main"), "", series(stub, req.q("vinCode"))).isEmpty()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("GrpId", str(main, "main"));
                    row.put("GrpName", str(main, "name"));
                    rows.add(row);
                }
            }
            return ok(rows);
        });
        // The pages of the main group gpId: ImageId is the sub group, PageId the image's dispcode.
        onlineRoute(stub, "/api/v1/queryimagegp", (req, car, cat) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject page : images(cat, req.q("gpId"), "", series(stub, req.q("vinCode")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ImageId", str(page, "sub"));
                row.put("ImageName", str(find(find(cat, "mains", "main", req.q("gpId")), "subs", "sub", str(page, "sub")), "name"));
                row.put("PageId", str(page, "dispcode"));
                row.put("PageName", str(page, "description"));
                rows.add(row);
            }
            return ok(rows);
        });
        // The hotspots of a page: its heading rows (pnc other than "0"), each with its places on every image it is on.
        // IsMatchVin is the best fit of the parts under the hotspot: G its vehicle group, C only its series, N neither.
        onlineRoute(stub, "/api/v1/querypartgp", (req, car, cat) -> {
            JsonObject page = page(cat, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject part : partsOn(cat, page, null)) {
                String pots = str(find(part, "images", "image_id", str(page, "image_id")), "pots");
                if (str(part, "pnc").equals("0")) {
                    continue;
                }
                int best = 1;
                for (JsonObject detail : partsOn(cat, page, pots)) {
                    best = str(detail, "pnc").equals("1") ? best : Math.max(best, match(stub, cat, req.q("vinCode"), detail));
                }
                List<Map<String, Object>> positions = new ArrayList<>();
                for (JsonObject place : all(part, "images")) {
                    JsonObject image = find(cat, "images", "image_id", str(place, "image_id"));
                    for (JsonElement rect : place.getAsJsonArray("rects")) {
                        JsonArray r = rect.getAsJsonArray();
                        Map<String, Object> position = new LinkedHashMap<>();
                        position.put("PageImageUri", stub.address() + "Image/Location//" + str(car, "fac") + "/" + str(image, "image_name"));
                        position.put("PartImageCode", str(place, "pots"));
                        // VinShowPartXiandaiFragment divides PosX by 1.55 and PosY by 1.5 to get the image's pixels.
                        position.put("PosX", String.valueOf(r.get(0).getAsFloat() * 1.55f));
                        position.put("PosX2", String.valueOf((r.get(2).getAsFloat() - r.get(0).getAsFloat()) * 1.55f));
                        position.put("PosY", String.valueOf(r.get(1).getAsFloat() * 1.5f));
                        position.put("PosY2", String.valueOf((r.get(3).getAsFloat() - r.get(1).getAsFloat()) * 1.5f));
                        positions.add(position);
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("IsMatchVin", best == 3 ? "G" : best == 2 ? "C" : "N");
                row.put("PartCode", str(part, "number"));
                row.put("PartImageCode", pots);
                row.put("PartName", str(part, "name"));
                row.put("PartPosition", positions);
                rows.add(row);
            }
            return ok(rows);
        });
        // The parts under the hotspot partImgCode of a page; IsMatchVin GREEN when one fits the car's vehicle group.
        onlineRoute(stub, "/api/v1/querypart", (req, car, cat) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject part : partsOn(cat, page(cat, req), req.q("partImgCode"))) {
                if (!str(part, "pnc").equals("1")) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("IsMatchVin", match(stub, cat, req.q("vinCode"), part) == 3 ? "GREEN" : "GRAY");
                    row.put("PartCode", str(part, "number"));
                    row.put("PartName", str(part, "name"));
                    row.put("PartCount", str(part, "qty"));
                    row.put("PartDescription", str(part, "description"));
                    row.put("PartExDescription", "");
                    rows.add(row);
                }
            }
            return ok(rows);
        });
    }

    /** The car of the VIN; null when there is none. */
    /** An online call's answer for the VIN's car and its catalogue. */
    private interface CarRoute {
        Object answer(StubServer.Req req, JsonObject car, JsonObject cat) throws Exception;
    }

    /** The online calls name the car by vinCode; an unknown VIN is refused. */
    private static void onlineRoute(StubServer stub, String path, CarRoute route) {
        stub.route(path, req -> {
            JsonObject car = car(stub, req.q("vinCode"));
            if (car == null) {
                return fail("0", "未查询到该车架号");
            }
            return route.answer(req, car, stub.data.getAsJsonObject("catalogue").getAsJsonObject(str(car, "fac")));
        });
    }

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

    /** The series (key 24) of the VIN's car; "" when it has none. */
    private static String series(StubServer stub, String vin) {
        JsonObject car = car(stub, vin);
        return car == null ? "" : str(find(car, "keys", "KeyId", "24"), "KeyCode");
    }

    /** How the VIN's car fits a part: 3 its vehicle group, 2 only its series, 1 neither. */
    private static int match(StubServer stub, JsonObject cat, String vin, JsonObject part) {
        String series = series(stub, vin);
        return fits(cat, part, grpid(stub, vin), series) ? 3 : fits(cat, part, "", series) ? 2 : 1;
    }

    /** The best fit of the parts on the images. */
    private static int match(StubServer stub, JsonObject cat, String vin, List<JsonObject> images) {
        int best = 1;
        for (JsonObject image : images) {
            for (JsonObject part : partsOn(cat, image, null)) {
                best = Math.max(best, match(stub, cat, vin, part));
            }
        }
        return best;
    }

    /** The parts placed on the image, at the hotspot pots unless it is null. */
    private static List<JsonObject> partsOn(JsonObject cat, JsonObject image, String pots) {
        List<JsonObject> parts = new ArrayList<>();
        for (JsonObject part : all(cat, "parts")) {
            JsonObject place = find(part, "images", "image_id", str(image, "image_id"));
            if (place.size() != 0 && (pots == null || pots.equals(str(place, "pots")))) {
                parts.add(part);
            }
        }
        return parts;
    }

    /** The page of the online calls: the image of main gpId, sub imageId and dispcode pageId. */
    private static JsonObject page(JsonObject cat, StubServer.Req req) {
        for (JsonObject image : images(cat, req.q("gpId"), req.q("imageId"), "")) {
            if (str(image, "dispcode").equals(req.q("pageId"))) {
                return image;
            }
        }
        return new JsonObject();
    }

    /** A component row of the EPC queries. */
    private static Map<String, Object> component(String id, String description, String parent, int match) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ComponentId", Integer.parseInt(id));
        row.put("Description", description);
        row.put("ParentComponentId", Integer.parseInt(parent));
        row.put("FilterMathTypeId", match);
        return row;
    }

    /** An image component of the EPC queries: its dispcode is the remark. */
    private static Map<String, Object> imageComponent(StubServer stub, JsonObject cat, String vin, JsonObject image) {
        Map<String, Object> row = component(str(image, "component"), str(image, "description"), str(image, "sub"),
                match(stub, cat, vin, Collections.singletonList(image)));
        row.put("Remark", str(image, "dispcode"));
        row.put("ImageName", str(image, "image_name"));
        return row;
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
