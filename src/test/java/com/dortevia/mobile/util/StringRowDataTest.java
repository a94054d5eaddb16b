package com.dortevia.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** ExecuteQueryRs rows: a header row of column names, then CSV rows with quoted values. */
public class StringRowDataTest {

    @Test
    public void quotedValuesKeepTheirCommasAndQuotesAndAreFoundByColumnName() {
        StringRowData header = new StringRowData("id,name,description,activeFlag,qty");
        StringRowData row = new StringRowData("\"7\",\"Bolt, 10mm\",\"The \"\"long\"\" one\",\"true\",\"\"");
        row.setColumnNames(header);

        assertEquals(5, row.size());
        assertEquals(Integer.valueOf(7), row.getInteger("ID"));
        assertEquals("Bolt, 10mm", row.getString("name"));
        assertEquals("The \"long\" one", row.get("Description"));
        assertTrue(row.getBoolean("activeFlag"));
        assertEquals("", row.get("qty"));
        assertEquals("", row.get("noSuchColumn"));
    }

    @Test
    public void onlyTheTextTrueIsTrueAndTheFirstDataRowAnswersSqlUtil() {
        StringRowData header = new StringRowData("name,count,active");
        StringRowData row = new StringRowData("\"A\",\"3\",\"1\"");
        row.setColumnNames(header);
        assertFalse(row.getBoolean("active"));

        assertEquals("Main", SqlUtil.parseName(Arrays.asList("id,name", "\"1\",\"Main\"", "\"2\",\"Other\"")));
        assertEquals("", SqlUtil.parseName(Arrays.asList("id,name")));
    }
}
