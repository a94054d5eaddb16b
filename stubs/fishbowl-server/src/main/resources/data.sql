-- Stand-in for a Fishbowl company database: the small seed data that the replacement Fishbowl server's start loads.

-- Users (password = SHA2 of the plain password), groups and module rights
INSERT INTO sysuser (id, userName, userPwd, firstName, lastName, activeFlag) VALUES
  (1, 'admin', SHA2('admin', 256), 'Admin', 'User', TRUE),
  (2, 'joe', SHA2('joe', 256), 'Joe', 'Picker', TRUE);

INSERT INTO usergroup (id, name) VALUES (1, 'Administrators'), (2, 'Warehouse');

INSERT INTO usergrouprel (id, groupId, userId) VALUES (1, 1, 1), (2, 2, 2);

INSERT INTO accessright (id, name) VALUES
  (1, 'Advanced Mobile-Pick'), (2, 'Advanced Mobile-Pack'), (3, 'Advanced Mobile-Ship'),
  (4, 'Advanced Mobile-Shipping Labels'), (5, 'Advanced Mobile-Purchase Order'), (6, 'Advanced Mobile-Receive'),
  (7, 'Advanced Mobile-Move'), (8, 'Advanced Mobile-Add Inventory'), (9, 'Advanced Mobile-Scrap'),
  (10, 'Advanced Mobile-Cycle'), (11, 'Advanced Mobile-Part'), (12, 'Advanced Mobile-Location'),
  (13, 'Advanced Mobile-Work Order'), (14, 'Advanced Mobile-Sales Order'), (15, 'Advanced Mobile-Delivery'),
  (16, 'Advanced Mobile-Dashboard'), (17, 'Advanced Mobile-Settings - Device'),
  (18, 'Advanced Mobile-Part - Add initial inventory'), (19, 'Advanced Mobile-Part - Allow saving UPC'),
  (20, 'Advanced Mobile-Part - Allow saving picture'), (21, 'Advanced Mobile-Part - View on hand inventory'),
  (22, 'Advanced Mobile-Sales Order - Payments'), (23, 'Advanced Mobile-Shipping Labels - Get Rates'),
  (24, 'Sales Order-Edit'), (25, 'Part-Vendor');

INSERT INTO usergroupright (groupId, accessRightId) SELECT 1, id FROM accessright ORDER BY id;
INSERT INTO usergroupright (groupId, accessRightId) VALUES (2, 1), (2, 7), (2, 11);

-- Location groups, locations (typeId LocationTypeConst: 10 Stock, 20 Shipping, 30 Receiving) and their location tags
INSERT INTO locationgroup (id, name, qbClassId) VALUES (1, 'Main', 2), (2, 'Overflow', NULL);

INSERT INTO usertolg (id, userId, locationGroupId, defaultFlag) VALUES (1, 1, 1, TRUE), (2, 1, 2, FALSE), (3, 2, 1, TRUE);

INSERT INTO location (id, name, description, typeId, locationGroupId, pickable, receivable, countedAsAvailable, defaultFlag, sortOrder) VALUES
  (1, 'Stock 100', 'Main stock shelf 100', 10, 1, TRUE, TRUE, TRUE, TRUE, 1),
  (2, 'Stock 200', 'Main stock shelf 200', 10, 1, TRUE, TRUE, TRUE, FALSE, 2),
  (3, 'Receiving', 'Receiving dock', 30, 1, FALSE, TRUE, FALSE, FALSE, 3),
  (4, 'Shipping', 'Shipping dock', 20, 1, FALSE, FALSE, FALSE, FALSE, 4),
  (5, 'Bin A', 'Overflow bin A', 10, 2, TRUE, TRUE, TRUE, TRUE, 1);

INSERT INTO locationtype (id, name) VALUES
  (10, 'Stock'), (20, 'Shipping'), (30, 'Receiving'), (40, 'Vendor'), (50, 'Inspection'), (60, 'Locked'), (70, 'Store Front'),
  (80, 'Manufacturing'), (90, 'Picking'), (100, 'In Transit'), (110, 'Consignment');

