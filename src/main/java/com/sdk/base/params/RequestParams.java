/*
 * Holds string key-value pairs for a request in a ContentValues that is created lazily, and
 * renders them as a URL query fragment or as a JSON object. putValue writes the pairs, and getKeys
 * and getValue read them back, treating a null map as empty so a fresh instance can be read
 * safely. The map crosses a Parcel as one nested Parcelable, and clone gives an independent copy.
 */
package com.sdk.base.params;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.sdk.base.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestParams implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, which must read exactly what
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new RequestParams(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new RequestParams[i];
        }
    };

    /**
     * Stays null until the first putValue, and a parcel round trip can restore null too, so every
     * reader checks for it.
     */
    protected ContentValues values = null;

    public RequestParams() {
    }

    public RequestParams(Parcel parcel) {
        values = parcel.readParcelable(getClass().getClassLoader());
    }

    /**
     * Pairs come in valueSet order, each with an ampersand before it, so {a=1, b=x y} gives
     * "&a=1&b=x+y" and no pairs give an empty string; a null value becomes the text null.
     */
    public final String toQueryString() {
        String query = "";
        for (String key : getKeys()) {
            try {
                query = query + "&" + key + "=" + URLEncoder.encode("" + getValue(key), "UTF-8");
            } catch (UnsupportedEncodingException unsupportedencodingexception) {
                unsupportedencodingexception.printStackTrace();
                LogUtil.error("toQueryString " + unsupportedencodingexception);
            }
        }
        return query;
    }

    public final void putValue(String key, String value) {
        if (values == null)
            values = new ContentValues();
        values.put(key, value);
    }

    /**
     * Falls back to defaultValue when there is no map, no such key, or the stored value is null.
     */
    public final String getStringOrDefault(String key, String defaultValue) {
        if (values != null && values.containsKey(key)) {
            String value = values.getAsString(key);
            return value == null ? defaultValue : value;
        }
        return defaultValue;
    }

    private String getValue(String key) {
        if (values != null && values.containsKey(key))
            return values.getAsString(key);
        else
            return null;
    }

    private ArrayList<String> getKeys() {
        ArrayList<String> arraylist = new ArrayList<>();
        if (values == null)
            return arraylist;
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            arraylist.add(entry.getKey());
        }
        return arraylist;
    }

    /**
     * The try wraps the whole loop, so a JSONException stops at that key and returns the pairs
     * added so far; a null value leaves its key out, because JSONObject.put removes it.
     */
    public final JSONObject toJson() {
        JSONObject jsonobject = new JSONObject();
        try {
            for (String key : getKeys()) {
                jsonobject.put(key, getValue(key));
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            LogUtil.error("toJson " + jsonexception);
        }
        return jsonobject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(values, i);
    }

    @Override
    public final Object clone() {
        RequestParams requestparams = new RequestParams();
        if (values != null)
            requestparams.values = new ContentValues(values);
        return requestparams;
    }

}
