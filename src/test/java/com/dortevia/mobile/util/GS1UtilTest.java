package com.dortevia.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortevia.mobile.objects.gs1.GS1;
import com.dortevia.mobile.objects.gs1.GS1Const;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** GS1-128 barcodes: application identifiers with fixed or FNC1-terminated values, as the scanners hand them on. */
public class GS1UtilTest {

    @Test
    public void aScanSplitsIntoItsApplicationIdentifiers() {
        // "FNC 1" tokens stand for the separator. GTIN 01 is a fixed 14 digits, so batch 10
        // follows with no separator. The variable-length batch ends at the FNC1 before expiry date
        // 17, which is a fixed 6 digits.
        List<String> tokens = GS1Util.splitStringList(Arrays.asList("FNC 1", "0100614141000012", "10ABC123", "FNC 1", "17251231"));
        // true requires the scan to begin with FNC1.
        List<GS1> parsed = GS1Util.parse(tokens, true);

        assertEquals(3, parsed.size());
        assertEquals(GS1Const.GTIN_14, parsed.get(0).getGs1Const());
        assertEquals("00614141000012", parsed.get(0).getRawValue());
        assertEquals(GS1Const.BATCH_NUMBER, parsed.get(1).getGs1Const());
        assertEquals("ABC123", parsed.get(1).getRawValue());
        assertEquals(GS1Const.EXPIRATION_DATE, parsed.get(2).getGs1Const());
        assertEquals("251231", parsed.get(2).getRawValue());
    }

    @Test
    public void aBarcodeThatIsNotGs1IsRefused() {
        // no leading FNC1 where one is required
        assertNull(GS1Util.parse(GS1Util.splitStringList(Arrays.asList("0100614141000012")), true));
        // a fixed-length value cut short
        assertNull(GS1Util.parse(GS1Util.splitStringList(Arrays.asList("FNC 1", "010061414100001")), true));
    }
}
