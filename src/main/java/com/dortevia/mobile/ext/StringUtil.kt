/*
 * Exposes the string checks as object methods and builds SQL text for a part's tax rate and for a
 * location's inventory. Each id is written into the SQL text, so the text has no bind parameters.
 */
package com.dortevia.mobile.ext

object StringUtil {
    fun isNumeric(string: String): Boolean {
        return string.isNumeric()
    }

    fun isValidUrl(string: String): Boolean {
        return string.isValidUrl()
    }

    /**
     * Yields the id, name and rate of the tax rate that the part's taxId points to. The inner join
     * returns no row when the part or its tax rate is missing.
     */
    fun getPartTaxRateQuery(partId: Int): String {
        return "SELECT taxrate.id, taxrate.name, taxrate.rate FROM part JOIN taxrate ON taxrate.id = part.taxId WHERE part.id = $partId"
    }

    /**
     * IF, and GROUP_CONCAT with DISTINCT and ORDER BY, are MySQL syntax.
     */
    fun getLocationInventoryQuery(locationId: Int): String {
        // Yields one row per tag at the location, ordered by part number. RIGHT JOIN part ON true
        // pairs every part with every parttracking row, and each tracking table is matched on both
        // the tag and that parttracking id, so GROUP_CONCAT can gather a tag's values across all
        // tracking definitions. trackValue lists distinct values in sortOrder and leaves out
        // serial numbers. hasTracking also counts serials. isSerialized looks only at serials. All
        // flags come back as the strings 'true' or 'false'. The raw string keeps its newlines and
        // indentation and ends with a semicolon.
        return """
            SELECT
                location.id AS locationId,
                location.name AS location,
                part.num AS partNum,
                parttype.id as partTypeId,
                part.description AS description,
                SUM(tag.qtyCommitted) AS quantityCommitted,
                tag.qty AS qty,
                uom.code AS UOM,
                tag.id AS tagId,
                GROUP_CONCAT(
                    DISTINCT CASE
                        WHEN parttracking.typeId = 10 THEN trackingtext.info
                        WHEN parttracking.typeId IN(20, 30) THEN trackingdate.info
                        WHEN parttracking.typeId IN(50, 60) THEN trackingdecimal.info
                        WHEN parttracking.typeId IN(70, 80) THEN trackinginteger.info
                        ELSE null
                    END
                    ORDER BY parttracking.sortOrder
                ) AS trackValue,
                IF (
                    GROUP_CONCAT(
                        DISTINCT CASE
                            WHEN parttracking.typeId = 40 THEN tagserialview.serialnum
                            WHEN parttracking.typeId = 10 THEN trackingtext.info
                            WHEN parttracking.typeId IN(20, 30) THEN trackingdate.info
                            WHEN parttracking.typeId IN(50, 60) THEN trackingdecimal.info
                            WHEN parttracking.typeId IN(70, 80) THEN trackinginteger.info
                            ELSE null
                        END
                    ) IS NOT NULL, 'true', 'false'
                ) AS hasTracking,
                IF (
                    GROUP_CONCAT(
                        DISTINCT CASE
                            WHEN parttracking.typeId = 40 THEN tagserialview.serialnum
                            ELSE null
                        END
                    ) IS NOT NULL, 'true', 'false'
                ) AS isSerialized,
                CASE
                    WHEN defaultBomId IS NOT NULL THEN 'true' ELSE 'false'
                END AS hasBOM
            FROM
                parttracking
                RIGHT JOIN part ON true
                RIGHT JOIN parttype ON parttype.id = part.typeId
                LEFT OUTER JOIN uom ON part.uomid = uom.id
                LEFT OUTER JOIN tag ON part.id = tag.partid
                LEFT OUTER JOIN trackingdate ON tag.id = trackingdate.tagid AND trackingdate.parttrackingid = parttracking.id
                LEFT OUTER JOIN trackingdecimal ON tag.id = trackingdecimal.tagid AND trackingdecimal.parttrackingid = parttracking.id
                LEFT OUTER JOIN trackinginteger ON tag.id = trackinginteger.tagid AND trackinginteger.parttrackingid = parttracking.id
                LEFT OUTER JOIN trackingtext ON tag.id = trackingtext.tagid AND trackingtext.parttrackingid = parttracking.id
                LEFT JOIN tagserialview ON tagserialview.tagid = tag.id
                JOIN location ON location.id = tag.locationId
            WHERE tag.locationId = $locationId
            GROUP BY tag.id
            ORDER BY part.num;
        """
    }
}
