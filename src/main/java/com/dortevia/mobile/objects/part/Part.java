/*
 * Models a part record and converts it three ways: to and from the server's JSON, to and from an
 * Android Parcel, and into display strings for names and tracking. For JSON, the static serialize
 * and deserialize methods register a throwaway Part as the Gson adapter. Its instance methods
 * first let reflective Gson map the simple fields. They then hand-build the nested wrappers for
 * the size and weight units, the tracking list and the vendor part numbers, and rebuild the main
 * unit from its UOM object. The Parcel path writes and reads one fixed field sequence. Several
 * getters store a default when a field is null, so reading can change the object.
 */
package com.dortevia.mobile.objects.part;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.dortevia.mobile.objects.sales.CustomField;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.objects.setup.UomConst;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.adapter.SpinnerItem;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * One class serves as data holder, Gson adapter and Parcelable. The adapter methods work only on
 * the part or JSON passed to them, never on the fields of the instance they run on. As a
 * CustomField it reports the PART type.
 */
public class Part extends CustomField implements JsonDeserializer<Part>, JsonSerializer<Part>, Parcelable {

    //The part ID, used as a unique identifier
    @SerializedName(value = "PartID", alternate = "id")
    private int id;
    //The part class ID.
    @SerializedName("PartClassID")
    private int classId;
    //The part type ID.
    @SerializedName("TypeID")
    private int typeId;
    //The part's unit of measure ID.
    private int uomId;
    //The part's unit of measure.
    @SerializedName("UOM")
    private Uom uom;
    //The part's number.
    @SerializedName(value = "Num", alternate = "name")
    private String num;
    //The part's description.
    @SerializedName(value = "Description", alternate = "description")
    private String description;
    //The part's details.
    @SerializedName("Details")
    private String details;
    //The part's abbreviated ABC code.
    @SerializedName("ABCCode")
    private String abcCode;
    //The part's standard cost.
    @SerializedName("StandardCost")
    private Money standardCost;
    //True if the part has a BOM, false otherwise.
    @SerializedName("HasBOM")
    private boolean hasBom;
    //True if the part is configurable, false otherwise.
    @SerializedName("Configurable")
    private boolean configurable;
    //True if the part is active, false otherwise.
    @SerializedName("ActiveFlag")
    private boolean active;
    //True if the part is serial number tracked, false otherwise.
    @SerializedName("SerializedFlag")
    private boolean serialized;
    //True if the part has tracking set up.
    @SerializedName("TrackingFlag")
    private boolean hasTracking;
    //The part's UPC number.
    @SerializedName("UPC")
    private String upc;
    //The alert note associated with the part.
    String alertNote;
    //The part's image encoded in a base64 format.
    @SerializedName("Image")
    private String image;
    //True if the part is sellable, false otherwise.
    private boolean sellable;
    //List of parts tracking for the part.
    @SerializedName(value = "PartTrackingList")
    @Expose(serialize = false)
    private transient List<PartTracking> partTrackingList;
    //List of all vendor part numbers associated to the part.
    @SerializedName(value = "VendorPartNums")
    @Expose(deserialize = false, serialize = false)
    private transient List<String> vendorPartNumberList;
    //The typical size of the part - Length
    @SerializedName("Len")
    private Quantity length;
    //The typical size of the part - Width
    @SerializedName("Width")
    private Quantity width;
    //The typical size of the part - Height
    @SerializedName("Height")
    private Quantity height;
    //The part's size unit of measure.
    @SerializedName("SizeUOM")
    private transient Uom sizeUom;
    //The part's size UOM Id
    private int sizeUomId;
    //The part's typical weight.
    @SerializedName("Weight")
    private Quantity weight = Quantity.ZERO;
    //The part's weight unit of measure.
    @SerializedName("WeightUOM")
    private transient Uom weightUom;
    //The part's weight UOM Id
    private int weightUomId;
    //The part's revision.
    private String revision;
    //The default PO item type Id
    private int defaultPoItemTypeId;
    //The default product ID.
    private int defaultProductId;

    /**
     * This no-argument constructor is the instance serialize(Part) and deserialize(String) pass to
     * Gson as the adapter, and the one reflective Gson uses to create parts. It leaves both lists
     * null until they are set or read through their getters.
     */
    public Part() {
        setJsonObjectName("Part");
    }