INSERT INTO tagtype (id, name) VALUES (10, 'Location'), (30, 'Object');

-- Tags 1-5: the locations' tags. Tags 6-11: stock (BB-100 in Stock 100, Stock 200 and Bin A, LOT-200 two lots in Stock 200, SER-300 three serials in Stock 100)
INSERT INTO tag (id, num, typeId, locationId, partId, qty, qtyCommitted, serializedFlag, dateCreated) VALUES
  (1, 1001, 10, 1, NULL, 0, 0, FALSE, '2024-01-02 08:00:00'),
  (2, 1002, 10, 2, NULL, 0, 0, FALSE, '2024-01-02 08:00:00'),
  (3, 1003, 10, 3, NULL, 0, 0, FALSE, '2024-01-02 08:00:00'),
  (4, 1004, 10, 4, NULL, 0, 0, FALSE, '2024-01-02 08:00:00'),
  (5, 1005, 10, 5, NULL, 0, 0, FALSE, '2024-01-02 08:00:00'),
  (6, 2001, 30, 1, 1, 40, 0, FALSE, '2024-01-05 09:00:00'),
  (7, 2002, 30, 2, 1, 25, 0, FALSE, '2024-01-05 09:00:00'),
  (8, 2003, 30, 2, 2, 10, 0, FALSE, '2024-01-05 09:00:00'),
  (9, 2004, 30, 2, 2, 15, 0, FALSE, '2024-01-05 09:00:00'),
  (10, 2005, 30, 1, 3, 3, 0, TRUE, '2024-01-05 09:00:00'),
  (11, 2006, 30, 5, 1, 10, 0, FALSE, '2024-01-05 09:00:00');

-- Part tracking (typeId PartTrackingTypeConst: 10 text, 30 expiration date, 40 serial number; gs1Code the GS1 AI) and the tracked values
INSERT INTO parttracking (id, name, abbr, description, sortOrder, typeId, gs1Code) VALUES
  (1, 'Lot Number', 'Lot#', 'Lot number', 1, 10, 10),
  (2, 'Expiration Date', 'Exp', 'Expiration date', 2, 30, 17),
  (3, 'Serial Number', 'SN', 'Serial number', 3, 40, 21);

INSERT INTO parttotracking (id, partId, partTrackingId, primaryFlag) VALUES (1, 2, 1, TRUE), (2, 2, 2, FALSE), (3, 3, 3, TRUE);

INSERT INTO trackingtext (id, tagId, partTrackingId, info) VALUES (1, 8, 1, 'LOT-A'), (2, 9, 1, 'LOT-B');
INSERT INTO trackingdate (id, tagId, partTrackingId, info) VALUES (1, 8, 2, '2026-12-31'), (2, 9, 2, '2027-06-30');

INSERT INTO serial (id, tagId) VALUES (1, 10), (2, 10), (3, 10);
INSERT INTO serialnum (id, serialId, partTrackingId, serialNum) VALUES (1, 1, 3, 'SN-1001'), (2, 2, 3, 'SN-1002'), (3, 3, 3, 'SN-1003');

-- Part types (PartTypeConst), units of measure (uomType UomTypeConst: 1 count, 2 weight, 3 length, 6 time) and conversions both ways
INSERT INTO parttype (id, name) VALUES
  (10, 'Inventory'), (20, 'Service'), (21, 'Labor'), (22, 'Overhead'), (30, 'Non-Inventory'), (40, 'Internal Use'),
  (50, 'Capital Equipment'), (60, 'Shipping'), (70, 'Tax'), (80, 'Misc');

