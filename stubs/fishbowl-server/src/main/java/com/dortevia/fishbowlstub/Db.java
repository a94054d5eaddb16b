// Stand-in for the Fishbowl server's database: MariaDB through JDBC, one connection and transaction per request.
package com.dortevia.fishbowlstub;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class Db {

    private final String url;
    private final Properties credentials = new Properties();

    private Db(String hostAndPort, String name, String user, String password) {
        this.url = "jdbc:mariadb://" + hostAndPort + "/" + name;
        credentials.setProperty("user", user);
        credentials.setProperty("password", password);
    }

    /** Drops and creates the database, then loads schema.sql and data.sql into it. */
    public static Db create(String hostAndPort, String name, String user, String password) throws SQLException, IOException {
        Db server = new Db(hostAndPort, "", user, password);
        try (Connection c = server.connect(); Statement s = c.createStatement()) {
            s.execute("DROP DATABASE IF EXISTS `" + name + "`");
            s.execute("CREATE DATABASE `" + name + "` CHARACTER SET utf8mb4");
        }
        Db db = new Db(hostAndPort, name, user, password);
        try (Connection c = db.connect(); Statement s = c.createStatement()) {
            for (String file : new String[]{"schema.sql", "data.sql"}) {
                for (String sql : statements(file)) {
                    s.execute(sql);
                }
            }
        }
        return db;
    }

    private static List<String> statements(String resource) throws IOException {
        List<String> statements = new ArrayList<>();
        try (InputStream in = Db.class.getResourceAsStream("/" + resource)) {
            StringBuilder sql = new StringBuilder();
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                if (line.trim().startsWith("--")) continue;
                sql.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    statements.add(sql.toString().trim().replaceAll(";$", ""));
                    sql.setLength(0);
                }
            }
        }
        return statements;
    }

    Connection connect() throws SQLException {
        return new org.mariadb.jdbc.Driver().connect(url, credentials);
    }

    /** Runs the work in one transaction on its own connection. */
    public <T> T inTransaction(Work<T> work) throws Exception {
        try (Connection c = connect()) {
            c.setAutoCommit(false);
            try {
                T result = work.run(new Tx(c));
                c.commit();
                return result;
            } catch (Exception e) {
                c.rollback();
                throw e;
            }
        }
    }

    public interface Work<T> {
        T run(Tx tx) throws Exception;
    }

    /** The statements of one transaction. */
    public static class Tx {
        public final Connection connection;

        Tx(Connection connection) {
            this.connection = connection;
        }

        /** The rows of a query, each a map from column label (as written) to value. */
        public List<Map<String, Object>> rows(String sql, Object... params) throws SQLException {
            try (PreparedStatement ps = prepare(sql, params); ResultSet rs = ps.executeQuery()) {
                List<Map<String, Object>> rows = new ArrayList<>();
                ResultSetMetaData md = rs.getMetaData();
                while (rs.next()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        row.put(md.getColumnLabel(i), rs.getObject(i));
                    }
                    rows.add(row);
                }
                return rows;
            }
        }

        /** The first row of a query, or null. */
        public Map<String, Object> row(String sql, Object... params) throws SQLException {
            List<Map<String, Object>> rows = rows(sql, params);
            return rows.isEmpty() ? null : rows.get(0);
        }

        /** The first column of the first row, or null. */
        public Object value(String sql, Object... params) throws SQLException {
            Map<String, Object> row = row(sql, params);
            return row == null ? null : row.values().iterator().next();
        }

        /** Runs an update; returns the generated key of an insert, else the count of rows changed. */
        public long update(String sql, Object... params) throws SQLException {
            try (PreparedStatement ps = prepare(sql, params)) {
                int count = ps.executeUpdate();
                try (ResultSet keys = ps.getGeneratedKeys()) {
                    if (sql.trim().regionMatches(true, 0, "INSERT", 0, 6) && keys.next()) return keys.getLong(1);
                }
                return count;
            }
        }

        private PreparedStatement prepare(String sql, Object... params) throws SQLException {
            PreparedStatement ps = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            return ps;
        }
    }
}