    /**
     * Rebuilds a part by reading values in exactly the order writeToParcel writes them. A read
     * added, removed or moved here must be mirrored there, or every later field is misread. Each
     * boolean travels as one byte, and nonzero means true.
     */
    protected Part(Parcel in) {
        id = in.readInt();
        classId = in.readInt();
        typeId = in.readInt();
        uomId = in.readInt();
        num = in.readString();
        description = in.readString();
        details = in.readString();
        abcCode = in.readString();
        hasBom = in.readByte() != 0;
        configurable = in.readByte() != 0;
        active = in.readByte() != 0;
        serialized = in.readByte() != 0;
        hasTracking = in.readByte() != 0;
        upc = in.readString();
        alertNote = in.readString();
        image = in.readString();
        sellable = in.readByte() != 0;
        // createStringArrayList gives null back when a null list was written, so the vendor list
        // can still be null after this.
        vendorPartNumberList = in.createStringArrayList();
        length = in.readParcelable(Quantity.class.getClassLoader());
        width = in.readParcelable(Quantity.class.getClassLoader());
        height = in.readParcelable(Quantity.class.getClassLoader());
        sizeUom = in.readParcelable(Uom.class.getClassLoader());
        sizeUomId = in.readInt();
        weight = in.readParcelable(Quantity.class.getClassLoader());
        weightUom = in.readParcelable(Uom.class.getClassLoader());
        weightUomId = in.readInt();
    }