INSERT INTO uom (id, name, code, uomType, integral) VALUES
  (1, 'Each', 'ea', 1, TRUE), (2, 'Foot', 'ft', 3, FALSE), (3, 'Pound', 'lbs', 2, FALSE), (4, 'Hour', 'hr', 6, FALSE),
  (5, 'Box', 'bx', 1, FALSE), (7, 'Inch', 'in', 3, FALSE), (8, 'Kilogram', 'kg', 2, FALSE), (9, 'Meter', 'm', 3, FALSE),
  (12, 'Centimeter', 'cm', 3, FALSE);

INSERT INTO uomconversion (fromUomId, toUomId, multiply, factor) VALUES
  (5, 1, 12, 1), (1, 5, 1, 12), (2, 7, 12, 1), (7, 2, 1, 12), (8, 3, 2.20462, 1), (3, 8, 1, 2.20462), (9, 12, 100, 1), (12, 9, 1, 100);

-- Parts, products, a bill of materials for BB-100
INSERT INTO part (id, num, description, details, typeId, uomId, upc, stdCost, abcCode, revision, alertNote, defaultBomId, defaultProductId, taxId, trackingFlag, serializedFlag, len, width, height, sizeUomId, weight, weightUomId, customFields) VALUES
  (1, 'BB-100', 'Ball Bearing 100', 'Steel ball bearing 10 mm', 10, 1, '012345678905', 2.5, 'A', 'A', 'Check the bearing size before picking', 1, 1, 2, FALSE, FALSE, 1, 1, 1, 7, 0.1, 3, '{}'),
  (2, 'LOT-200', 'Lubricant 200', 'Machine oil 250 ml bottle', 10, 1, '012345678912', 8, 'B', NULL, NULL, NULL, 2, NULL, TRUE, FALSE, 2, 2, 6, 7, 0.6, 3, '{}'),
  (3, 'SER-300', 'Scanner 300', 'Handheld barcode scanner', 10, 1, '012345678929', 120, 'A', NULL, NULL, NULL, 3, NULL, TRUE, TRUE, 8, 4, 3, 7, 1.2, 3, '{}');

INSERT INTO product (id, num, partId, description, upc, sku, price, uomId, alertNote, weight, weightUomId, customFields) VALUES
  (1, 'BB-100', 1, 'Ball Bearing 100', '012345678905', 'SKU-BB-100', 4.99, 1, 'Also sold by the box', 0.1, 3, '{}'),
  (2, 'LOT-200', 2, 'Lubricant 200', '012345678912', 'SKU-LOT-200', 12.5, 1, NULL, 0.6, 3, '{}'),
  (3, 'SER-300', 3, 'Scanner 300', '012345678929', 'SKU-SER-300', 199, 1, NULL, 1.2, 3, '{}');

INSERT INTO bom (id, num, description) VALUES (1, 'BB-100', 'Ball Bearing 100 assembly');
INSERT INTO bomitem (id, bomId, partId, typeId, quantity, uomId, description) VALUES
  (1, 1, 1, 10, 1, 1, 'Ball Bearing 100'),
  (2, 1, 2, 20, 1, 1, 'Lubricant 200');

INSERT INTO tablereference (tableId, tableRefName) VALUES
  (1, 'Part'), (2, 'Product'), (3, 'Customer'), (4, 'Vendor'), (5, 'SO'), (6, 'PO'), (7, 'WO'), (8, 'Ship'), (9, 'Pick'), (10, 'Receipt'), (11, 'XO'), (12, 'POItem'), (13, 'SOItem');

INSERT INTO customfield (name, tableId, typeName, sortOrder) VALUES ('Approved By', 6, 'Text', 1);

INSERT INTO memo (id, tableId, recordId, userName, dateCreated, memo) VALUES
  (1, 1, 1, 'admin', '2024-02-01 10:00:00', 'Reorder from Acme when below 20.'),
  (2, 1, 1, 'joe', '2024-02-15 14:30:00', 'Counted shelf 100 - all good.');

