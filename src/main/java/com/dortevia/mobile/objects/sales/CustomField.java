/*
 * Base for objects that carry custom fields, where each subclass names its custom field type. The
 * field list is transient, so Gson leaves it out when serializing.
 */
package com.dortevia.mobile.objects.sales;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomField extends FishbowlObject {
    private transient List<CustomFieldImpl> customFieldList;

    public void setCustomFieldList(List<CustomFieldImpl> customFieldList) {
        this.customFieldList = customFieldList;
    }

    public List<CustomFieldImpl> getCustomFieldList() {
        // Created lazily so callers get an empty list instead of null.
        if (customFieldList == null) {
            customFieldList = new ArrayList<>();
        }
        return customFieldList;
    }

    public abstract CustomFieldTypeConst getCustomFieldType();
}
