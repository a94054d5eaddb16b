package com.dortevia.mobile.database.repository

/**
 * Utility class of stateless functions for the [PartTrackingRepositoryKt]
 */
object PartTrackingRepositoryUtil {

    /**
     * @param partNum The part's number
     * @param locationId The ID of the location to filter by
     *
     * @return Query string
     */
    fun getSerialGroupsForPartAtLocationQuery(
        partNum: String,
        locationId: Int
    ) = """
            SELECT
                GROUP_CONCAT(
                    tagserialview.serialnum
                    ORDER BY tagserialview.serialnum
                ) AS serialGroup
            FROM tagserialview
            JOIN tag ON tag.id = tagserialview.tagid
            JOIN part ON part.id = tag.partid
            WHERE
                part.num LIKE '${escapeLiteral(partNum)}' AND
                tag.locationId = $locationId
            GROUP BY tagserialview.serialid
        """.trimIndent()

    /**
     * Parse the serial group list returned from the execute_query response.
     *
     * @param rows List of comma deliminated strings encapsulated by quotes on each end;
     *    the first row is the header and is skipped.
     *
     * @return The comma deliminated list without the surrounding quotes.
     */
    fun parseSerialGroupList(rows: List<String>): List<String> =
        rows.subList(1, rows.size).map { serialGroup ->
            serialGroup.substring(1, serialGroup.length - 1)
        }

    /**
     * @param partNum The part's number
     * @param locationId The ID of the location to filter by
     * @param tagListString The tags to include in the returned records
     *
     * @return Query string
     */
    fun getQuery(
        partNum: String,
        locationId: Int,
        tagListString: String
    ) = """
            SELECT
                part.num AS partNum,
                parttracking.abbr AS trackingName,
                tag.qty AS qty,
                uom.code AS uom,
                parttracking.typeId AS trackTypeId,
                GROUP_CONCAT(
                    DISTINCT
                        CASE
                        WHEN PARTTRACKING.TYPEID = 10 THEN trackingtext.info
                        WHEN PARTTRACKING.TYPEID IN(20,30) THEN trackingdate.info
                        WHEN PARTTRACKING.TYPEID = 40 THEN tagserialview.serialnum
                        WHEN PARTTRACKING.TYPEID IN(50,60) THEN trackingdecimal.info
                        WHEN PARTTRACKING.TYPEID IN(70,80) THEN trackinginteger.info
                        ELSE null
                    END
                    ORDER BY TAGSERIALVIEW.SERIALID
                ) AS trackValue
            FROM parttracking
            RIGHT JOIN part ON true
            LEFT OUTER JOIN uom ON part.uomid = uom.id
            LEFT OUTER JOIN tag ON part.id = tag.partid
            LEFT OUTER JOIN trackingdate ON
                tag.id = trackingdate.tagid AND
                trackingdate.parttrackingid = parttracking.id
            LEFT OUTER JOIN trackingdecimal ON
                tag.id = trackingdecimal.tagid AND
                trackingdecimal.parttrackingid = parttracking.id
            LEFT OUTER JOIN trackinginteger ON
                tag.id = trackinginteger.tagid AND
                trackinginteger.parttrackingid = parttracking.id
            LEFT OUTER JOIN
                trackingtext ON tag.id = trackingtext.tagid AND
                trackingtext.parttrackingid = parttracking.id
            LEFT JOIN tagserialview ON tagserialview.tagid = tag.id
            WHERE
                part.id > 0 AND
                part.num LIKE '${escapeLiteral(partNum)}' AND
                tag.locationId = $locationId AND
                tag.id IN($tagListString)
            GROUP BY part.id, tag.locationid, parttracking.id
            HAVING trackValue IS NOT NULL
            ORDER BY part.num, tag.id;
        """.trimIndent()

    /**
     * @param tagIdList List of tag IDs
     *
     * @return Comma-deliminated string of the tag IDs for the query call
     */
    fun getTagListString(tagIdList: List<String>): String =
        tagIdList.joinToString(",") { tagId -> "'${escapeLiteral(tagId)}'" }

    /**
     * Escapes backslashes and single quotes so the value stays inside a quoted SQL literal.
     */
    private fun escapeLiteral(value: String): String =
        value.replace("\\", "\\\\").replace("'", "''")
}
