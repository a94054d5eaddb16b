/*
 * Holds the weight and length unit choices read from the settings JSON.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import com.dortevia.mobile.objects.ship_labels.shippo.constants.LengthFieldConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.WeightFieldConst;
import com.google.gson.annotations.SerializedName;

public class UomSettings {
    /**
     * The JSON keys weightField and lengthField differ from the Java field names; both fields stay
     * null when absent, and an unrecognised unit string also leaves them null.
     */
    @SerializedName("weightField")
    private WeightFieldConst weightFieldConst;
    @SerializedName("lengthField")
    private LengthFieldConst lengthFieldConst;

    public WeightFieldConst getWeightFieldConst() {
        return weightFieldConst;
    }

    public void setWeightFieldConst(WeightFieldConst weightFieldConst) {
        this.weightFieldConst = weightFieldConst;
    }

    public LengthFieldConst getLengthFieldConst() {
        return lengthFieldConst;
    }

    public void setLengthFieldConst(LengthFieldConst lengthFieldConst) {
        this.lengthFieldConst = lengthFieldConst;
    }
}
