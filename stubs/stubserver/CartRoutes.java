/*
 * Serves the sale and purchase cart routes of the stub server; each route is registered twice,
 * once for "sale" and once for "buy". The first request from a shop, keyed by its CompanyCode,
 * builds that shop's two row lists from the data file. Each row's DaysAgo becomes a PlannerTime in
 * UTC+8, and the row's planner nick_name is copied in as its PlannerName. Later queries, adds,
 * updates, deletes and shares then work on these in-memory lists, so changes last while the stub
 * runs. New rows take ids counting up from the highest BuyCartId in the data.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

/** The stub server's answers for the sales and purchase carts, computed from stub-data.json and the request. */
final class CartRoutes {

    private static final String[] CARTS = {"sale", "buy"};
    /** The row fields the app's CarSaleShowEditModel sends on add and update. */
    private static final String[] FIELDS = {"PartId", "PartName", "BrandName", "Spec", "SupplierName", "VinCode", "Status",
            "Amount", "PurchasePrice", "ReferencePrice"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    private final StubServer stub;
    private final JsonObject section;
    /** Each shop's "sale" and "buy" rows while the stub runs, taken from the data on the shop's first call. */
    private final Map<String, Map<String, List<JsonObject>>> carts = new HashMap<>();
    private int lastId;

    private CartRoutes(StubServer stub) {
        this.stub = stub;
        section = stub.data.getAsJsonObject("carts");
        for (Map.Entry<String, JsonElement> shop : section.getAsJsonObject("shops").entrySet()) {
            for (String cart : CARTS) {
                for (JsonElement row : shop.getValue().getAsJsonObject().getAsJsonArray(cart)) {
                    lastId = Math.max(lastId, row.getAsJsonObject().get("BuyCartId").getAsInt());
                }
            }
        }
    }

    static void register(StubServer stub) {
        CartRoutes routes = new CartRoutes(stub);
        for (String cart : CARTS) {
            stub.userRoute("/api/v1/query" + cart + "cartstatus", req -> ok(routes.section.getAsJsonArray(cart + "Statuses")));
            stub.userRoute("/api/v1/query" + cart + "cart", req -> ok(routes.query(req, cart)));
            stub.userRoute("/api/v1/add" + cart + "cart", req -> routes.add(req, cart));
            stub.userRoute("/api/v1/update" + cart + "cart", req -> routes.update(req, cart));
            stub.userRoute("/api/v1/delete" + cart + "cart", req -> routes.delete(req, cart));
            stub.userRoute("/api/v1/share" + cart + "cart", req -> routes.share(req, cart));
        }
        stub.userRoute("/api/v1/querybuyplanner", req -> ok(routes.shopData(req).getAsJsonArray("planners")));
    }

    private JsonObject shopData(StubServer.Req req) {
        JsonObject shop = section.getAsJsonObject("shops").getAsJsonObject(str(req.shop, "CompanyCode"));
        return shop == null ? new JsonObject() : shop;
    }

    /** The shop's rows of one cart; data rows get their PlannerTime (DaysAgo before now) and PlannerName. */
    private List<JsonObject> rows(StubServer.Req req, String cart) {
        return carts.computeIfAbsent(str(req.shop, "CompanyCode"), code -> {
            JsonObject shop = shopData(req);
            Map<String, List<JsonObject>> shopCarts = new HashMap<>();
            for (String name : CARTS) {
                List<JsonObject> rows = new ArrayList<>();
                if (shop.has(name)) {
                    for (JsonElement element : shop.getAsJsonArray(name)) {
                        JsonObject row = element.getAsJsonObject();
                        long minutes = Math.round(row.remove("DaysAgo").getAsDouble() * 24 * 60);
                        row.addProperty("PlannerTime", TIME.format(now().minusMinutes(minutes)));
                        for (JsonElement planner : shop.getAsJsonArray("planners")) {
                            if (str(planner.getAsJsonObject(), "id").equals(str(row, "PlannerId"))) {
                                row.addProperty("PlannerName", str(planner.getAsJsonObject(), "nick_name"));
                            }
                        }
                        rows.add(row);
                    }
                }
                shopCarts.put(name, rows);
            }
            return shopCarts;
        }).get(cart);
    }

    private JsonObject find(StubServer.Req req, String cart, String id) {
        for (JsonObject row : rows(req, cart)) {
            if (str(row, "BuyCartId").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Rows whose supplier and part name contain the request's, of its Status, within its Day days,
     * of its PlannerId ("0": any); ordered by OrderBy: "2" VIN, "3" supplier, otherwise newest first.
     */
    private synchronized List<JsonObject> query(StubServer.Req req, String cart) {
        String status = req.b("Status");
        String day = req.b("Day");
        String planner = req.b("PlannerId");
        OffsetDateTime since = day.isEmpty() ? null : now().minusDays(Long.parseLong(day));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(req, cart)) {
            if (str(row, "SupplierName").contains(req.b("SupplierName")) && str(row, "PartName").contains(req.b("PartName"))
                    && (status.isEmpty() || status.equals(str(row, "Status")))
                    && (since == null || !time(row).isBefore(since))
                    && (planner.isEmpty() || planner.equals("0") || planner.equals(str(row, "PlannerId")))) {
                found.add(row);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing(CartRoutes::time).reversed();
        String key = req.b("OrderBy").equals("2") ? "VinCode" : req.b("OrderBy").equals("3") ? "SupplierName" : null;
        found.sort(key == null ? newest : Comparator.comparing((JsonObject row) -> str(row, key)).thenComparing(newest));
        return found;
    }

    /** A new row from the edit model, planned now by the logged-in user. */
    private synchronized Object add(StubServer.Req req, String cart) {
        JsonObject row = new JsonObject();
        row.addProperty("BuyCartId", ++lastId);
        copyFields(req.body, row);
        row.add("PlannerId", req.user.get("UserId"));
        row.addProperty("PlannerName", str(req.user, "UserName"));
        row.addProperty("PlannerTime", TIME.format(now()));
        rows(req, cart).add(row);
        return ok(null);
    }

    private synchronized Object update(StubServer.Req req, String cart) {
        JsonObject row = find(req, cart, req.b("BuyCartId"));
        if (row == null) {
            return fail("0", "该记录不存在");
        }
        copyFields(req.body, row);
        return ok(null);
    }

    private synchronized Object delete(StubServer.Req req, String cart) {
        JsonObject row = find(req, cart, req.q(cart + "CartId"));
        if (row == null) {
            return fail("0", "该记录不存在");
        }
        rows(req, cart).remove(row);
        return ok(null);
    }

    /** parts: ids joined by commas (empty pieces ignored); the URL names the shop and the ids found. */
    private synchronized Object share(StubServer.Req req, String cart) {
        List<String> ids = new ArrayList<>();
        for (String id : req.q("parts").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            if (find(req, cart, id) == null) {
                return fail("0", "该记录不存在");
            }
            ids.add(id);
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("ShareUrl", stub.address() + "share/" + cart + "cart?shop=" + str(req.shop, "CompanyCode")
                + "&parts=" + String.join(",", ids));
        return ok(content);
    }

    private static void copyFields(JsonObject from, JsonObject to) {
        for (String field : FIELDS) {
            if (from.has(field)) {
                to.add(field, from.get(field));
            }
        }
    }

    private static OffsetDateTime time(JsonObject row) {
        return OffsetDateTime.parse(str(row, "PlannerTime"), TIME);
    }

    private static OffsetDateTime now() {
        return OffsetDateTime.now(ZoneOffset.ofHours(8));
    }
}
