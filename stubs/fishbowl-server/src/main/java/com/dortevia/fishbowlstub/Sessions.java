// Stand-in for the Fishbowl server: login tokens (issued by POST login, ended by POST logout).
package com.dortevia.fishbowlstub;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Sessions {

    public static class Session {
        public final String token;
        public final int userId;
        public final String userName;

        Session(String token, int userId, String userName) {
            this.token = token;
            this.userId = userId;
            this.userName = userName;
        }
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    Session open(int userId, String userName) {
        Session session = new Session(UUID.randomUUID().toString(), userId, userName);
        sessions.put(session.token, session);
        return session;
    }

    /** The session of an "Authorization: Bearer <token>" header, or null. */
    Session find(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        return sessions.get(authorization.substring("Bearer ".length()).trim());
    }

    void close(Session session) {
        sessions.remove(session.token);
    }
}
