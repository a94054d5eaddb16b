/*
 * Maps each of two reference slots for sales, transfer and purchase orders to either a core order
 * field or a custom field, and resolves that mapping to a string for a given order. MappingField
 * deserializes one slot: a primitive data value is parsed as a core field constant, while an
 * object data value becomes a custom field id and name. getValue then reads the chosen value,
 * using the custom field lookup whenever a nonzero id is set and otherwise asking the core field
 * constant to extract it.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import com.dortevia.mobile.objects.sales.CustomField;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.OrderField;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.PurchaseOrderFieldConst;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.SalesOrderFieldConst;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.TransferOrderFieldConst;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ReferenceFieldSettings {

    private MappingField<SalesOrderFieldConst> soField1;
    private MappingField<SalesOrderFieldConst> soField2;
    private MappingField<TransferOrderFieldConst> xoField1;
    private MappingField<TransferOrderFieldConst> xoField2;
    private MappingField<PurchaseOrderFieldConst> poField1;
    private MappingField<PurchaseOrderFieldConst> poField2;

    public MappingField<SalesOrderFieldConst> getSoField1() {
        return soField1;
    }

    public void setSoField1(MappingField<SalesOrderFieldConst> soField1) {
        this.soField1 = soField1;
    }

    public MappingField<SalesOrderFieldConst> getSoField2() {
        return soField2;
    }

    public void setSoField2(MappingField<SalesOrderFieldConst> soField2) {
        this.soField2 = soField2;
    }

    public MappingField<TransferOrderFieldConst> getXoField1() {
        return xoField1;
    }

    public void setXoField1(MappingField<TransferOrderFieldConst> xoField1) {
        this.xoField1 = xoField1;
    }

    public MappingField<TransferOrderFieldConst> getXoField2() {
        return xoField2;
    }

    public void setXoField2(MappingField<TransferOrderFieldConst> xoField2) {
        this.xoField2 = xoField2;
    }

    public MappingField<PurchaseOrderFieldConst> getPoField1() {
        return poField1;
    }

    public void setPoField1(MappingField<PurchaseOrderFieldConst> poField1) {
        this.poField1 = poField1;
    }

    public MappingField<PurchaseOrderFieldConst> getPoField2() {
        return poField2;
    }

    public void setPoField2(MappingField<PurchaseOrderFieldConst> poField2) {
        this.poField2 = poField2;
    }

    /**
     * Resolves one slot for one order: a null mapping gives an empty string; a nonzero
     * customFieldId is matched against the order's custom field list and the first entry with that
     * id supplies its info, or an empty string if none match; a zero id falls through to the core
     * field constant. Example: id 7 with custom fields 3 and 7 returns field 7's info, while id 7
     * with only field 3 returns an empty string.
     */
    public static <T extends CustomField> String getValue(T order, MappingField<? extends OrderField<T>> mappingField) {

        if (mappingField == null) {
            return "";
        }

        if (mappingField.getCustomFieldId() != 0) {
            for (CustomFieldImpl cf : order.getCustomFieldList()) {
                if (cf.getId() == mappingField.getCustomFieldId()) {
                    return cf.getInfo();
                }
            }
            return "";
        }

        // Reached only when customFieldId is 0, which holds for slots parsed from a primitive data
        // value unless their JSON also sets customFieldId.
        return mappingField.getData().getString(order);
    }

    /**
     * A field that maps to a particular Order field to use for reference values (references 1 and 2).
     * The field is either some core field or a custom field.
     *
     * @param <T> the key values for the field
     */
    public static class MappingField<T extends OrderField<?>> implements JsonDeserializer<MappingField<OrderField<?>>> {

        /**
         * Set only for core field mappings; stays null for custom field mappings.
         */
        private T data;
        /**
         * Zero marks a core field mapping; getValue uses it as the switch between the two lookups.
         */
        private int customFieldId;
        private String customFieldName;

        @Override
        public ReferenceFieldSettings.MappingField<OrderField<?>> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {

            // Expects an object with a data member; the shape of that member decides which kind of
            // mapping is built.
            JsonObject jsonObject = json.getAsJsonObject();
            JsonElement dataObject = jsonObject.get("data");

            ReferenceFieldSettings.MappingField<OrderField<?>> field = new ReferenceFieldSettings.MappingField<>();

            // A plain Gson has no adapter for MappingField, so the nested parse reads data and the
            // other fields by reflection instead of re-entering this method.
            Gson gson = new Gson();
            if (dataObject.isJsonPrimitive()) {
                field = gson.fromJson(jsonObject, typeOfT);
            } else {
                // custom field
                JsonObject dataObj = dataObject.getAsJsonObject();

                // Custom field data is an object carrying id and name; data itself is left null
                // for this mapping.
                int id = dataObj.get("id").getAsInt();
                String name = dataObj.get("name").getAsString();

                field.setCustomFieldId(id);
                field.setCustomFieldName(name);
            }

            return field;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }

        public int getCustomFieldId() {
            return customFieldId;
        }

        public void setCustomFieldId(int customFieldId) {
            this.customFieldId = customFieldId;
        }

        public String getCustomFieldName() {
            return customFieldName;
        }

        public void setCustomFieldName(String customFieldName) {
            this.customFieldName = customFieldName;
        }
    }
}
