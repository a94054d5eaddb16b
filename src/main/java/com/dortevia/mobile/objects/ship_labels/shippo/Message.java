/*
 * Plain holder of four strings.
 */
package com.dortevia.mobile.objects.ship_labels.shippo;

/**
 * A message Shippo returns with an address validation, a shipment or a transaction.
 */
public class Message {

    private String source;
    private String code;
    private String type;
    private String text;

    /**
     * Leaves all four fields null.
     */
    public Message() {
    }

    /**
     * Builds a message carrying text only; source, code and type stay null.
     */
    public Message(String text) {
        this.text = text;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
