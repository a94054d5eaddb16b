/*
 * Top-level holder for the Ship Express plugin settings, split into main and connection settings,
 * and the entry point that rebuilds them from the JSON string saved in the app's preferences.
 * getSettings reads that string, returns null when it is empty, and otherwise parses it with a
 * Gson set up with adapters for the custom value types nested beneath.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.setup.CountryConst;
import com.dortevia.mobile.objects.uom.UomConversion;
import com.dortevia.mobile.util.CountryConstGsonParser;
import com.dortevia.mobile.util.Percent;
import com.dortevia.mobile.util.PercentGsonParser;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.QuantityGsonParser;
import com.dortevia.mobile.util.Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.annotation.Nullable;

public class ShipExpressPluginData {

    private MainSettings mainSettings;
    private ConnectionSettings connectionSettings;

    public MainSettings getMainSettings() {
        return mainSettings;
    }

    public void setMainSettings(MainSettings mainSettings) {
        this.mainSettings = mainSettings;
    }

    public ConnectionSettings getConnectionSettings() {
        return connectionSettings;
    }

    public void setConnectionSettings(ConnectionSettings connectionSettings) {
        this.connectionSettings = connectionSettings;
    }

    @Nullable
    public static ShipExpressPluginData getSettings(Context context) {
        final String settingsJson = FishbowlSettings.getString(context, FishbowlSettings.FishbowlPref.KEY_SHIP_EXPRESS_SETTINGS);
        if (Util.isEmpty(settingsJson)) {
            return null;
        } else {
            // Dates use the pattern yyyy-MM-dd'T'HH:mm:ss, with no zone or fraction part; the
            // MappingField adapter lets reference slots whose data is an object be read as custom
            // fields.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .registerTypeAdapter(ReferenceFieldSettings.MappingField.class, new ReferenceFieldSettings.MappingField<>())
                    .registerTypeAdapter(Quantity.class, new QuantityGsonParser())
                    .registerTypeAdapter(Percent.class, new PercentGsonParser())
                    .registerTypeAdapter(UomConversion.UomConversions.class, new UomConversion.UomConversions())
                    .registerTypeAdapter(CountryConst.class, new CountryConstGsonParser())
                    .create();
            return gson.fromJson(settingsJson, ShipExpressPluginData.class);
        }
    }
}
