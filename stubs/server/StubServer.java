// Replacement for the two servers the app calls (the app list with its ad settings, and the
// template catalogue with the files its answers link): does the real work on loopback, building
// each answer from the data folder beside this file and zipping a template's folder when asked.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Answers GET requests:
 * <pre>
 *   /index.php/app/{package}        "applist" from apps.json, and "currentapp" when apps.json holds
 *                                   settings for that package
 *   /get-templates                  categories.json and templates.json
 *   /get-cat-templates?cat_id=N     the templates whose category_id is N
 *   /files/templates/{name}.zip     data/templates/{name}/ zipped under a top folder {name}/
 *   /files/templates/{name}/{file}  a file of a template folder (output.mp4 is its preview)
 *   /files/{path}                   data/files/{path}: icons, category images, thumbnails, pages
 * </pre>
 * "{base}" in the data stands for the address the request came in on (its Host header), so the
 * links lead back to this server. The data folder is stubs/server/data under the working
 * directory, or the folder the system property stub.server.data names. The files are read on
 * every request.
 */
public final class StubServer {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final HttpServer http;
    private final File data;

    private StubServer(HttpServer http, File data) {
        this.http = http;
        this.data = data;
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes any free port.
     */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final StubServer server = new StubServer(http, new File(System.getProperty("stub.server.data", "stubs/server/data")));
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handle(exchange);
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            }
        }));
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/index.php/app/")) {
                sendJson(exchange, appList(path.substring("/index.php/app/".length())));
            } else if (path.equals("/get-templates")) {
                sendJson(exchange, templates(null));
            } else if (path.equals("/get-cat-templates")) {
                String query = exchange.getRequestURI().getQuery();
                sendJson(exchange, templates(query == null ? "" : query.replaceFirst("^.*\\bcat_id=([^&]*).*$", "$1")));
            } else if (path.startsWith("/files/")) {
                sendFile(exchange, path.substring("/files/".length()));
            } else {
                send(exchange, 404, "text/plain", "not found\n".getBytes(UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", (e + "\n").getBytes(UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject appList(String packageName) throws IOException {
        JsonObject apps = readJson("apps.json").getAsJsonObject();
        JsonObject answer = new JsonObject();
        answer.add("applist", apps.get("applist"));
        JsonElement current = apps.getAsJsonObject("currentapp_by_package").get(packageName);
        if (current != null) {
            JsonArray currentApp = new JsonArray();
            currentApp.add(current);
            answer.add("currentapp", currentApp);
        }
        return answer;
    }

    /**
     * All categories and templates when categoryId is null, otherwise only that category's
     * templates.
     */
    private JsonObject templates(String categoryId) throws IOException {
        JsonObject body = new JsonObject();
        JsonArray templates = new JsonArray();
        for (JsonElement template : readJson("templates.json").getAsJsonArray()) {
            if (categoryId == null || categoryId.equals(template.getAsJsonObject().get("category_id").getAsString())) {
                templates.add(template);
            }
        }
        if (categoryId == null) {
            body.add("categories", readJson("categories.json"));
        }
        body.add("templates", templates);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", templates.size() == 0 ? "No templates found" : "Templates found");
        answer.add("data", body);
        return answer;
    }

    private void sendFile(HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("templates/")) {
            String name = path.substring("templates/".length());
            File folder = new File(data, "templates/" + name.replaceFirst("\\.zip$", ""));
            if (name.endsWith(".zip") && !name.contains("/") && folder.isDirectory()) {
                send(exchange, 200, "application/zip", zip(folder));
                return;
            }
        }
        File file = new File(data, path.startsWith("templates/") ? path : "files/" + path);
        if (file.isFile()) {
            send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found\n".getBytes(UTF_8));
        }
    }

    /**
     * The folder's files under a top folder of the folder's own name, e.g. love_story/python.json.
     */
    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        addToZip(zip, folder, folder.getName() + "/");
        zip.close();
        return bytes.toByteArray();
    }

    private static void addToZip(ZipOutputStream zip, File folder, String entryName) throws IOException {
        zip.putNextEntry(new ZipEntry(entryName));
        zip.closeEntry();
        File[] files = folder.listFiles();
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                addToZip(zip, file, entryName + file.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(entryName + file.getName()));
                Files.copy(file.toPath(), zip);
                zip.closeEntry();
            }
        }
    }

    private static String contentType(String fileName) {
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        if (extension.equals("png")) return "image/png";
        if (extension.equals("jpg")) return "image/jpeg";
        if (extension.equals("mp4")) return "video/mp4";
        if (extension.equals("m4a")) return "audio/mp4";
        if (extension.equals("mp3")) return "audio/mpeg";
        if (extension.equals("json")) return "application/json";
        if (extension.equals("html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + http.getAddress().getPort();
        }
        String text = answer.toString().replace("{base}", "http://" + host + "/");
        send(exchange, 200, "application/json; charset=utf-8", text.getBytes(UTF_8));
    }

    /**
     * Sends the whole body with its Content-Length.
     */
    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JsonElement readJson(String fileName) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(new File(data, fileName).toPath()), UTF_8));
    }
}
