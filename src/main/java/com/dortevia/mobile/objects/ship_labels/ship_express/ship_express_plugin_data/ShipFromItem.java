package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

/**
 * One row of the ship-from settings: the company address labels ship from for a location group.
 */
public class ShipFromItem {

    private Item locationGroupItem;
    private Item addressItem;

    public Item getLocationGroupItem() {
        return locationGroupItem;
    }

    public void setLocationGroupItem(Item locationGroupItem) {
        this.locationGroupItem = locationGroupItem;
    }

    public Item getAddressItem() {
        return addressItem;
    }

    public void setAddressItem(Item addressItem) {
        this.addressItem = addressItem;
    }

    /**
     * A Fishbowl record the row names, by id and name.
     */
    public static class Item {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
