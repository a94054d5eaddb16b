/*
 * Lists the kinds of stored BI scripts, each with a numeric id, a display name and an icon path,
 * and builds the regex that finds include tags for the includable kinds. Both lookups return PAGE
 * when nothing matches, so callers never get null.
 */
package com.dortevia.mobile.objects.bireport;

import java.util.ArrayList;
import java.util.List;

public enum BiScriptTypeConst {
    ALL(0, "All", ""),
    PAGE(10, "Page", "/others/page.png"),
    SCRIPT(20, "Script", "/others/js.png"),
    STYLE(30, "Style", "/others/css.png"),
    TEMPLATE(40, "Template", "/others/template.png"),
    IMAGE(50, "Image", "/others/image.png");

    private int id;
    private String name;
    private String iconUrl;

    BiScriptTypeConst(int id, String name, String iconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Matches on the numeric id, e.g. 40 gives TEMPLATE; an id that no constant has, such as 15,
     * gives PAGE.
     */
    public static BiScriptTypeConst getConst(int id) {
        for (BiScriptTypeConst value : BiScriptTypeConst.values()) {
            if (id == value.getId()) {
                return value;
            }
        }
        return BiScriptTypeConst.PAGE;
    }

    /**
     * The name comparison ignores case, so "template" and "TEMPLATE" both give TEMPLATE; an
     * unknown name gives PAGE.
     */
    public static BiScriptTypeConst getConst(String name) {
        for (BiScriptTypeConst value : BiScriptTypeConst.values()) {
            if (value.getName().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return BiScriptTypeConst.PAGE;
    }

    /**
     * Returns every constant except ALL, in declaration order.
     */
    public static List<BiScriptTypeConst> getList() {
        List<BiScriptTypeConst> values = new ArrayList<>();
        for (BiScriptTypeConst value : BiScriptTypeConst.values()) {
            if (value != BiScriptTypeConst.ALL) {
                values.add(value);
            }
        }

        return values;
    }

    private static List<BiScriptTypeConst> getIncludibleTypes() {
        List<BiScriptTypeConst> includeTypes = new ArrayList<>();
        includeTypes.add(BiScriptTypeConst.TEMPLATE);
        includeTypes.add(BiScriptTypeConst.SCRIPT);
        includeTypes.add(BiScriptTypeConst.STYLE);
        includeTypes.add(BiScriptTypeConst.IMAGE);

        return includeTypes;
    }

    public static String getRegex() {
        // Yields the pattern \{% (Template|Script|Style|Image) \S* %\}, which matches a tag such
        // as "{% Template My_Header %}". The type names are matched case-sensitively, so "{%
        // template X %}" is not found.
        StringBuilder sb = new StringBuilder("\\{% (");
        for (BiScriptTypeConst type : getIncludibleTypes()) {
            sb.append(type.getName());
            sb.append("|");
        }
        // Drops the trailing "|" left by the loop; this needs at least one includable type.
        sb.deleteCharAt(sb.length() - 1);
        sb.append(") \\S* %\\}");
        return  sb.toString();
    }

}
