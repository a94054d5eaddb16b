/*
 * Holds markup configuration read from JSON: an optional percentage and an optional flat Money
 * amount, each with its own boolean switch, plus an overall markup switch.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import com.dortevia.mobile.util.Money;

public class MarkupSettings {

    /**
     * Boxed Double, so a missing percentage stays null rather than 0.0; unboxing it without a null
     * check throws.
     */
    private Double percentage;
    private Money flat;

    /**
     * Primitive switches default to false when their JSON keys are absent, and nothing here keeps
     * them consistent with whether percentage or flat is actually set.
     */
    private boolean useMarkup;
    private boolean useFlat;
    private boolean usePercentage;

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public Money getFlat() {
        return flat;
    }

    public void setFlat(Money flat) {
        this.flat = flat;
    }

    public boolean isUseMarkup() {
        return useMarkup;
    }

    public void setUseMarkup(boolean useMarkup) {
        this.useMarkup = useMarkup;
    }

    public boolean isUseFlat() {
        return useFlat;
    }

    public void setUseFlat(boolean useFlat) {
        this.useFlat = useFlat;
    }

    public boolean isUsePercentage() {
        return usePercentage;
    }

    public void setUsePercentage(boolean usePercentage) {
        this.usePercentage = usePercentage;
    }
}
