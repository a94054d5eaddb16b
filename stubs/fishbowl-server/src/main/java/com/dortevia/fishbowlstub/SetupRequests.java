// Stand-in for the Fishbowl server: the reference data the app caches after login (locations and groups, carriers,
// units of measure, tax rates, payment terms, part tracking types, countries and states).
package com.dortevia.fishbowlstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class SetupRequests {
    /** A location with its group and its location tag, as Location reads it. */
    static final String LOCATION_SQL = "SELECT location.*, locationgroup.name AS groupName, tag.id AS tagId, tag.num AS tagNum"
            + " FROM location JOIN locationgroup ON locationgroup.id = location.locationGroupId"
            + " LEFT JOIN tag ON tag.locationId = location.id AND tag.typeId = (SELECT id FROM tagtype WHERE name = 'Location')";

    /** The names of the uom types by id (UomTypeConst). */
    private static final String[] UOM_TYPES = {"", "Count", "Weight", "Length", "Area", "Volume", "Time"};

    static void register(Fbi fbi, Rest rest) {
        fbi.on("LocationListRq", "LocationListRs", (call, rq, rs) -> {
            rs.add("Location", locations(call.tx.rows(LOCATION_SQL + " ORDER BY location.id")));
            rs.addProperty("FullList", true);
        });
        fbi.on("LocationGroupRq", "LocationGroupRs", (call, rq, rs) -> {
            JsonArray groups = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT locationgroup.*, usertolg.defaultFlag FROM locationgroup"
                    + " JOIN usertolg ON usertolg.locationGroupId = locationgroup.id AND usertolg.userId = ?"
                    + " WHERE locationgroup.activeFlag = TRUE ORDER BY locationgroup.name", call.session.userId)) {
                groups.add(Fbi.json(row, "LocationGroupID=id", "LocationGroupName=name", "UsersDefaultLG=defaultFlag",
                        "DefaultQBClassID=qbClassId"));
            }
            rs.add("LocationGroupList", Fbi.wrap("LocationGroup", groups));
        });
        fbi.on("GetCarrierListRq", "GetCarrierListRs", (call, rq, rs) -> {
            JsonArray carriers = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT * FROM carrier WHERE activeFlag = TRUE ORDER BY name")) {
                JsonObject carrier = Fbi.json(row, "Id=id", "Name=name");
                JsonArray services = new JsonArray();
                for (Map<String, Object> service : call.tx.rows("SELECT * FROM carrierservice WHERE carrierId = ?"
                        + " AND activeFlag = TRUE ORDER BY name", row.get("id"))) {
                    services.add(Fbi.json(service, "Id=id", "Name=name"));
                }
                carrier.add("carrierServiceList", Fbi.wrap("CarrierService", services));
                carriers.add(carrier);
            }
            rs.add("Carriers", Fbi.wrap("CarrierList", carriers));
        });
        fbi.on("UomListRq", "UomListRs", (call, rq, rs) -> {
            JsonArray uoms = new JsonArray();
            JsonArray conversions = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT * FROM uom ORDER BY id")) {
                JsonObject uom = uom(row);
                JsonArray own = new JsonArray();
                for (Map<String, Object> conversion : call.tx.rows("SELECT uomconversion.*, uom.code, uom.integral"
                        + " FROM uomconversion JOIN uom ON uom.id = uomconversion.toUomId WHERE fromUomId = ?", row.get("id"))) {
                    JsonObject json = Fbi.json(conversion, "MainUOMID=fromUomId", "ToUOMID=toUomId", "ToUOMCode=code",
                            "ConversionMultiply=multiply", "ConversionFactor=factor", "ToUOMIsIntegral=integral");
                    own.add(json);
                    conversions.add(json);
                }
                uom.add("UOMConversions", Fbi.wrap("UOMConversion", own));
                uoms.add(uom);
            }
            rs.add("UOM", uoms);
            rs.add("UOMConversion", conversions);
        });
        fbi.on("TaxRateGetRq", "TaxRateGetRs", (call, rq, rs) -> {
            JsonArray rates = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT * FROM taxrate ORDER BY name")) {
                rates.add(Fbi.json(row, "ID=id", "Name=name", "Description=description", "Rate=rate", "TypeID=typeId",
                        "TaxCode=code", "UnitCost=unitCost", "OrderTypeID=orderTypeId", "ActiveFlag=activeFlag",
                        "DefaultFlag=defaultFlag"));
            }
            rs.add("TaxRate", rates);
        });
        fbi.on("PaymentTermsGetRq", "PaymentTermsGetRs", (call, rq, rs) -> {
            JsonArray terms = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT * FROM paymentterms WHERE activeFlag = TRUE ORDER BY name")) {
                terms.add(Fbi.json(row, "ID=id", "Name=name", "DefaultTerm=defaultTerm"));
            }
            rs.add("PaymentTermsList", Fbi.wrap("PaymentTerms", terms));
        });
        fbi.on("GetPartTrackingListRq", "GetPartTrackingListRs", (call, rq, rs) -> {
            JsonArray types = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT * FROM parttracking ORDER BY sortOrder")) {
                types.add(Fbi.json(row, "PartTrackingID=id", "Name=name", "Abbr=abbr", "Description=description",
                        "SortOrder=sortOrder", "TrackingTypeID=typeId", "Active=activeFlag"));
            }
            rs.add("PartTracking", types);
        });
        fbi.on("StateAndCountryListRq", "StateAndCountryListRs", (call, rq, rs) -> {
            JsonArray countries = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT * FROM countryconst ORDER BY name")) {
                JsonObject country = Fbi.json(row, "ID=id", "Name=name", "Code=abbreviation");
                JsonArray states = new JsonArray();
                for (Map<String, Object> state : call.tx.rows("SELECT * FROM stateconst WHERE countryConstId = ? ORDER BY name",
                        row.get("id"))) {
                    states.add(Fbi.json(state, "ID=id", "Name=name", "Code=code", "CountryID=countryConstId"));
                }
                country.add("StateList", Fbi.wrap("StateConst", states));
                countries.add(country);
            }
            rs.add("CountryList", Fbi.wrap("CountryConst", countries));
        });
    }

    /** A uom row as the app's Uom reads it, its Type the name of its UomTypeConst. */
    static JsonObject uom(Map<String, Object> row) {
        JsonObject uom = Fbi.json(row, "UOMID=id", "Name=name", "Code=code", "Integral=integral", "Active=activeFlag");
        uom.addProperty("Type", UOM_TYPES[((Number) row.get("uomType")).intValue()]);
        return uom;
    }

    static JsonArray locations(List<Map<String, Object>> rows) {
        JsonArray locations = new JsonArray();
        for (Map<String, Object> row : rows) {
            locations.add(location(row));
        }
        return locations;
    }

    /** A row of {@link #LOCATION_SQL} as the app's Location reads it. */
    static JsonObject location(Map<String, Object> row) {
        return Fbi.json(row, "LocationID=id", "TypeID=typeId", "ParentID=parentId", "Name=name", "Description=description",
                "CountedAsAvailable=countedAsAvailable", "Active=activeFlag", "Pickable=pickable", "Receivable=receivable",
                "LocationGroupID=locationGroupId", "LocationGroupName=groupName", "TagID=tagId", "TagNumber=tagNum",
                "SortOrder=sortOrder");
    }
}