-- Countries (ids as the app's CountryConst), states, the company and its address, customers and a vendor
INSERT INTO countryconst (id, name, abbreviation) VALUES (840, 'United States', 'US'), (124, 'Canada', 'CA');
INSERT INTO stateconst (id, name, code, countryConstId) VALUES
  (1, 'Utah', 'UT', 840), (2, 'California', 'CA', 840), (3, 'New York', 'NY', 840), (4, 'Texas', 'TX', 840),
  (5, 'Ontario', 'ON', 124), (6, 'British Columbia', 'BC', 124), (7, 'Quebec', 'QC', 124);

INSERT INTO company (id, name, accountId, defaultFlag) VALUES (1, 'Dortevia Test Co', 1, TRUE);

INSERT INTO address (id, accountId, name, addressName, address, city, stateId, countryId, zip, typeId, defaultFlag, residentialFlag, locationGroupId) VALUES
  (1, 1, 'Dortevia Test Co', 'Main Office', '100 Warehouse Way', 'Salt Lake City', 1, 840, '84101', 50, TRUE, FALSE, 1),
  (2, 2, 'Walk-in Customer', 'Bill To', '1 Counter Street', 'Salt Lake City', 1, 840, '84101', 20, TRUE, FALSE, NULL),
  (3, 2, 'Walk-in Customer', 'Ship To', '1 Counter Street', 'Salt Lake City', 1, 840, '84101', 10, TRUE, FALSE, NULL),
  (4, 3, 'Northwind Traders', 'Bill To', '200 Commerce Ave', 'Sacramento', 2, 840, '95814', 20, TRUE, FALSE, NULL),
  (5, 3, 'Northwind Traders', 'Ship To', '210 Commerce Ave', 'Sacramento', 2, 840, '95814', 10, TRUE, FALSE, NULL),
  (6, 4, 'Acme Supply', 'Remit To', '500 Supply Road', 'Toronto', 5, 124, 'M5V 2T6', 30, TRUE, FALSE, NULL);

INSERT INTO customer (id, name, number, accountId, defaultPaymentTermsId, defaultShipTermsId, defaultCarrierId, defaultCarrierServiceId, defaultSalesmanId, taxRateId, currencyId, currencyRate, creditLimit, dateCreated) VALUES
  (1, 'Walk-in Customer', 'C-1000', 2, 1, 1, 1, NULL, 1, 2, 1, 1, NULL, '2024-01-02 08:00:00'),
  (2, 'Northwind Traders', 'C-1001', 3, 2, 2, 2, 1, 1, 2, 1, 1, 5000, '2024-01-02 08:00:00');

INSERT INTO customerparts (id, customerId, productId, customerPartNumber) VALUES (1, 2, 1, 'NW-BB100');

INSERT INTO vendor (id, name, accountId, accountNum, defaultPaymentTermsId, defaultShipTermsId, defaultCarrierId, taxRateId, currencyId, currencyRate) VALUES
  (1, 'Acme Supply', 4, 'ACME01', 2, 1, 2, 1, 1, 1);

INSERT INTO vendorparts (id, partId, vendorId, vendorPartNumber, lastCost, lastDate, uomId, leadTime, defaultFlag, qtyMin) VALUES
  (1, 1, 1, 'ACME-BB100', 2.1, '2024-01-10 00:00:00', 1, 7, TRUE, 1),
  (2, 2, 1, 'ACME-LUB200', 7.5, '2024-01-10 00:00:00', 1, 14, TRUE, 1),
  (3, 3, 1, 'ACME-SC300', 115, '2024-01-10 00:00:00', 1, 21, TRUE, 1);

-- Sales order statuses (SalesOrder.Status)
INSERT INTO sostatus (id, name) VALUES
  (10, 'Estimate'), (20, 'Issued'), (25, 'In Progress'), (60, 'Fulfilled'), (70, 'Closed Short'), (80, 'Voided'), (90, 'Expired');

-- Purchase order and PO item statuses (PurchaseOrder.Status, PurchaseOrderItem.Status)
INSERT INTO postatus (id, name) VALUES
  (10, 'Bid Request'), (15, 'Pending Approval'), (20, 'Issued'), (30, 'Picking'), (40, 'Partial'), (50, 'Picked'),
  (55, 'Shipped'), (60, 'Fulfilled'), (70, 'Closed Short'), (80, 'Void'), (95, 'Historical');
INSERT INTO poitemstatus (id, name) VALUES
  (10, 'Entered'), (20, 'Picking'), (30, 'Partial'), (40, 'Picked'), (45, 'Shipped'), (50, 'Fulfilled'), (60, 'Closed Short'),
  (70, 'Void'), (95, 'Historical');

-- Reference lists (qbclass parentId 0 = top level, 1 = under the top class None)
INSERT INTO qbclass (id, name, parentId, activeFlag) VALUES
  (1, 'None', 0, TRUE), (2, 'Retail', 1, TRUE), (3, 'Online', 2, TRUE), (4, 'Web Store', 3, TRUE),
  (5, 'Wholesale', 1, TRUE), (6, 'Discontinued', 1, FALSE);

INSERT INTO taxrate (id, name, code, description, typeId, rate, unitCost, defaultFlag) VALUES
  (1, 'None', 'NON', 'No tax', 1, 0, NULL, TRUE),
  (2, 'Utah Sales Tax', 'UT', 'Utah sales tax 7.25 %', 1, 0.0725, NULL, FALSE),
  (3, 'Recycling Fee', 'RF', 'Flat recycling fee', 2, 0, 1.5, FALSE);

INSERT INTO paymentterms (id, name, defaultTerm) VALUES (1, 'COD', FALSE), (2, 'Net 30', TRUE), (3, '2% 10 Net 30', FALSE);

INSERT INTO shipterms (id, name) VALUES (1, 'Prepaid & Billed'), (2, 'Prepaid'), (3, 'Freight Collect');
INSERT INTO fobpoint (id, name) VALUES (1, 'Origin'), (2, 'Destination');

INSERT INTO carrier (id, name) VALUES (1, 'Will Call'), (2, 'UPS');
INSERT INTO carrierservice (id, carrierId, name) VALUES (1, 2, 'Ground'), (2, 2, 'Next Day Air'), (3, 2, '2nd Day Air');

INSERT INTO cartontype (id, name, description, len, width, height, sizeUOM, defaultFlag) VALUES
  (1, 'Small Box', 'Small shipping box', 10, 8, 6, 'in', TRUE),
  (2, 'Large Box', 'Large shipping box', 20, 16, 12, 'in', FALSE);

INSERT INTO currency (id, name, code, rate, homeCurrency) VALUES (1, 'US Dollar', 'USD', 1, TRUE), (2, 'Canadian Dollar', 'CAD', 1.35, FALSE);

INSERT INTO asaccounttype (id, name) VALUES (1, 'Bank'), (2, 'OtherCurrentAsset'), (3, 'Income');
INSERT INTO asaccount (id, name, typeId) VALUES (1, 'Checking Account', 1), (2, 'Undeposited Funds', 2), (3, 'Sales Income', 3);

INSERT INTO paymentmethod (id, name, typeId, depositAccountId, active) VALUES (1, 'Cash', 10, 2, TRUE), (2, 'Check', 20, 2, TRUE), (3, 'Credit Card', 40, 1, TRUE);

INSERT INTO wallet (id, customerId) VALUES (1, 2);
INSERT INTO walletpayment (id, walletId, paymentMethodId, info, expDate, gatewayPaymentId) VALUES (1, 1, 3, 'Visa ending 1111', '2028-12-31 00:00:00', 'test-token-1111');

-- System properties (the names GetSystemPropertyRq asks for, plus the keys the app's SQL reads)
INSERT INTO sysproperties (sysKey, sysValue) VALUES
  ('Company Name', 'Dortevia Test Co'),
  ('DateFormatShort', 'MM/dd/yyyy'),
  ('EVNT ShortDate', 'MM/dd/yyyy'),
  ('BOMInstructionsName', 'Instructions'),
  ('DefaultCarrierId', '1'),
  ('Acct TrackingClasses', 'true'),
  ('HomeCountry', '840'),
  ('assignPickUserOnFinish', 'false'),
  ('PrintPackingList', 'Never'),
  ('PrintPackingListOnShip', 'Never'),
  ('CCRequiredAddress', 'false'),
  ('CCRequiredCity', 'false'),
  ('CCRequiredCountryCode', 'false'),
  ('CCRequiredNameOnCard', 'false'),
  ('CCRequiredPostalCode', 'false'),
  ('CCRequiredSecurityCode', 'false'),
  ('ValidateCCNumbers', 'false'),
  ('Default Weight UomId', '3'),
  ('Acct Type', 'QuickBooks');

-- Plugin settings (names equal to the app's FishbowlPref keys are stored as those preferences)
INSERT INTO plugindata (plugin, name, value) VALUES
  ('Fishbowl GO', 'pickScanEach', 'false'),
  ('Fishbowl GO', 'scrapDisplayAsDefault', 'true'),
  ('Advanced Mobile', 'packScanEach', 'false'),
  ('Advanced Mobile', 'scrapDisplayAsDefault', 'true'),
  ('ShipExpress', 'ShipExpressPluginData', '{"mainSettings":{"customerSettings":{},"productSettings":{"rows":[]},"shipFromSettings":{"rows":[{"locationGroupItem":{"id":1,"name":"Main"},"addressItem":{"id":1,"name":"Main Office"}}],"shipFromPhoneNumber":"801-555-0100"},"addressMapSettings":{"map":{},"shipFromMap":{}},"carrierMapSettings":{"carrierMapRowList":[{"fishbowlCarrierService":{"carrierId":2,"carrierName":"UPS","serviceId":1,"serviceName":"Ground"},"shippoCarrierService":{"carrierName":"UPS","carrierToken":"ups","serviceName":"Ground","serviceToken":"ups_ground"}}]},"miscellaneousSettings":{"referenceFieldSettings":{},"uomSettings":{"weightField":"POUND","lengthField":"INCH"},"defaultShippingPart":0,"labelTypeEnum":"PDF_4x6","markupSettings":{"useMarkup":false,"useFlat":false,"usePercentage":false},"shipmentStatusAfterLabelPurchase":20,"pullCartonShippingCost":false,"quickShipSettings":{"isCheapestRate":true,"isShipmentCarrierService":false},"batchShippingSettings":{"useShipmentCarrierService":true,"useCheapestCarrierService":false},"alternatePhone":""},"shipmentExtrasSettings":{"useRetailRates":false,"saturdayDelivery":false,"useInsurance":false,"containsDryIce":false,"containsAlcohol":false,"isReturn":false,"isSignatureConfirmation":false,"currency":{"id":1,"name":"US Dollar","code":"USD","rate":1,"homeCurrency":true}},"internationalSettings":{"allowInternationalAddressValidation":false}},"connectionSettings":{"oAuthToken":"shippo_test_token"}}');

-- A BI page script and its dashboard widget (the Warehouse group may view it); the page lists parts through runQuery
INSERT INTO biscript (id, name, description, data, active, typeId, published) VALUES
  (1, 'Stock Summary', 'Stock summary page', '<html><body><h3>Dortevia Test Co</h3><ul id="parts"></ul><script>JSON.parse(runQuery("SELECT num, description FROM part ORDER BY num")).forEach(function (p) { document.getElementById("parts").innerHTML += "<li>" + p.num + "</li>"; });</script></body></html>', TRUE, 10, TRUE);
INSERT INTO bireport (id, biScriptId, name, description, widget) VALUES (1, 1, 'Stock Summary', 'Stock on hand widget', TRUE);
INSERT INTO bireportaccess (id, biReportId, userGroupId, accessLevel) VALUES (1, 1, 2, 'View');
