package com.dortevia.mobile.util;

/**
 * Splits a delimited line (a CSV row) on the delimiters that are outside double quotes.
 * Each token is returned as it stands in the line, quotes included (a doubled quote inside a
 * quoted value stays doubled): {@link Util#stripSurroundingQuotes(String)} removes them.
 * Empty values give empty tokens; an empty line gives no token.
 */
public class QuotedTokenizer {

    private static final char QUOTE = '"';

    private final String line;
    private final char delimiter;
    private int position;
    private boolean hasMore;

    public QuotedTokenizer(String line, char delimiter) {
        this.line = line == null ? "" : line;
        this.delimiter = delimiter;
        this.position = 0;
        this.hasMore = !this.line.isEmpty();
    }

    public boolean hasMoreTokens() {
        return hasMore;
    }

    public String nextToken() {
        if (!hasMore) {
            throw new java.util.NoSuchElementException();
        }
        boolean inQuotes = false;
        int start = position;
        int i = position;
        while (i < line.length()) {
            char c = line.charAt(i);
            if (c == QUOTE) {
                // a doubled quote inside quotes is an escaped quote and keeps the quoting as it is
                inQuotes = !inQuotes;
            } else if (c == delimiter && !inQuotes) {
                break;
            }
            i++;
        }
        String token = line.substring(start, i);
        if (i < line.length()) {
            position = i + 1;           // skip the delimiter; a trailing delimiter leaves one empty token
        } else {
            position = i;
            hasMore = false;
        }
        return token;
    }
}
