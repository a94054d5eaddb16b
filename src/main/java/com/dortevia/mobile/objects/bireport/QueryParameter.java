/*
 * Parses one report query parameter string into a type, display name, data value, storage value,
 * tab name and required flag. All parsing happens in the constructor, and afterwards only data and
 * storage value can change, through their setters.
 */
package com.dortevia.mobile.objects.bireport;

import com.dortevia.mobile.util.Util;

import java.util.Objects;

public class QueryParameter {
    private QueryParamTypeConst type; // The type of param we are dealing with
    private String name; // The name of the param
    private String data;
    private String param; // the original param string
    private String tabName;
    private String storageValue;
    private boolean required;

    public QueryParameter() {

    }

    /**
     * The first character of param is skipped. The type text runs from index 1 up to the first
     * '{', and the code block runs from after that brace to the character before the last. For a
     * code block "My_Name|abc|Tab_1" this gives name "My Name", data and storage value "abc", and
     * tab "Tab 1".
     */
    public QueryParameter(String param) {
        this.param = param;
        this.tabName = "General";

        int startOfType = 1;
        int startOfCodeBlock = param.indexOf('{');
        String typeTxt = param.substring(startOfType, startOfCodeBlock);

        this.type = QueryParamTypeConst.getConst(typeTxt);

        String codeBlock = param.substring(param.indexOf('{') + 1, param.length() - 1);

        // String.split drops trailing empty strings, so "a||" yields one element. That leaves data
        // and storage value null and the tab "General".
        String[] bits = codeBlock.split("\\|");

        this.name = bits[0].replace('_', ' ');

        if (bits.length > 1) {
            this.data = this.storageValue = bits[1];

            if (bits.length >= 3)
                this.tabName = bits[2].replace('_', ' ');
        }

        if (getType() == QueryParamTypeConst.LIST) {
            // IE : {a|^25^26^27||Local_3} -> not required
            // IE : {a|||Local} -> required
            required = !getData().contains("^");
        } else {
            // Outside lists, a parameter is required only when Util.isEmpty reports its data empty
            // and its type is none of CHECK_BOX, STRING or DATE_RANGE.
            required = !(!Util.isEmpty(getData()) || getType() == QueryParamTypeConst.CHECK_BOX || getType() == QueryParamTypeConst.STRING || getType() == QueryParamTypeConst.DATE_RANGE);
        }
    }

    public QueryParamTypeConst getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getParam() {
        return param;
    }

    public String getTabName() {
        return tabName;
    }

    public String getStorageValue() {
        return storageValue;
    }

    public void setStorageValue(String storageValue) {
        this.storageValue = storageValue;
    }

    public boolean isRequired() {
        return required;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QueryParameter that = (QueryParameter) o;
        // Equality looks only at name and type, so two parameters with different data or tabs
        // still compare equal.
        return Objects.equals(name, that.name) && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(param);
    }
}
