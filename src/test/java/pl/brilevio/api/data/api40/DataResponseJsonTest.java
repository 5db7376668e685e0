/*
 * Checks that DataResponse parses from a JSON resource through LoganSquare and serializes back.
 * read() loads the test resource and is shared by the first two tests. The first test checks
 * fields across brands, leaflets with their pages and parent folders, coupons and deleted ids. The
 * second serializes what was read, checks keys in the raw text and parses that text again. The
 * third parses inline JSON instead, to check unknown keys and absent ones.
 */
package pl.brilevio.api.data.api40;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/** The `data` response parses through the app's LoganSquare mappers and writes back the same keys. */
@RunWith(RobolectricTestRunner.class)
public class DataResponseJsonTest {

    /**
     * Loads /json/data.json from the test classpath; try-with-resources closes the stream after
     * parsing. It is public and static, so it can be called without a test instance.
     */
    public static DataResponse read() throws Exception {
        try (InputStream in = DataResponseJsonTest.class.getResourceAsStream("/json/data.json")) {
            return LoganSquare.parse(in, DataResponse.class);
        }
    }

    @Test
    public void parsesEveryPartOfTheDataResponse() throws Exception {
        DataResponse response = read();

        assertEquals("Green Grocer", response.brands.get(0).name);
        assertEquals("#2e7d32", response.brands.get(0).bgColor);
        Newspaper leaflet = response.newspapers.get(0);
        assertEquals(11, leaflet.id);
        assertEquals(2, leaflet.pages.size());
        assertEquals("http://127.0.0.1/r", leaflet.pages.get(1).redirectUrl);
        assertEquals(21, leaflet.parentFolders.get(0).id);
        Qpon coupon = response.qpons.get(0);
        assertEquals(2, coupon.cityIds.size());
        // availableCount is a boxed Integer, and the cast makes assertEquals compare primitive
        // numbers.
        assertEquals(10, (int) coupon.useType.availableCount);
        // The deleted newspaper ids are boxed Longs; the cast unboxes the first one so it compares
        // as a long against 12L.
        assertEquals(12L, (long) response.deleted.newspapers.get(0));
    }

    @Test
    public void writesBackWhatItRead() throws Exception {
        DataResponse response = read();
        // The checks below look for exact "key":"value" text, so the serialized form must keep the
        // names the JSON was read with.
        String json = LoganSquare.serialize(response);

        assertTrue(json.contains("\"bgColor\":\"#2e7d32\""));
        assertTrue(json.contains("\"endDateText\":\"until Sunday\""));
        DataResponse again = LoganSquare.parse(json, DataResponse.class);
        assertEquals(response.qpons.get(0).title, again.qpons.get(0).title);
        assertEquals(response.newspapers.get(0).pages.get(0).url, again.newspapers.get(0).pages.get(0).url);
    }

    @Test
    public void skipsUnknownKeysAndLeavesAbsentOnesEmpty() throws Exception {
        // Unknown keys appear both at the top level and inside a brand, and each holds nested
        // arrays or objects that the parser has to skip whole.
        DataResponse response = LoganSquare.parse("{\"unknown\":{\"a\":[1,2]},\"brands\":[{\"id\":1,\"extra\":[{}]}]}",
                DataResponse.class);

        assertEquals(1, response.brands.get(0).id);
        // A missing "deleted" key leaves the field null, not an empty object.
        assertNull(response.deleted);
        assertFalse(response.isWithClearedTimestamp());
    }
}