    /**
     * The Boolean arguments are unboxed on assignment, so passing null for any of them throws
     * NullPointerException. Both lists start empty, which lets the tracking helpers iterate right
     * away.
     */
    public Part(int id, int classId, String num, Money standardCost, Boolean hasBom,
                Boolean isConfigurable, Boolean isActive, Boolean isSerialized, Boolean hasTracking, String upc) {
        this();
        this.id = id;
        this.classId = classId;
        this.num = num;
        this.standardCost = standardCost;
        this.hasBom = hasBom;
        this.configurable = isConfigurable;
        this.active = isActive;
        this.serialized = isSerialized;
        this.hasTracking = hasTracking;
        this.upc = upc;
        partTrackingList = new ArrayList<>();
        vendorPartNumberList = new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getUomId() {
        return uomId;
    }

    public void setUomId(int uomId) {
        this.uomId = uomId;
    }

    public Uom getUom() {
        return uom;
    }

    public void setUom(Uom uom) {
        this.uom = uom;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Joins number and description with a hyphen. Java string concatenation prints a null side as
     * "null", so a part numbered A100 with no description gives "A100-null".
     */
    public String getFullName() {
        return num + "-" + description;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getAbcCode() {
        return abcCode;
    }

    public void setAbcCode(String abcCode) {
        this.abcCode = abcCode;
    }

    public Money getStandardCost() {
        return standardCost;
    }

    public void setStandardCost(Money standardCost) {
        this.standardCost = standardCost;
    }

    public boolean isHasBom() {
        return hasBom;
    }

    public void setHasBom(boolean hasBom) {
        this.hasBom = hasBom;
    }

    public boolean isConfigurable() {
        return configurable;
    }

    public void setConfigurable(boolean configurable) {
        this.configurable = configurable;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSerialized() {
        return serialized;
    }

    public void setSerialized(boolean serialized) {
        this.serialized = serialized;
    }

    /**
     * Reads the field directly rather than through getPartTrackingList, so the list must already
     * be non-null, as the full constructor, the list getter or a deserialized tracking wrapper
     * leave it.
     */
    public boolean hasPrimaryTracking() {
        for (PartTracking partTracking : partTrackingList) {
            if (partTracking.isPrimary()){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first primary entry in list order, or null when none is marked primary. If
     * several are marked primary, the later ones are never reached.
     */
    public PartTracking getPrimaryTracking() {
        for (PartTracking partTracking : partTrackingList) {
            if (partTracking.isPrimary()){
                return partTracking;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call holding only entries whose tracking type is SERIAL_NUM. The
     * stored list is left as it is.
     */
    public List<PartTracking> getSerialNumberTracking() {
        List<PartTracking> trackings = new ArrayList<>();
        for (PartTracking tracking : partTrackingList) {
            if (tracking.getTrackingType() == PartTrackingTypeConst.SERIAL_NUM) {
                trackings.add(tracking);
            }
        }
        return trackings;
    }

    /**
     * Collects the IDs of every primary entry without checking the tracking type, so the result
     * holds primary tracking IDs of any kind, in list order.
     */
    public List<Integer> getPrimarySerialList() {
        List<Integer> trackings = new ArrayList<>();
        for (PartTracking tracking : partTrackingList) {
            if (tracking.isPrimary()) {
                trackings.add(tracking.getId());
            }
        }
        return trackings;
    }

    /**
     * Builds a one-line summary: each entry's abbreviation followed by "; ", with "*" before
     * primary ones. Two entries sorted as SN (primary) then Lot give "*SN; Lot; ". An empty list
     * gives an empty string.
     */
    public String partTrackingDisplay() {
        StringBuilder trackingString = new StringBuilder();
        // Sorts the stored list in place by PartTracking's natural order, so the new order stays
        // visible to every later reader of the list.
        Collections.sort(partTrackingList);
        for (PartTracking partTracking : partTrackingList) {
            if (partTracking.isPrimary()) {
                trackingString.append("*");
            }
            trackingString.append(partTracking.getAbbreviation()).append("; ");
        }
        return trackingString.toString();
    }

    public boolean hasTracking() {
        return hasTracking;
    }

    public void setHasTracking(boolean hasTracking) {
        this.hasTracking = hasTracking;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getAlertNote() {
        return alertNote;
    }

    public void setAlertNote(String alertNote) {
        this.alertNote = alertNote;
    }

    /**
     * Replaces a missing length with Quantity.ZERO and keeps it, so after the first call the field
     * stays non-null unless set to null again. Width, height and weight follow the same pattern.
     */
    public Quantity getLength() {
        if (length == null) {
            length = Quantity.ZERO;
        }
        return length;
    }

    public void setLength(Quantity length) {
        this.length = length;
    }

    public Quantity getWidth() {
        if (width == null) {
            width = Quantity.ZERO;
        }
        return width;
    }

    public void setWidth(Quantity width) {
        this.width = width;
    }

    public Quantity getHeight() {
        if (height == null) {
            height = Quantity.ZERO;
        }
        return height;
    }

    public void setHeight(Quantity height) {
        this.height = height;
    }

    public Uom getSizeUom() {
        return sizeUom;
    }

    public void setSizeUom(Uom sizeUom) {
        this.sizeUom = sizeUom;
    }

    public int getSizeUomId() {
        return sizeUomId;
    }

    public void setSizeUomId(int sizeUomId) {
        this.sizeUomId = sizeUomId;
    }

    public Quantity getWeight() {
        if (weight == null) {
            weight = Quantity.ZERO;
        }
        return weight;
    }

    public void setWeight(Quantity weight) {
        this.weight = weight;
    }

    public Uom getWeightUom() {
        return weightUom;
    }

    public void setWeightUom(Uom weightUom) {
        this.weightUom = weightUom;
    }

    public int getWeightUomId() {
        return weightUomId;
    }

    public void setWeightUomId(int weightUomId) {
        this.weightUomId = weightUomId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Decodes the base64 image text into bytes, then the bytes into a Bitmap. No image gives null.
     * BitmapFactory also returns null for bytes it cannot decode, and Base64.decode throws
     * IllegalArgumentException on malformed text.
     */
    public Bitmap getImageBitmap() {
        if (getImage() == null) {
            return null;
        }
        byte[] decodedString = Base64.decode(getImage(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    public boolean isSellable() {
        return sellable;
    }

    public void setSellable(boolean sellable) {
        this.sellable = sellable;
    }

    /**
     * Stores an empty list on first use and returns the live field, so additions through the
     * result change this part.
     */
    public List<PartTracking> getPartTrackingList() {
        if (partTrackingList == null) {
            partTrackingList = new ArrayList<>();
        }
        return partTrackingList;
    }

    public void setPartTrackingList(List<PartTracking> partTrackingList) {
        this.partTrackingList = partTrackingList;
    }

    /**
     * Same lazy pattern as the tracking list: the returned list is the stored one.
     */
    public List<String> getVendorPartNumberList() {
        if (vendorPartNumberList == null) {
            vendorPartNumberList = new ArrayList<>();
        }
        return vendorPartNumberList;
    }

    public void setVendorPartNumberList(List<String> vendorPartNumberList) {
        this.vendorPartNumberList = vendorPartNumberList;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public int getDefaultPoItemTypeId() {
        return defaultPoItemTypeId;
    }

    public void setDefaultPoItemTypeId(int defaultPoItemTypeId) {
        this.defaultPoItemTypeId = defaultPoItemTypeId;
    }

    public int getDefaultProductId() {
        return defaultProductId;
    }

    public void setDefaultProductId(int defaultProductId) {
        this.defaultProductId = defaultProductId;
    }

    @Override
    public CustomFieldTypeConst getCustomFieldType() {
        return CustomFieldTypeConst.PART;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    /**
     * Fills in the unit EACH, type INVENTORY, weight unit POUND and size unit FOOT. Only the Uom
     * objects change; uomId, weightUomId and sizeUomId keep their current values.
     */
    public void setDefaultValues() {
        setUom(UomConst.getUom(UomConst.EACH));
        setTypeId(PartTypeConst.INVENTORY.getId());
        setWeightUom(UomConst.getUom(UomConst.POUND));
        setSizeUom(UomConst.getUom(UomConst.FOOT));
    }

    @Override
    public String toString() {
        // Uses a bare Gson rather than GsonParser or this adapter. With Gson's default exclusion
        // of transient fields, the tracking list, the vendor numbers and the size and weight units
        // are left out of this text.
        return new Gson().toJson(this);
    }

    /**
     * Compares identity, main unit, flags, text, cost, image and both lists. It ignores alertNote,
     * the dimensions, the weight, the size and weight units, revision and the default IDs. The
     * list getters store an empty list on either part whose list was null, so a missing list
     * compares as an empty one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Part part = (Part) o;
        return  id == part.id &&
                classId == part.classId &&
                typeId == part.typeId &&
                uomId == part.uomId &&
                hasBom == part.hasBom &&
                configurable == part.configurable &&
                active == part.active &&
                serialized == part.serialized &&
                hasTracking == part.hasTracking &&
                sellable == part.sellable &&
                Objects.equals(uom, part.uom) &&
                Objects.equals(num, part.num) &&
                Objects.equals(description, part.description) &&
                Objects.equals(details, part.details) &&
                Objects.equals(abcCode, part.abcCode) &&
                Objects.equals(standardCost, part.standardCost) &&
                Objects.equals(upc, part.upc) &&
                Objects.equals(image, part.image) &&
                Objects.equals(getPartTrackingList(), part.getPartTrackingList()) &&
                Objects.equals(getVendorPartNumberList(), part.getVendorPartNumberList());
    }

    /**
     * Hashes the same field set that equals compares; add any new field to both methods together.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                id, classId, typeId, uom, uomId, num, description, details, abcCode, standardCost,
                hasBom, configurable, active, serialized, hasTracking, upc, image, sellable, partTrackingList,
                vendorPartNumberList
        );
    }

    /**
     * Builds a Gson from GsonParser's builder with a fresh Part registered for Part, which Gson
     * uses as both serializer and deserializer, so the output takes the wrapped shape.
     */
    public static String serialize(Part part) {
        return GsonParser.getGsonBuilder()
                .registerTypeAdapter(Part.class, new Part())
                .create().toJson(part);
    }

    /**
     * The reverse of serialize(Part): the registered adapter's deserialize runs and rebuilds the
     * units, tracking and vendor numbers from their wrappers.
     */
    public static Part deserialize(String jsonPart) {
        return GsonParser.getGsonBuilder()
                .registerTypeAdapter(Part.class, new Part())
                .create().fromJson(jsonPart, Part.class);
    }

    /**
     * Starts from a reflective tree built by a new Gson rather than the context, because the
     * context would dispatch back to this adapter. It then adds the wrapped keys that reflection
     * skips for transient fields.
     */
    @Override
    public JsonElement serialize(Part part, java.lang.reflect.Type type, JsonSerializationContext context) {
        Gson gson = GsonParser.getGsonBuilder().create();

        JsonElement jsonElement = gson.toJsonTree(part);

        JsonObject jsonObject = jsonElement.getAsJsonObject();

        //there is a naming conflict with the part.uom (for "each" etc) and part.sizeUom (for ft^2 etc)
        //instead of having one object Part in the JSON contain two "UOM:" (which is not semantically correct),
        //we need to make changes to it so that we get this format in JSON:
        //part:
        //    UOM:
        //    SizeUOM:
        //        UOM:
        //    WeightUOM:
        //        UOM:
        //    PartTrackingList:
        //        PartTracking:
        //    VendorPartNums:
        //        VendorPartNumber:
        //            Number:
        if (part.getSizeUom() != null) {
            // A null size unit adds no SizeUOM key at all rather than an empty wrapper; the weight
            // unit below follows the same rule.
            JsonElement uom = gson.toJsonTree(part.getSizeUom());
            JsonObject uomWrapper = new JsonObject();
            uomWrapper.add("UOM", uom);
            jsonObject.add("SizeUOM", uomWrapper);
        }

        if (part.getWeightUom() != null) {
            JsonElement uom = gson.toJsonTree(part.getWeightUom());
            JsonObject uomWrapper = new JsonObject();
            uomWrapper.add("UOM", uom);
            jsonObject.add("WeightUOM", uomWrapper);
        }

        // The tracking list is always written as an array, even for one entry. It is skipped when
        // empty, so an empty list and no list give the same JSON.
        if (!Util.isEmpty(part.getPartTrackingList())) {
            JsonObject partTrackingList = new JsonObject();
            partTrackingList.add("PartTracking", gson.toJsonTree(part.getPartTrackingList()));
            jsonObject.add("PartTrackingList", partTrackingList);
        }
        //Works the same as PartTrackingList
        jsonObject.remove("VendorPartNums");
        // Any reflected VendorPartNums key was removed just above, so the key appears only in this
        // wrapped form. Each string becomes a Number object: ["V1","V2"] gives VendorPartNums,
        // then VendorPartNumber, then [{"Number":"V1"},{"Number":"V2"}].
        if (!Util.isEmpty(part.getVendorPartNumberList())) {
            JsonObject vendorNums = new JsonObject();
            JsonArray vendorPartNumbers = new JsonArray();
            for (String num : part.getVendorPartNumberList()) {
                JsonObject object = new JsonObject();
                object.add("Number", new JsonPrimitive(num));
                vendorPartNumbers.add(object);
            }
            vendorNums.add("VendorPartNumber", vendorPartNumbers);
            jsonObject.add("VendorPartNums", vendorNums);
        }
        return jsonObject;
    }

    /**
     * Reverses serialize: plain Gson maps the direct fields, then the wrappers are unpacked by
     * hand. The input must contain a UOM object, because createUom reads it unconditionally; the
     * other wrappers are optional.
     */
    @Override
    public Part deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        Gson gson = GsonParser.getGsonBuilder().create();

        // A fresh Gson is used instead of the context so this adapter is not re-entered. The part
        // ID is mapped here, before the tracking entries are built, because they copy it.
        Part part = gson.fromJson(json, Part.class);

        // The UOM object replaces whatever reflection put into uom, and uomId is taken from that
        // object's ID.
        Uom uom = createUom(jsonObject);
        part.setUom(uom);
        part.setUomId(uom.getId());

        // Only an object-valued WeightUOM is read. Its inner UOM element becomes the weight unit,
        // and that unit's ID is copied to weightUomId.
        if (jsonObject.has("WeightUOM") && jsonObject.get("WeightUOM").isJsonObject()) {
            JsonObject weightUomWrapper = jsonObject.getAsJsonObject("WeightUOM");
            JsonElement weightUomElement = weightUomWrapper.get("UOM");
            part.setWeightUom(gson.fromJson(weightUomElement, Uom.class));
            part.setWeightUomId(part.getWeightUom().getId());
        }

        if (jsonObject.has("SizeUOM") && jsonObject.get("SizeUOM").isJsonObject()) {
            JsonObject sizeUomWrapper = jsonObject.getAsJsonObject("SizeUOM");
            JsonElement sizeUomElement = sizeUomWrapper.get("UOM");
            part.setSizeUom(gson.fromJson(sizeUomElement, Uom.class));
            part.setSizeUomId(part.getSizeUom().getId());
        }

        if (jsonObject.has("VendorPartNums")) {
            setVendorPartNums(jsonObject, part);
        }

        // A single PartTracking arrives as an object and several arrive as an array; both end up
        // as a list. When PartTrackingList is not an object, no list is set here.
        if (jsonObject.has("PartTrackingList")) {
            List<PartTracking> partTrackingList = new ArrayList<>();
            if (jsonObject.get("PartTrackingList").isJsonObject()) {
                JsonObject partTrackingWrapper = jsonObject.getAsJsonObject("PartTrackingList");

                try {

                    // getAsJsonArray casts the member, so a lone object throws ClassCastException
                    // and is read by the catch instead.
                    JsonArray trackingList = partTrackingWrapper.getAsJsonArray("PartTracking");

                    for (JsonElement trackingElement : trackingList) {
                        JsonObject trackingObject = trackingElement.getAsJsonObject();
                        partTrackingList.add(createPartTrackingObject(trackingObject, part.getId()));
                    }
                } catch (ClassCastException e) {
                    // a single tracking entry comes as an object instead of an array
                    JsonObject trackingObject = partTrackingWrapper.getAsJsonObject("PartTracking");
                    partTrackingList.add(createPartTrackingObject(trackingObject, part.getId()));
                }
                part.setPartTrackingList(partTrackingList);
            }
        }

        // A present Image value replaces what reflection stored; a missing key leaves the field as
        // it is.
        JsonElement image = jsonObject.get("Image");
        if (image != null) {
            part.setImage(image.getAsString());
        }

        return part;
    }

    /**
     * Spinner choices for filtering parts by active state. getConst matches the label exactly,
     * case included, and returns null for anything else, such as "active".
     */
    public enum Status implements SpinnerItem {
        ALL("All"),
        ACTIVE("Active"),
        INACTIVE("Inactive");

        private final String status;

        Status(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public static Status getConst(String status) {
            for (Status s : Status.values()) {
                if (s.getStatus().equals(status)) {
                    return s;
                }
            }
            return null;
        }

        @Override
        public String getSpinnerItemName() {
            return status;
        }
    }

    /**
     * Part type codes with display names. The SerializedName on each constant is the text Gson
     * reads and writes for that constant.
     */
    public enum Type {
        @SerializedName("All") ALL(0, "All"),
        @SerializedName("Inventory") INVENTORY(10, "Inventory"),
        @SerializedName("Service") SERVICE(20, "Service"),
        @SerializedName("Labor") LABOR(21, "Labor"),
        @SerializedName("Overhead") OVERHEAD(22, "Overhead"),
        @SerializedName("Non-Inventory") NON_INVENTORY(30, "Non-Inventory"),
        @SerializedName("Internal Use") INTERNAL_USE(40, "Internal Use"),
        @SerializedName("Capital Equipment") CAPITAL(50, "Capital Equipment"),
        @SerializedName("Shipping") SHIPPING(60, "Shipping"),
        @SerializedName("Tax") TAX(70, "Tax"),
        @SerializedName("Misc") MISC(80, "Misc");

        private int id;
        private String name;

        Type(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Falls back to INVENTORY for an unknown code, so getConst(99) returns INVENTORY rather
         * than null.
         */
        public static Type getConst(int id) {
            for (Type t : Type.values()) {
                if (t.getId() == id) {
                    return t;
                }
            }
            return INVENTORY;
        }

        /**
         * Matches display names ignoring case, so "labor" gives LABOR. An unknown or null name
         * falls back to INVENTORY.
         */
        public static Type getConst(String typeName) {
            for (Type t : Type.values()) {
                if (t.getName().equalsIgnoreCase(typeName)) {
                    return t;
                }
            }
            return INVENTORY;
        }
    }

    /**
     * Builds the main unit by hand from the UOM object. UOMID, Name, Code and Type must be
     * present, or get returns null and the read fails. Integral and Active are set only when
     * present; otherwise the Uom keeps whatever it started with.
     */
    private Uom createUom(JsonObject jsonPart) {
        JsonObject uomWrapper = jsonPart.getAsJsonObject("UOM");

        Uom uom = new Uom();
        uom.setId(uomWrapper.get("UOMID").getAsInt());
        uom.setName(uomWrapper.get("Name").getAsString());
        uom.setCode(uomWrapper.get("Code").getAsString());

        JsonElement integralElement = uomWrapper.get("Integral");
        if (integralElement != null) {
            uom.setIntegral(integralElement.getAsBoolean());
        }

        if (uomWrapper.has("Active")) {
            uom.setActive(uomWrapper.get("Active").getAsBoolean());
        }

        uom.setType(uomWrapper.get("Type").getAsString());

        return uom;
    }

    /**
     * Accepts three shapes: a bare array of Number objects, a VendorPartNumber wrapper holding
     * such an array, or a wrapper holding one Number object, which becomes a one-item list. A
     * wrapper without VendorPartNumber leaves the list unchanged.
     */
    private void setVendorPartNums(JsonObject jsonPart, Part part) {
        JsonElement vendorPartNums = jsonPart.get("VendorPartNums");
        if (vendorPartNums.isJsonArray()) {
            part.setVendorPartNumberList(getVendorPartNum(vendorPartNums.getAsJsonArray()));
        } else {
            JsonObject vendorPartNumbers = vendorPartNums.getAsJsonObject();
            if (vendorPartNumbers.has("VendorPartNumber")) {

                if (vendorPartNumbers.get("VendorPartNumber").isJsonArray()) {
                    JsonArray vendorPartNumWrapper = vendorPartNumbers.getAsJsonArray("VendorPartNumber");
                    part.setVendorPartNumberList(getVendorPartNum(vendorPartNumWrapper));
                } else if (vendorPartNumbers.get("VendorPartNumber").isJsonObject()) {
                    JsonObject vendorPartNumWrapper = vendorPartNumbers.getAsJsonObject("VendorPartNumber");
                    String vendorPartNum = vendorPartNumWrapper.get("Number").getAsString();
                    List<String> vendorPartNums2 = new ArrayList<>();
                    vendorPartNums2.add(vendorPartNum);
                    part.setVendorPartNumberList(vendorPartNums2);
                }
            }
        }
    }

    /**
     * Each element must be an object with a Number member. The strings keep the array's order.
     */
    private List<String> getVendorPartNum(JsonArray vendorPartNumWrapper) {
        List<String> vendorPartNums = new ArrayList<>();
        for (JsonElement vendorPartJson : vendorPartNumWrapper) {
            JsonObject vendorPartJsonObject = vendorPartJson.getAsJsonObject();
            String vendorPartNum = vendorPartJsonObject.get("Number").getAsString();
            vendorPartNums.add(vendorPartNum);
        }
        return vendorPartNums;
    }

    /**
     * Name, Description, TrackingTypeID, SortOrder, PartTrackingID and Abbr are required. Active,
     * Gs1Code and Primary are optional and left untouched when absent. The part ID comes from the
     * argument, not from the JSON.
     */
    public PartTracking createPartTrackingObject(JsonObject trackingObject, int partId) {
        PartTracking partTracking = new PartTracking();
        partTracking.setName(trackingObject.get("Name").getAsString());
        if (trackingObject.get("Active") != null) {
            partTracking.setActive(trackingObject.get("Active").getAsBoolean());
        }
        partTracking.setDescription(trackingObject.get("Description").getAsString());
        partTracking.setTrackingTypeId(trackingObject.get("TrackingTypeID").getAsInt());
        partTracking.setSortOrder(trackingObject.get("SortOrder").getAsInt());
        partTracking.setId(trackingObject.get("PartTrackingID").getAsInt());
        partTracking.setAbbreviation(trackingObject.get("Abbr").getAsString());
        if (trackingObject.has("Gs1Code")) {
            partTracking.setGs1Code(trackingObject.get("Gs1Code").getAsInt());
        }
        if (trackingObject.get("Primary") != null) {
            partTracking.setPrimary(trackingObject.get("Primary").getAsBoolean());
        }

        partTracking.setPartId(partId);
        return partTracking;
    }

    /**
     * Writes the sequence Part(Parcel) reads back, so the two must stay in the same order. Each
     * boolean goes out as a single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(classId);
        dest.writeInt(typeId);
        dest.writeInt(uomId);
        dest.writeString(num);
        dest.writeString(description);
        dest.writeString(details);
        dest.writeString(abcCode);
        dest.writeByte((byte) (hasBom ? 1 : 0));
        dest.writeByte((byte) (configurable ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (serialized ? 1 : 0));
        dest.writeByte((byte) (hasTracking ? 1 : 0));
        dest.writeString(upc);
        dest.writeString(alertNote);
        dest.writeString(image);
        dest.writeByte((byte) (sellable ? 1 : 0));
        dest.writeStringList(vendorPartNumberList);
        dest.writeParcelable(length, flags);
        dest.writeParcelable(width, flags);
        dest.writeParcelable(height, flags);
        dest.writeParcelable(sizeUom, flags);
        dest.writeInt(sizeUomId);
        dest.writeParcelable(weight, flags);
        dest.writeParcelable(weightUom, flags);
        dest.writeInt(weightUomId);
    }

    /**
     * Zero tells Android the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild parts, and arrays of them, from
     * a Parcel.
     */
    public static final Creator<Part> CREATOR = new Creator<Part>() {
        @Override
        public Part createFromParcel(Parcel in) {
            return new Part(in);
        }

        @Override
        public Part[] newArray(int size) {
            return new Part[size];
        }
    };
}
