/*
 * Lists the content types a package can declare, each with a numeric id, a display name and an
 * upper-case code.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/*
    This enum is listing the types of items on the package
    (e.g., gift, merchandise...)
 */

public enum ContentTypeConst {

    DOCUMENTS(1, "Documents", "DOCUMENTS"),
    GIFT(2, "Gift", "GIFT"),
    SAMPLE(3, "Sample", "SAMPLE"),
    MERCHANDISE(4, "Merchandise", "MERCHANDISE"),
    HUMANITARIAN_DONATION(5, "Humanitarian Donation", "HUMANITARIAN_DONATION"),
    RETURN_MERCHANDISE(6, "Return Merchandise", "RETURN_MERCHANDISE"),
    OTHER(7, "Other", "OTHER");

    private final int id;

    private final String name;

    private final String code;

    ContentTypeConst(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    // returns all name values in this enum
    public static List<String> getValues() {
        // Collects the display-name field in declaration order rather than the constant name or
        // the code, so the list starts "Documents", "Gift" and holds "Humanitarian Donation", not
        // HUMANITARIAN_DONATION; each call builds a new list.
        return Arrays.stream(ContentTypeConst.values())
                .map(ctc -> ctc.name)
                .collect(Collectors.toList());
    }
}
