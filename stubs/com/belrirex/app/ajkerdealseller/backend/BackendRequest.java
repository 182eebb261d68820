// Stand-in for the marketplace backend: one HTTP request as the stand-in server saw it.
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Method, path, path parameters, headers and body of a request; a JSON body is parsed on demand,
 * a multipart body into its named parts.
 */
public class BackendRequest {

    /** One part of a multipart body. */
    public static class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] content;

        Part(String name, String fileName, String contentType, byte[] content) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.content = content;
        }

        public String text() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, String> headers = new HashMap<>();
    public final byte[] body;
    public final Map<String, Part> parts = new LinkedHashMap<>();

    BackendRequest(String method, String path, byte[] body) {
        this.method = method;
        this.path = path;
        this.body = body;
    }

    static BackendRequest read(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        BackendRequest request = new BackendRequest(exchange.getRequestMethod(),
                exchange.getRequestURI().getRawPath(), out.toByteArray());
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        String contentType = request.headers.get("content-type");
        if (contentType != null && contentType.startsWith("multipart/")) {
            request.readParts(contentType);
        }
        return request;
    }

    /** Path segments, decoded; a trailing slash is dropped, empty inner segments are kept. */
    static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        String[] segments = p.split("/", -1);
        for (int i = 0; i < segments.length; i++) {
            try {
                segments[i] = URLDecoder.decode(segments[i].replace("+", "%2B"), "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return segments;
    }

    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            throw new BackendServer.Refusal(400, "Not a number: " + name + "=" + params.get(name));
        }
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body; an empty body reads as JSON null. */
    public JsonElement json() {
        String text = text().trim();
        return text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
    }

    /** The JSON body as an object; refused when it is not one. */
    public JsonObject jsonObject() {
        JsonElement json = json();
        if (!json.isJsonObject()) {
            throw new BackendServer.Refusal(400, "A JSON object is expected");
        }
        return json.getAsJsonObject();
    }

    /** The text of a named part, or null. */
    public String partText(String name) {
        Part part = parts.get(name);
        return part == null ? null : part.text();
    }

    /** The parts that carry a file. */
    public List<Part> fileParts() {
        List<Part> files = new ArrayList<>();
        for (Part part : parts.values()) {
            if (part.fileName != null) {
                files.add(part);
            }
        }
        return files;
    }

    private void readParts(String contentType) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        int unnamed = 0;
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2; // CRLF after the delimiter
            if (headersStart > body.length || (body[start + delimiter.length] == '-' && body[start + delimiter.length + 1] == '-')) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            String type = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            if (name == null) {
                name = "part" + (++unnamed);
            }
            String key = name;
            for (int n = 2; parts.containsKey(key); n++) {
                key = name + "#" + n; // e.g. several files all named uploaded_file
            }
            parts.put(key, new Part(name, fileName, type, content));
            start = next;
        }
    }

    private static String attribute(String head, String key) {
        String marker = key + "=\"";
        int i = -1;
        int from = 0;
        while ((i = head.indexOf(marker, from)) >= 0) {
            char before = i == 0 ? ' ' : head.charAt(i - 1);
            if (before == ' ' || before == ';') {
                break;
            }
            from = i + 1;
        }
        if (i < 0) {
            return null;
        }
        int end = head.indexOf('"', i + marker.length());
        return head.substring(i + marker.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
