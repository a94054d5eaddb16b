/*
 * Holds a request tagged SaveImageRq that carries a type, a number, the image as a string and an
 * updateAssociations flag, under the keys Type, Number, Image and UpdateAssociations. GsonParser
 * writes it as JSON, and toString returns the same text, including the whole image string.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class SaveImageRequest extends FishbowlObject {

    @SerializedName("Type")
    private String type;

    @SerializedName("Number")
    private String number;

    @SerializedName("Image")
    private String image;

    /**
     * A primitive, so it is never null; the no-arg constructor leaves it false.
     */
    @SerializedName("UpdateAssociations")
    private boolean updateAssociations;

    public SaveImageRequest() {
        setJsonObjectName("SaveImageRq");
    }

    public SaveImageRequest(String type, String number, String image, boolean updateAssociations) {
        // Chains to this() so that the object name is set before the four values are stored.
        this();
        this.type = type;
        this.number = number;
        this.image = image;
        this.updateAssociations = updateAssociations;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isUpdateAssociations() {
        return updateAssociations;
    }

    public void setUpdateAssociations(boolean updateAssociations) {
        this.updateAssociations = updateAssociations;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }
}
