// Stand-in for the Fishbowl server: one request's transaction and the session that sent it.
package com.dortevia.fishbowlstub;

public class Call {
    public final Db.Tx tx;
    public final Sessions.Session session;
    /** The address this server answers at, for URLs it hands out (e.g. http://localhost:8080). */
    public final String baseUrl;

    Call(Db.Tx tx, Sessions.Session session, String baseUrl) {
        this.tx = tx;
        this.session = session;
        this.baseUrl = baseUrl;
    }
}
