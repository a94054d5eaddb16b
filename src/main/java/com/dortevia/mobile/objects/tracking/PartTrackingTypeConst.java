/*
 * A fixed catalogue of tracking kinds, each pairing a numeric id, a display name and a drawable
 * resource. Static lookups go from an id or a name to the entry, its name or its id, and fall back
 * to INVALID when nothing matches.
 */
package com.dortevia.mobile.objects.tracking;

import com.dortevia.mobile.R;

public enum PartTrackingTypeConst
{

    TEXT(10, "Text", R.drawable.ic_baseline_text_fields_24),
    DATE(20, "Date", R.drawable.ic_baseline_calendar_month_24),
    DATE_EXPIRE(30, "Expiration Date", R.drawable.ic_baseline_calendar_month_24),
    SERIAL_NUM(40, "Serial Number", R.drawable.ic_baseline_format_list_numbered_24),
    MONEY(50, "Money", R.drawable.ic_currency_usd),
    QUANTITY(60, "Quantity", R.drawable.ic_pound_sign),
    COUNT(70, "Count", R.drawable.ic_pound_sign),
    CHECK_BOX(80, "Check Box", R.drawable.ic_baseline_checklist_rtl_24),
    /**
     * Fallback for failed lookups. Its icon value is -1 rather than a drawable id.
     */
    INVALID(-1, "Not a valid type", -1);

    private final int id;
    private final String name;
    private final int iconResource;

    PartTrackingTypeConst(final int id, final String name, final int iconResource)
    {
        this.id = id;
        this.name = name;
        this.iconResource = iconResource;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public int getIconResource()
    {
        return iconResource;
    }

    /**
     * Linear scan over values(). For example, 40 returns SERIAL_NUM and 15 returns INVALID.
     */
    public static PartTrackingTypeConst getType(final int id)
    {
        for (PartTrackingTypeConst type : PartTrackingTypeConst.values())
        {
            if (type.getId() == id)
            {
                return type;
            }
        }
        return INVALID;
    }

    /**
     * Matches the display name exactly and case-sensitively, so "Serial Number" gives SERIAL_NUM
     * while "serial number" gives INVALID. A null name also ends at INVALID, because equals(null)
     * is false.
     */
    public static PartTrackingTypeConst getType(final String name)
    {
        for (PartTrackingTypeConst type : PartTrackingTypeConst.values())
        {
            if (type.getName().equals(name))
            {
                return type;
            }
        }
        return INVALID;
    }

    public static String getTypeName(final int id)
    {
        for (PartTrackingTypeConst type : PartTrackingTypeConst.values())
        {
            if (type.getId() == id)
            {
                return type.getName();
            }
        }
        return INVALID.getName();
    }

    public static int getTypeId(final String name)
    {
        for (PartTrackingTypeConst type : PartTrackingTypeConst.values())
        {
            if (type.getName().equals(name))
            {
                return type.getId();
            }
        }
        return INVALID.getId();
    }

    /**
     * True only for DATE and DATE_EXPIRE.
     */
    public boolean isDate()
    {
        return this == DATE || this == DATE_EXPIRE;
    }

}
