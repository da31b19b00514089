/*
 * Robolectric tests of two base SDK helpers: string preferences and the RequestParams map. The
 * tests fix how RequestParams renders values as a query string and as JSON. They also check that
 * it survives a Parcel round trip, that a clone keeps its own values, and that an empty instance
 * gives empty output everywhere.
 */
package com.sdk.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Parcel;

import com.sdk.base.params.RequestParams;
import com.sdk.base.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkBaseTest {

    @Test
    public void prefsStoreStringsOnly() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsUtil.putString("city", "Oslo", context);
        assertEquals("Oslo", PrefsUtil.getString("city", context, "none"));
        // putString is given an int here, and the default comes back on read. So a value that is
        // not a string leaves no string readable under that key.
        PrefsUtil.putString("count", 3, context);
        assertEquals("none", PrefsUtil.getString("count", context, "none"));
    }

    @Test
    public void requestParamsGiveValuesQueryJsonParcelAndClone() {
        RequestParams params = new RequestParams();
        params.putValue("a", "1");
        params.putValue("b", "x y");
        // A null value reads as the default. It appears as the text null in the query string and
        // is left out of the JSON.
        params.putValue("c", null);
        assertEquals("1", params.getStringOrDefault("a", "d"));
        assertEquals("d", params.getStringOrDefault("c", "d"));
        assertEquals("d", params.getStringOrDefault("z", "d"));
        // Each pair starts with an ampersand, even the first, and pairs keep insertion order.
        // Values are form-encoded, so the space in "x y" becomes a plus.
        assertEquals("&a=1&b=x+y&c=null", params.toQueryString());
        assertEquals("{\"a\":\"1\",\"b\":\"x y\"}", params.toJson().toString());
        // Comparing query strings checks the Parcel round trip without relying on RequestParams
        // having an equals method.
        assertEquals(params.toQueryString(), parcelled(params).toQueryString());

        RequestParams copy = (RequestParams) params.clone();
        // Changing a in the clone must leave the original's a at 1.
        copy.putValue("a", "2");
        assertEquals("1", params.getStringOrDefault("a", "d"));
        assertEquals("2", copy.getStringOrDefault("a", "d"));
    }

    @Test
    public void emptyRequestParamsGiveNothing() {
        RequestParams params = new RequestParams();
        assertEquals("", params.toQueryString());
        assertEquals("{}", params.toJson().toString());
        assertEquals("", parcelled(params).toQueryString());
        assertEquals("", ((RequestParams) params.clone()).toQueryString());
    }

    /**
     * Writes the params into a fresh Parcel and rewinds it to position 0. Without the rewind,
     * reading would start after the written data. Then it rebuilds the params through CREATOR.
     */
    private static RequestParams parcelled(RequestParams params) {
        Parcel parcel = Parcel.obtain();
        params.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return (RequestParams) RequestParams.CREATOR.createFromParcel(parcel);
    }
}
