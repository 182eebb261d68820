// Stand-in for the marketplace backend (the merchant, merchantapi, es2, bridge, adm and api hosts
// of apiclient.RetrofitClient): a small HTTP server on 127.0.0.1 holding an in-memory store
// seeded from stubs/com/belrirex/app/ajkerdealseller/backend/seed.json. The app reaches it through
// the system property belrirex.api.url (apiclient.ApiHostOverride).
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes each request on its method and path (the paths the Retrofit interfaces declare, the host
 * is not looked at) to a handler, and answers with the handler's value as JSON. The handlers are
 * grouped by Retrofit interface, one class each (see {@link #ROUTES}; a further *Routes class in
 * this package is found without being listed); they read and change one
 * {@link BackendStore}, so what the app writes is what later reads return. A handler refuses a
 * request the way a real server would by throwing {@link Refusal}.
 */
public class BackendServer {

    /** One per Retrofit interface or area; each registers its routes on the server. */
    public interface Routes {
        void register(BackendServer server, BackendStore store);
    }

    /** A handler's answer to one request: a POJO, a JsonElement, a String or a Number. */
    public interface Handler {
        Object handle(BackendRequest request) throws IOException;
    }

    /** Thrown by a handler to answer with an error status instead of a value. */
    public static class Refusal extends RuntimeException {
        final int status;

        public Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final Routes[] ROUTES = {
            new AccessRoutes(),
            new BrandRoutes(),
            new CategoryRoutes(),
            new DealUploadRoutes(),
            new DealManagementRoutes(),
            new DealsfeedRoutes(),
            new TrackingLogRoutes(),
            new BookingInfoRoutes(),
            new MainApplicationRoutes(),
            new MainContentNewRoutes(),
            new MerchantProductInformationRoutes(),
            new MerchantProfileRoutes(),
            new NotificationRoutes(),
            new OrderManagementRoutes(),
            new OrderTransferRoutes(),
            new PaymentRoutes(),
            new ReviewRatingRoutes(),
            new SendCourierRoutes(),
            new LiveRoutes(),
    };

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = BackendRequest.split(path);
            this.handler = handler;
        }
    }

    private final List<Route> mRoutes = new ArrayList<>();
    private final List<BackendRequest> mRequests = Collections.synchronizedList(new ArrayList<>());
    private final Gson mGson = new GsonBuilder().serializeNulls().create();
    private final BackendStore mStore;
    private HttpServer mServer;
    private ExecutorService mExecutor;

    public BackendServer(BackendStore store) {
        mStore = store;
        for (Routes routes : allRoutes()) {
            routes.register(this, store);
        }
    }

    /**
     * ROUTES, plus any other class of this package named *Routes that implements Routes (so a new
     * area's routes class needs no change here).
     */
    private static List<Routes> allRoutes() {
        List<Routes> all = new ArrayList<>(java.util.Arrays.asList(ROUTES));
        java.util.Set<String> known = new java.util.HashSet<>();
        for (Routes routes : ROUTES) {
            known.add(routes.getClass().getName());
        }
        String pkg = BackendServer.class.getPackage().getName();
        java.net.URL self = BackendServer.class.getResource("BackendServer.class");
        if (self == null || !"file".equals(self.getProtocol())) {
            return all;
        }
        String[] files = new java.io.File(java.net.URI.create(self.toString())).getParentFile().list();
        java.util.Arrays.sort(files);
        for (String file : files) {
            if (!file.endsWith("Routes.class") || file.contains("$")) {
                continue;
            }
            String name = pkg + "." + file.substring(0, file.length() - ".class".length());
            if (known.contains(name)) {
                continue;
            }
            try {
                Class<?> type = Class.forName(name, true, BackendServer.class.getClassLoader());
                if (Routes.class.isAssignableFrom(type) && !type.isInterface()) {
                    java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    all.add((Routes) constructor.newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load " + name, e);
            }
        }
        return all;
    }

    /** A server over a fresh store read from the seed file. */
    public BackendServer() {
        this(BackendStore.fromSeed());
    }

    /** Adds a route; {name} in the path matches one segment, read back by BackendRequest.param. */
    public void on(String method, String path, Handler handler) {
        mRoutes.add(new Route(method, path, handler));
    }

    public BackendStore store() {
        return mStore;
    }

    /** Binds 127.0.0.1 on a free port and starts answering. */
    public synchronized BackendServer start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        mServer.createContext("/", this::serve);
        mExecutor = Executors.newFixedThreadPool(4);
        mServer.setExecutor(mExecutor);
        mServer.start();
        return this;
    }

    public synchronized void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mExecutor.shutdownNow();
            mServer = null;
        }
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /** The value for the belrirex.api.url setting. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Every request answered so far, oldest first. */
    public List<BackendRequest> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    /** The requests made to one path (as sent, e.g. "/Merchant/MerchantActivity"). */
    public List<BackendRequest> requests(String method, String path) {
        List<BackendRequest> found = new ArrayList<>();
        for (BackendRequest request : requests()) {
            if (request.method.equals(method) && request.path.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        String body;
        try {
            BackendRequest request = BackendRequest.read(exchange);
            Route route = match(request);
            if (route == null) {
                status = 404;
                body = mGson.toJson(Collections.singletonMap("Message", "No route for " + request.method + " " + request.path));
            } else {
                mRequests.add(request);
                Object value;
                synchronized (mStore) {
                    value = route.handler.handle(request);
                }
                status = 200;
                if (value instanceof byte[]) {
                    // an image the stand-in serves itself (banners)
                    send(exchange, status, "image/png", (byte[]) value);
                    return;
                }
                body = value instanceof JsonElement ? mGson.toJson((JsonElement) value) : mGson.toJson(value);
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            body = mGson.toJson(Collections.singletonMap("Message", refusal.getMessage()));
        } catch (com.google.gson.JsonParseException | IllegalStateException e) {
            status = 400; // not the JSON the route reads
            body = mGson.toJson(Collections.singletonMap("Message", String.valueOf(e)));
        } catch (Exception e) {
            status = 500;
            body = mGson.toJson(Collections.singletonMap("Message", String.valueOf(e)));
        }
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route match(BackendRequest request) {
        String[] segments = BackendRequest.split(request.path);
        for (Route route : mRoutes) {
            if (!route.method.equals(request.method) || route.segments.length != segments.length) {
                continue;
            }
            Map<String, String> params = new java.util.HashMap<>();
            boolean matches = true;
            for (int i = 0; i < segments.length && matches; i++) {
                String pattern = route.segments[i];
                if (pattern.startsWith("{") && pattern.endsWith("}")) {
                    params.put(pattern.substring(1, pattern.length() - 1), segments[i]);
                } else {
                    matches = pattern.equals(segments[i]);
                }
            }
            if (matches) {
                request.params.putAll(params);
                return route;
            }
        }
        return null;
    }
}
