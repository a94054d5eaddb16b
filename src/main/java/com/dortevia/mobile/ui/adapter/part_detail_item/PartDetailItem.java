package com.dortevia.mobile.ui.adapter.part_detail_item;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a part's detail lists (products, bill of materials): number, description, a value and its labels, with
 * the object it shows.
 *
 * @param <T> the type of the object shown
 */
public class PartDetailItem<T> {
    private T object;
    private String text;
    private String description;
    private String value;
    private List<ChipItem> chipItemList = new ArrayList<>();

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ChipItem> getChipItemList() {
        return chipItemList;
    }

    public void setChipItemList(List<ChipItem> chipItemList) {
        this.chipItemList = chipItemList != null ? chipItemList : new ArrayList<>();
    }
}
