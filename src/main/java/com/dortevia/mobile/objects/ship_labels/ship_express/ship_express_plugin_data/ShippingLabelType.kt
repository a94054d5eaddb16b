/*
 * Lists the supported shipping label formats. Each one carries a numeric id, a token string, a
 * display label, the file suffix used when saving, and a flag saying whether labels of that format
 * can be merged.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data

enum class ShippingLabelType constructor(
    val id: Int,
    val token: String,
    val displayName: String,
    val fileSuffix: String,
    val supportsCombining: Boolean,
)
{
    PNG(
        id = 1,
        token = "PNG",
        displayName = "PNG",
        fileSuffix = "png",
        supportsCombining = false,
    ),
    PDF(
        id = 2,
        token = "PDF",
        displayName = "PDF",
        fileSuffix = "pdf",
        supportsCombining = true,
    ),
    /**
     * PDF_4x6 uses the same "pdf" suffix as PDF, so the suffix alone does not tell these two types
     * apart; use id or token instead.
     */
    PDF_4x6(
        id = 3,
        token = "PDF_4x6",
        displayName = "PDF 4x6",
        fileSuffix = "pdf",
        supportsCombining = true,
    ),
    ZPLII(
        id = 4,
        token = "ZPLII",
        displayName = "ZPLII",
        fileSuffix = "zpl",
        supportsCombining = false,
    ),
    ;
}
