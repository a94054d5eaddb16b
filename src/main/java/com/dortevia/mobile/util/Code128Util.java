package com.dortevia.mobile.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Code 128 code sets A, B and C: the entry at index n is what the code value n stands for in
 * that set. Data values are the characters themselves (set C: the digit pairs "00" to "99");
 * the special values are named ("FNC 1", "CODE A", "SHIFT B", "START C", "STOP", ...).
 */
public class Code128Util {

    public static final List<String> codeAList;
    public static final List<String> codeBList;
    public static final List<String> codeCList;

    static {
        List<String> a = new ArrayList<>();
        for (char c = ' '; c <= '_'; c++) {             // 0-63: space to underscore
            a.add(String.valueOf(c));
        }
        for (char c = 0; c < ' '; c++) {                 // 64-95: the control characters NUL to US
            a.add(String.valueOf(c));
        }
        a.add("FNC 3");                                  // 96
        a.add("FNC 2");                                  // 97
        a.add("SHIFT B");                                // 98
        a.add("CODE C");                                 // 99
        a.add("CODE B");                                 // 100
        a.add("FNC 4");                                  // 101
        a.add("FNC 1");                                  // 102
        addStartStop(a);

        List<String> b = new ArrayList<>();
        for (char c = ' '; c <= 127; c++) {              // 0-95: space to DEL
            b.add(String.valueOf(c));
        }
        b.add("FNC 3");                                  // 96
        b.add("FNC 2");                                  // 97
        b.add("SHIFT A");                                // 98
        b.add("CODE C");                                 // 99
        b.add("FNC 4");                                  // 100
        b.add("CODE A");                                 // 101
        b.add("FNC 1");                                  // 102
        addStartStop(b);

        List<String> c = new ArrayList<>();
        for (int i = 0; i < 100; i++) {                  // 0-99: the digit pairs
            c.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        c.add("CODE B");                                 // 100
        c.add("CODE A");                                 // 101
        c.add("FNC 1");                                  // 102
        addStartStop(c);

        codeAList = Collections.unmodifiableList(a);
        codeBList = Collections.unmodifiableList(b);
        codeCList = Collections.unmodifiableList(c);
    }

    private static void addStartStop(List<String> list) {
        list.add("START A");                             // 103
        list.add("START B");                             // 104
        list.add("START C");                             // 105
        list.add("STOP");                                // 106
    }

    private Code128Util() {
    }
}
