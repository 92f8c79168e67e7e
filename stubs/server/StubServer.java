// Replacement for the two servers the app calls (the app list with its ad settings, and the
// template catalogue with the files its answers link): does the real work on loopback, building
// each answer from the data folder beside this file and zipping a template's folder when asked.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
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
    private final ExecutorService executor;
    private final File data;

    private StubServer(HttpServer http, ExecutorService executor, File data) {
        this.http = http;
        this.executor = executor;
        this.data = data;
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes any free port.
     */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        final StubServer server = new StubServer(http, executor,
                new File(System.getProperty("stub.server.data", "stubs/server/data")));
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handle(exchange);
            }
        });
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!exchange.getRequestMethod().equals("GET")) {
                send(exchange, 405, "text/plain", "GET only\n".getBytes(UTF_8));
            } else if (path.startsWith("/index.php/app/")) {
                sendJson(exchange, appList(path.substring("/index.php/app/".length())));
            } else if (path.equals("/get-templates")) {
                sendJson(exchange, templates(null));
            } else if (path.equals("/get-cat-templates")) {
                sendJson(exchange, templates(queryParameter(exchange, "cat_id")));
            } else if (path.startsWith("/files/") && !path.contains("..")) {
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

    private Map<String, Object> appList(String packageName) throws IOException {
        Map<String, Object> apps = object(readJson("apps.json"));
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("applist", apps.get("applist"));
        Object current = object(apps.get("currentapp_by_package")).get(packageName);
        if (current != null) {
            answer.put("currentapp", Collections.singletonList(current));
        }
        return answer;
    }

    /**
     * All categories and templates when categoryId is null, otherwise only that category's
     * templates.
     */
    private Map<String, Object> templates(String categoryId) throws IOException {
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        List<Object> templates = new ArrayList<Object>();
        for (Object template : (List<?>) readJson("templates.json")) {
            if (categoryId == null || categoryId.equals(String.valueOf(object(template).get("category_id")))) {
                templates.add(template);
            }
        }
        if (categoryId == null) {
            body.put("categories", readJson("categories.json"));
        }
        body.put("templates", templates);
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("status", Boolean.TRUE);
        answer.put("message", templates.isEmpty() ? "No templates found" : "Templates found");
        answer.put("data", body);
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

    private void sendJson(HttpExchange exchange, Object answer) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || !host.matches("[\\w.:\\[\\]-]+")) {
            host = "127.0.0.1:" + http.getAddress().getPort();
        }
        StringBuilder json = new StringBuilder();
        writeJson(answer, json);
        String text = json.toString().replace("{base}", "http://" + host + "/");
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

    private static String queryParameter(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (URLDecoder.decode(parts[0], "UTF-8").equals(name)) {
                    return parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "";
                }
            }
        }
        return "";
    }

    private Object readJson(String fileName) throws IOException {
        return new JsonReader(new String(Files.readAllBytes(new File(data, fileName).toPath()), UTF_8)).read();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> object(Object value) {
        return (Map<String, Object>) value;
    }

    private static void writeJson(Object value, StringBuilder out) {
        if (value instanceof Map) {
            out.append('{');
            String separator = "";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(separator);
                writeJson(entry.getKey().toString(), out);
                out.append(':');
                writeJson(entry.getValue(), out);
                separator = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String separator = "";
            for (Object item : (List<?>) value) {
                out.append(separator);
                writeJson(item, out);
                separator = ",";
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        } else {
            out.append(value); // numbers, true, false, null
        }
    }

    /**
     * Reads the data files: objects (keys kept in file order), arrays, strings, numbers, true,
     * false and null.
     */
    private static final class JsonReader {
        private final String text;
        private int pos;

        JsonReader(String text) {
            this.text = text;
        }

        Object read() {
            skipSpace();
            if (skip('{')) {
                Map<String, Object> object = new LinkedHashMap<String, Object>();
                if (!skip('}')) {
                    do {
                        skipSpace();
                        String key = readString();
                        expect(':');
                        object.put(key, read());
                    } while (skip(','));
                    expect('}');
                }
                return object;
            }
            if (skip('[')) {
                List<Object> array = new ArrayList<Object>();
                if (!skip(']')) {
                    do {
                        array.add(read());
                    } while (skip(','));
                    expect(']');
                }
                return array;
            }
            if (text.charAt(pos) == '"') {
                return readString();
            }
            int start = pos;
            while (pos < text.length() && ",:]} \t\r\n".indexOf(text.charAt(pos)) < 0) {
                pos++;
            }
            String word = text.substring(start, pos);
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            if (word.equals("null")) return null;
            return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
        }

        private String readString() {
            expect('"');
            StringBuilder string = new StringBuilder();
            char c;
            while ((c = text.charAt(pos++)) != '"') {
                if (c == '\\') {
                    c = text.charAt(pos++);
                    if (c == 'n') c = '\n';
                    else if (c == 't') c = '\t';
                    else if (c == 'r') c = '\r';
                    else if (c == 'b') c = '\b';
                    else if (c == 'f') c = '\f';
                    else if (c == 'u') {
                        c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
                        pos += 4;
                    }
                }
                string.append(c);
            }
            return string.toString();
        }

        private boolean skip(char c) {
            skipSpace();
            if (pos < text.length() && text.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!skip(c)) {
                throw new IllegalArgumentException("expected '" + c + "' at " + pos);
            }
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }
    }
}
