/*
 * Stand-in for the parts-catalogue backend, which cannot be had here. It is not the real server:
 * a small working replacement on the JDK's com.sun.net.httpserver that answers the app's
 * /api/v1/* calls from its own data file (stubs/stub-data.json) and from what the requests ask,
 * and a licence-server stand-in (/LicenseServer.svc/*) that always refuses a shop binding.
 * Run: java ... stubserver.StubServer [port] [data file]   (defaults 60001, stubs/stub-data.json)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

public class StubServer {

    /** One request: its query, its JSON body, the "para" map inside it, and the logged-in user. */
    public static class Req {
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public JsonObject para = new JsonObject();
        public String token;
        public JsonObject user;
        public JsonObject shop;

        public String q(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }

        public String p(String name) {
            return str(para, name);
        }

        public String b(String name) {
            return str(body, name);
        }
    }

    public interface Route {
        Object answer(Req req) throws Exception;
    }

    public static final Gson GSON = new Gson();

    public final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> userRoutes = new HashMap<>();
    private final Map<String, JsonObject[]> tokens = new ConcurrentHashMap<>();
    private HttpServer server;
    private String address;

    public StubServer(String dataFile) throws IOException {
        data = GSON.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), JsonObject.class);
        registerAccount();
        CartRoutes.register(this);
        PartRoutes.register(this);
        VinRoutes.register(this);
    }

    public static StubServer start(int port, String dataFile) throws IOException {
        StubServer stub = new StubServer(dataFile);
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        stub.address = "http://127.0.0.1:" + port + "/";
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 60001;
        start(port, args.length > 1 ? args[1] : "stubs/stub-data.json");
        System.out.println("stub server on 127.0.0.1:" + port);
    }

    /** Answers without a login. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Answers only with the token of a logged-in user; otherwise Status 9996. */
    public void userRoute(String path, Route route) {
        userRoutes.put(path, route);
    }

    // ---- answers in the shapes the app's VOs read ----

    public static Map<String, Object> ok(Object content) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("Status", "1");
        vo.put("Message", "");
        vo.put("Content", content);
        return vo;
    }

    public static Map<String, Object> fail(String status, String message) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("Status", status);
        vo.put("Message", message);
        return vo;
    }

    /** The "...bycompress" answers: Content is Base64 of the gzip of the UTF-8 JSON. */
    public static Map<String, Object> compressed(Object content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(GSON.toJson(content).getBytes(StandardCharsets.UTF_8));
        }
        return ok(Base64.getEncoder().encodeToString(bytes.toByteArray()));
    }

    public static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The stub's own address, "http://127.0.0.1:port/". */
    public String address() {
        return address;
    }

    // ---- account, licence and images ----

    private void registerAccount() {
        // The licence server: every shop binding is refused.
        route("/LicenseServer.svc/SendSMSVerificationCode", req -> wcf(false));
        route("/LicenseServer.svc/ValidateSMSCode", req -> {
            Map<String, String> d = new HashMap<>();
            d.put("ResultCode", "100002");
            return wcf(d);
        });
        route("/LicenseServer.svc/GetWebCompany", req -> wcf(null));

        route("/api/v1/login", req -> {
            for (JsonElement shop : list("shops")) {
                if (!str(shop.getAsJsonObject(), "CompanyCode").equals(req.b("MchCode"))) {
                    continue;
                }
                for (JsonElement user : shop.getAsJsonObject().getAsJsonArray("users")) {
                    JsonObject u = user.getAsJsonObject();
                    if (str(u, "UserPhone").equals(req.b("UserPhone")) && str(u, "PasswordMd5").equals(req.b("UserPassword"))) {
                        String token = UUID.randomUUID().toString();
                        tokens.put(token, new JsonObject[] {u, shop.getAsJsonObject()});
                        Map<String, Object> content = new LinkedHashMap<>();
                        content.put("Token", token);
                        content.put("MchCode", str(shop.getAsJsonObject(), "CompanyCode"));
                        content.put("UserId", u.get("UserId").getAsInt());
                        content.put("UserName", str(u, "UserName"));
                        content.put("UserRole", u.get("UserRole").getAsInt());
                        content.put("IdentifierCode", str(u, "IdentifierCode"));
                        return ok(content);
                    }
                }
            }
            return fail("0", "手机号或密码错误");
        });
        route("/api/v1/getapcmanufacturerlist", req -> ok(list("manufacturers")));
        route("/api/v1/getbaseconfigvaluebyid", req -> "ID00012".equals(req.q("id"))
                ? ok(address) : fail("0", "没有该配置"));
        userRoute("/api/v1/getcompanyinfo", req -> {
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("PayAmount", req.shop.get("PayAmount").getAsDouble());
            content.put("Validays", req.shop.get("Validays").getAsInt());
            content.put("ServicePhone", str(req.shop, "ServicePhone"));
            return ok(content);
        });
        userRoute("/api/v1/loginout", req -> {
            tokens.remove(req.token);
            return ok(null);
        });
        userRoute("/api/v1/refreshtoken", req -> {
            String token = UUID.randomUUID().toString();
            tokens.put(token, tokens.remove(req.token));
            return ok(token);
        });
    }

    private static Map<String, Object> wcf(Object d) {
        Map<String, Object> vo = new HashMap<>();
        vo.put("d", d);
        return vo;
    }

    /** Every image the app loads: one plain shape, its colour taken from the image's path. */
    private static byte[] image(String path) throws IOException {
        boolean icon = path.startsWith("/Image/LocalIcon");
        BufferedImage image = new BufferedImage(icon ? 48 : 640, icon ? 48 : 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        if (icon) {
            g.fillOval(4, 4, 40, 40);
        } else {
            g.fillRect(40, 40, 560, 400);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            if (path.startsWith("/Image/")) {
                answer = image(path);
                type = "image/png";
            } else {
                Req req = read(exchange);
                Route route = routes.get(path);
                Object vo;
                if (route != null) {
                    vo = route.answer(req);
                } else if ((route = userRoutes.get(path)) == null) {
                    vo = null;
                    code = 404;
                } else {
                    String auth = exchange.getRequestHeaders().getFirst("Authorization");
                    req.token = auth == null ? "" : auth.replace("Bearer ", "");
                    JsonObject[] session = tokens.get(req.token);
                    if (session == null) {
                        vo = fail("9996", "登录已失效，请重新登录");
                    } else {
                        req.user = session[0];
                        req.shop = session[1];
                        vo = route.answer(req);
                    }
                }
                answer = code == 404 ? new byte[0] : GSON.toJson(vo).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            code = 500;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static Req read(HttpExchange exchange) throws IOException {
        Req req = new Req();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                req.query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            req.body = GSON.fromJson(text, JsonObject.class);
            String para = str(req.body, "para");
            if (!para.isEmpty()) {
                // RequestParams drops the braces of the JSON and pads each comma with spaces.
                req.para = GSON.fromJson("{" + para.replace(" , ", ",") + "}", JsonObject.class);
            }
        }
        return req;
    }

    private static String decode(String text) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, "UTF-8");
    }
}
