// Stand-in for the Fishbowl server: the REST routes under /api/ (method and path pattern -> handler).
package com.dortevia.fishbowlstub;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Rest {

    public interface Handler {
        /** The answer (JSON, or byte[] for a file, or null for an empty body); RestException for an error status. */
        Object handle(Call call, Matcher path, Map<String, String> query, JsonElement body) throws Exception;
    }

    public static class RestException extends Exception {
        public final int status;

        public RestException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Registers a route; the path is a regular expression over the path after /api/. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    Route find(String method, String path, Matcher[] matcher) {
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (route.method.equals(method) && m.matches()) {
                matcher[0] = m;
                return route;
            }
        }
        return null;
    }
}
