-- Stand-in for the Fishbowl database: the Fishbowl tables and columns that the app's SQL (ExecuteQueryRq) and the replacement server's handlers use.

-- Users, groups, access rights
CREATE TABLE sysuser (
  id INT AUTO_INCREMENT PRIMARY KEY,
  userName VARCHAR(100) NOT NULL,
  userPwd VARCHAR(64) NOT NULL,
  firstName VARCHAR(50),
  lastName VARCHAR(50),
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE,
  UNIQUE KEY u_sysuser_username (userName)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE usergroup (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(100) NOT NULL,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE usergrouprel (
  id INT AUTO_INCREMENT PRIMARY KEY,
  groupId INT NOT NULL,
  userId INT NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE accessright (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE usergroupright (
  id INT AUTO_INCREMENT PRIMARY KEY,
  groupId INT NOT NULL,
  accessRightId INT NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- A user's location groups, defaultFlag marks the user's default group (Q13 reads it, so sysuser has no defaultFlag)
CREATE TABLE usertolg (
  id INT AUTO_INCREMENT PRIMARY KEY,
  userId INT NOT NULL,
  locationGroupId INT NOT NULL,
  defaultFlag BOOLEAN NOT NULL DEFAULT FALSE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Locations and inventory tags
CREATE TABLE locationgroup (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(30) NOT NULL,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE,
  qbClassId INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE location (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(30) NOT NULL,
  description VARCHAR(252) NOT NULL DEFAULT '',
  typeId INT NOT NULL DEFAULT 10,
  locationGroupId INT NOT NULL,
  parentId INT,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE,
  pickable BOOLEAN NOT NULL DEFAULT TRUE,
  receivable BOOLEAN NOT NULL DEFAULT TRUE,
  countedAsAvailable BOOLEAN NOT NULL DEFAULT TRUE,
  defaultFlag BOOLEAN NOT NULL DEFAULT FALSE,
  sortOrder INT NOT NULL DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE locationtype (
  id INT PRIMARY KEY,
  name VARCHAR(30) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE tagtype (
  id INT PRIMARY KEY,
  name VARCHAR(30) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- One tag per location (typeId 10, no part) and one per part/location/tracking combination holding its quantity (typeId 30)
CREATE TABLE tag (
  id INT AUTO_INCREMENT PRIMARY KEY,
  num BIGINT NOT NULL,
  typeId INT NOT NULL,
  locationId INT NOT NULL,
  partId INT,
  qty DECIMAL(28,9) NOT NULL DEFAULT 0,
  qtyCommitted DECIMAL(28,9) NOT NULL DEFAULT 0,
  serializedFlag BOOLEAN NOT NULL DEFAULT FALSE,
  trackingEncoding VARCHAR(255),
  dateCreated DATETIME,
  KEY k_tag_part_location (partId, locationId),
  KEY k_tag_location (locationId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Part tracking
CREATE TABLE parttracking (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(30) NOT NULL,
  abbr VARCHAR(30) NOT NULL,
  description VARCHAR(255),
  sortOrder INT NOT NULL DEFAULT 0,
  typeId INT NOT NULL,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE,
  gs1Code INT NOT NULL DEFAULT -1
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE parttotracking (
  id INT AUTO_INCREMENT PRIMARY KEY,
  partId INT NOT NULL,
  partTrackingId INT NOT NULL,
  primaryFlag BOOLEAN NOT NULL DEFAULT FALSE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE trackingtext (
  id INT AUTO_INCREMENT PRIMARY KEY,
  tagId INT NOT NULL,
  partTrackingId INT NOT NULL,
  info VARCHAR(255) NOT NULL,
  KEY k_trackingtext_tag (tagId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE trackingdate (
  id INT AUTO_INCREMENT PRIMARY KEY,
  tagId INT NOT NULL,
  partTrackingId INT NOT NULL,
  info DATE NOT NULL,
  KEY k_trackingdate_tag (tagId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE trackingdecimal (
  id INT AUTO_INCREMENT PRIMARY KEY,
  tagId INT NOT NULL,
  partTrackingId INT NOT NULL,
  info DECIMAL(28,9) NOT NULL,
  KEY k_trackingdecimal_tag (tagId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE trackinginteger (
  id INT AUTO_INCREMENT PRIMARY KEY,
  tagId INT NOT NULL,
  partTrackingId INT NOT NULL,
  info INT NOT NULL,
  KEY k_trackinginteger_tag (tagId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- One serial row per serialized unit in a tag, with its number(s) in serialnum
CREATE TABLE serial (
  id INT AUTO_INCREMENT PRIMARY KEY,
  tagId INT NOT NULL,
  committedFlag BOOLEAN NOT NULL DEFAULT FALSE,
  KEY k_serial_tag (tagId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE serialnum (
  id INT AUTO_INCREMENT PRIMARY KEY,
  serialId INT NOT NULL,
  partTrackingId INT NOT NULL,
  serialNum VARCHAR(255) NOT NULL,
  KEY k_serialnum_serial (serialId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE VIEW tagserialview AS
  SELECT serial.tagId AS tagId, serial.id AS serialId, serialnum.id AS serialNumId, serialnum.partTrackingId AS partTrackingId,
         serialnum.serialNum AS serialNum, serial.committedFlag AS committedFlag
  FROM serial JOIN serialnum ON serialnum.serialId = serial.id;

-- Parts, products, units of measure, bills of materials
CREATE TABLE parttype (
  id INT PRIMARY KEY,
  name VARCHAR(30) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE uom (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(30) NOT NULL,
  code VARCHAR(10) NOT NULL,
  uomType INT NOT NULL DEFAULT 1,
  integral BOOLEAN NOT NULL DEFAULT FALSE,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- qty in toUom = qty in fromUom * multiply / factor
CREATE TABLE uomconversion (
  id INT AUTO_INCREMENT PRIMARY KEY,
  fromUomId INT NOT NULL,
  toUomId INT NOT NULL,
  multiply DECIMAL(28,9) NOT NULL DEFAULT 1,
  factor DECIMAL(28,9) NOT NULL DEFAULT 1
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- A part's size and weight UOMs default to inches and pounds (uom 7 and 3), as a new Fishbowl part's do
CREATE TABLE part (
  id INT AUTO_INCREMENT PRIMARY KEY,
  num VARCHAR(70) NOT NULL,
  description VARCHAR(252),
  details TEXT,
  typeId INT NOT NULL DEFAULT 10,
  uomId INT NOT NULL DEFAULT 1,
  upc VARCHAR(31),
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE,
  stdCost DECIMAL(28,9) NOT NULL DEFAULT 0,
  abcCode VARCHAR(1),
  revision VARCHAR(15),
  alertNote VARCHAR(256),
  partClassId INT,
  defaultBomId INT,
  defaultProductId INT,
  defaultPoItemTypeId INT NOT NULL DEFAULT 10,
  taxId INT,
  trackingFlag BOOLEAN NOT NULL DEFAULT FALSE,
  serializedFlag BOOLEAN NOT NULL DEFAULT FALSE,
  configurable BOOLEAN NOT NULL DEFAULT FALSE,
  len DECIMAL(28,9),
  width DECIMAL(28,9),
  height DECIMAL(28,9),
  sizeUomId INT DEFAULT 7,
  weight DECIMAL(28,9),
  weightUomId INT DEFAULT 3,
  customFields TEXT,
  UNIQUE KEY u_part_num (num)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE product (
  id INT AUTO_INCREMENT PRIMARY KEY,
  num VARCHAR(70) NOT NULL,
  partId INT NOT NULL,
  description VARCHAR(252),
  details TEXT,
  upc VARCHAR(31),
  sku VARCHAR(31),
  price DECIMAL(28,9) NOT NULL DEFAULT 0,
  uomId INT NOT NULL DEFAULT 1,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE,
  taxableFlag BOOLEAN NOT NULL DEFAULT TRUE,
  taxId INT,
  kitFlag BOOLEAN NOT NULL DEFAULT FALSE,
  kitGroupedFlag BOOLEAN NOT NULL DEFAULT FALSE,
  usePriceFlag BOOLEAN NOT NULL DEFAULT TRUE,
  displayTypeId INT,
  qbClassId INT,
  alertNote VARCHAR(256),
  weight DECIMAL(28,9),
  weightUomId INT,
  customFields TEXT,
  UNIQUE KEY u_product_num (num),
  KEY k_product_part (partId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bom (
  id INT AUTO_INCREMENT PRIMARY KEY,
  num VARCHAR(70) NOT NULL,
  description VARCHAR(252),
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- typeId: 10 finished good, 20 raw good (WoItemTypeConst)
CREATE TABLE bomitem (
  id INT AUTO_INCREMENT PRIMARY KEY,
  bomId INT NOT NULL,
  partId INT NOT NULL,
  typeId INT NOT NULL,
  quantity DECIMAL(28,9) NOT NULL DEFAULT 1,
  uomId INT NOT NULL DEFAULT 1,
  description VARCHAR(256)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE image (
  id INT AUTO_INCREMENT PRIMARY KEY,
  tableName VARCHAR(30) NOT NULL,
  recordId INT NOT NULL,
  imageFull MEDIUMTEXT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- tablereference keeps Fishbowl's key tableId (no id column), so that SELECT * FROM memo JOIN tablereference (Q7) keeps memo.id as the only id
CREATE TABLE tablereference (
  tableId INT PRIMARY KEY,
  tableRefName VARCHAR(30) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Custom field definitions per table (typeName: CustomFieldImpl.Type names); a record keeps its values in its customFields column
CREATE TABLE customfield (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(41) NOT NULL,
  tableId INT NOT NULL,
  typeName VARCHAR(30) NOT NULL DEFAULT 'Text',
  requiredFlag BOOLEAN NOT NULL DEFAULT FALSE,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE,
  sortOrder INT NOT NULL DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE memo (
  id INT AUTO_INCREMENT PRIMARY KEY,
  tableId INT NOT NULL,
  recordId INT NOT NULL,
  userName VARCHAR(100),
  dateCreated DATETIME,
  memo TEXT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Customers, vendors and their addresses (address.accountId = customer/vendor/company accountId)
CREATE TABLE vendor (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(41) NOT NULL,
  accountId INT NOT NULL,
  accountNum VARCHAR(30),
  statusId INT NOT NULL DEFAULT 10,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE,
  defaultPaymentTermsId INT,
  defaultShipTermsId INT,
  defaultCarrierId INT,
  taxRateId INT,
  currencyId INT,
  currencyRate DECIMAL(28,9),
  note TEXT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE vendorparts (
  id INT AUTO_INCREMENT PRIMARY KEY,
  partId INT NOT NULL,
  vendorId INT NOT NULL,
  vendorPartNumber VARCHAR(70),
  lastCost DECIMAL(28,9),
  lastDate DATETIME,
  uomId INT,
  leadTime INT,
  defaultFlag BOOLEAN NOT NULL DEFAULT FALSE,
  qtyMin DECIMAL(28,9)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE customer (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(41) NOT NULL,
  number VARCHAR(30),
  accountId INT NOT NULL,
  parentId INT,
  statusId INT NOT NULL DEFAULT 10,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE,
  defaultPaymentTermsId INT,
  defaultShipTermsId INT,
  defaultCarrierId INT,
  defaultCarrierServiceId INT,
  defaultSalesmanId INT,
  taxRateId INT,
  taxExempt BOOLEAN NOT NULL DEFAULT FALSE,
  taxExemptNumber VARCHAR(30),
  currencyId INT,
  currencyRate DECIMAL(28,9),
  qbClassId INT,
  creditLimit DECIMAL(28,9),
  jobDepth INT NOT NULL DEFAULT 1,
  note TEXT,
  dateCreated DATETIME,
  dateLastModified DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE customerparts (
  id INT AUTO_INCREMENT PRIMARY KEY,
  customerId INT NOT NULL,
  productId INT NOT NULL,
  customerPartNumber VARCHAR(70) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE countryconst (
  id INT PRIMARY KEY,
  name VARCHAR(64) NOT NULL,
  abbreviation VARCHAR(10) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE stateconst (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(64) NOT NULL,
  code VARCHAR(10) NOT NULL,
  countryConstId INT NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- typeId: 10 Ship To, 20 Bill To, 30 Remit To, 40 Home, 50 Main Office (Address.Type)
CREATE TABLE address (
  id INT AUTO_INCREMENT PRIMARY KEY,
  accountId INT NOT NULL,
  name VARCHAR(41),
  addressName VARCHAR(90),
  address VARCHAR(90),
  city VARCHAR(30),
  stateId INT,
  countryId INT,
  zip VARCHAR(10),
  typeId INT NOT NULL DEFAULT 50,
  defaultFlag BOOLEAN NOT NULL DEFAULT FALSE,
  residentialFlag BOOLEAN NOT NULL DEFAULT FALSE,
  locationGroupId INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE company (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(41) NOT NULL,
  accountId INT NOT NULL,
  defaultFlag BOOLEAN NOT NULL DEFAULT TRUE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Reference lists
CREATE TABLE qbclass (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(31) NOT NULL,
  parentId INT NOT NULL DEFAULT 0,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- rate is a fraction (0.0725 = 7.25 %) for typeId 1 percentage, typeId 2 flat rate uses unitCost
CREATE TABLE taxrate (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(31) NOT NULL,
  code VARCHAR(5),
  description VARCHAR(255),
  typeId INT NOT NULL DEFAULT 1,
  rate DECIMAL(28,9) NOT NULL DEFAULT 0,
  unitCost DECIMAL(28,9),
  orderTypeId INT NOT NULL DEFAULT 0,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE,
  defaultFlag BOOLEAN NOT NULL DEFAULT FALSE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE paymentterms (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(30) NOT NULL,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE,
  defaultTerm BOOLEAN NOT NULL DEFAULT FALSE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE shipterms (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(60) NOT NULL,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fobpoint (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(15) NOT NULL,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE carrier (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(60) NOT NULL,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE carrierservice (
  id INT AUTO_INCREMENT PRIMARY KEY,
  carrierId INT NOT NULL,
  name VARCHAR(60) NOT NULL,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- sizeUOM holds a uom code (Q11, Q23)
CREATE TABLE cartontype (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(30) NOT NULL,
  description VARCHAR(255),
  len DECIMAL(28,9),
  width DECIMAL(28,9),
  height DECIMAL(28,9),
  sizeUOM VARCHAR(10),
  defaultFlag BOOLEAN NOT NULL DEFAULT FALSE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE currency (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NOT NULL,
  code VARCHAR(3) NOT NULL,
  rate DECIMAL(28,9) NOT NULL DEFAULT 1,
  homeCurrency BOOLEAN NOT NULL DEFAULT FALSE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE asaccounttype (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(30) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE asaccount (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(155) NOT NULL,
  typeId INT NOT NULL,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- typeId: PaymentMethodTypeConst (10 Cash, 20 Check, 40 Credit Card ...), the app reads the column "active" (Q14)
CREATE TABLE paymentmethod (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(30) NOT NULL,
  typeId INT NOT NULL,
  depositAccountId INT,
  active BOOLEAN NOT NULL DEFAULT TRUE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE wallet (
  id INT AUTO_INCREMENT PRIMARY KEY,
  customerId INT NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE walletpayment (
  id INT AUTO_INCREMENT PRIMARY KEY,
  walletId INT NOT NULL,
  paymentMethodId INT NOT NULL,
  info VARCHAR(255),
  expDate DATETIME,
  gatewayPaymentId VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- System settings and plugins
CREATE TABLE sysproperties (
  id INT AUTO_INCREMENT PRIMARY KEY,
  sysKey VARCHAR(100) NOT NULL,
  sysValue TEXT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE plugindata (
  id INT AUTO_INCREMENT PRIMARY KEY,
  plugin VARCHAR(100) NOT NULL,
  name VARCHAR(100) NOT NULL,
  value MEDIUMTEXT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE plugininfo (
  id INT AUTO_INCREMENT PRIMARY KEY,
  plugin VARCHAR(100) NOT NULL,
  channelId VARCHAR(255),
  recordId INT,
  tableName VARCHAR(30),
  info TEXT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- BI scripts (typeId: 10 page, 20 script, 30 style, 40 template, 50 image) and report widgets
CREATE TABLE biscript (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(100) NOT NULL,
  description VARCHAR(255),
  data LONGTEXT,
  active BOOLEAN NOT NULL DEFAULT TRUE,
  note TEXT,
  typeId INT NOT NULL DEFAULT 10,
  fbVersion INT,
  fbName VARCHAR(100),
  published BOOLEAN NOT NULL DEFAULT FALSE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bireport (
  id INT AUTO_INCREMENT PRIMARY KEY,
  biScriptId INT NOT NULL,
  name VARCHAR(100) NOT NULL,
  description VARCHAR(255),
  data TEXT,
  params TEXT,
  widget BOOLEAN NOT NULL DEFAULT FALSE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- accessLevel: 'View' or 'Edit Settings'
CREATE TABLE bireportaccess (
  id INT AUTO_INCREMENT PRIMARY KEY,
  biReportId INT NOT NULL,
  userGroupId INT NOT NULL,
  accessLevel VARCHAR(30) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Sales orders (statusId: SalesOrder.Status, soitem.statusId: SalesOrderItem.Status) and their payments
CREATE TABLE so (
  id INT AUTO_INCREMENT PRIMARY KEY,
  num VARCHAR(25) NOT NULL,
  statusId INT NOT NULL DEFAULT 10,
  customerId INT NOT NULL,
  customerContact VARCHAR(30),
  customerPO VARCHAR(25),
  vendorPO VARCHAR(25),
  email VARCHAR(256),
  phone VARCHAR(256),
  salesman VARCHAR(30),
  locationGroupId INT,
  carrierId INT,
  carrierServiceId INT,
  paymentTermsId INT,
  shipTermsId INT,
  taxRateId INT,
  taxRateName VARCHAR(31),
  taxRatePercentage DECIMAL(28,9),
  totalIncludesTax BOOLEAN NOT NULL DEFAULT FALSE,
  totalPrice DECIMAL(28,9) NOT NULL DEFAULT 0,
  totalTax DECIMAL(28,9) NOT NULL DEFAULT 0,
  mcTotalTax DECIMAL(28,9) NOT NULL DEFAULT 0,
  qbClassId INT,
  currencyId INT,
  currencyRate DECIMAL(28,9),
  priceIsHomeCurrency BOOLEAN NOT NULL DEFAULT TRUE,
  billToName VARCHAR(41),
  billToAddress VARCHAR(90),
  billToCity VARCHAR(30),
  billToStateId INT,
  billToCountryId INT,
  billToZip VARCHAR(10),
  shipToName VARCHAR(41),
  shipToAddress VARCHAR(90),
  shipToCity VARCHAR(30),
  shipToStateId INT,
  shipToCountryId INT,
  shipToZip VARCHAR(10),
  shipToResidential BOOLEAN NOT NULL DEFAULT FALSE,
  note TEXT,
  customFields TEXT,
  dateCreated DATETIME,
  dateIssued DATETIME,
  dateScheduled DATETIME,
  dateExpired DATETIME,
  dateCompleted DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE soitem (
  id INT AUTO_INCREMENT PRIMARY KEY,
  soId INT NOT NULL,
  soLineItem INT NOT NULL DEFAULT 1,
  typeId INT NOT NULL DEFAULT 10,
  statusId INT NOT NULL DEFAULT 10,
  productId INT,
  productNum VARCHAR(70),
  description VARCHAR(256),
  qtyOrdered DECIMAL(28,9) NOT NULL DEFAULT 0,
  qtyFulfilled DECIMAL(28,9) NOT NULL DEFAULT 0,
  qtyPicked DECIMAL(28,9) NOT NULL DEFAULT 0,
  uomId INT,
  unitPrice DECIMAL(28,9) NOT NULL DEFAULT 0,
  totalPrice DECIMAL(28,9) NOT NULL DEFAULT 0,
  mcTotalPrice DECIMAL(28,9) NOT NULL DEFAULT 0,
  totalCost DECIMAL(28,9) NOT NULL DEFAULT 0,
  markupCost DECIMAL(28,9) NOT NULL DEFAULT 0,
  adjustAmount DECIMAL(28,9),
  adjustPercentage DECIMAL(28,9),
  itemAdjustId INT,
  taxableFlag BOOLEAN NOT NULL DEFAULT FALSE,
  taxId INT,
  taxRate DECIMAL(28,9),
  taxRateCode VARCHAR(5),
  showItemFlag BOOLEAN NOT NULL DEFAULT TRUE,
  kitItemFlag BOOLEAN NOT NULL DEFAULT FALSE,
  customerPartNum VARCHAR(70),
  revLevel VARCHAR(15),
  qbClassId INT,
  exchangeSOLineItem INT,
  note TEXT,
  customFields TEXT,
  dateScheduledFulfillment DATETIME,
  dateLastFulfillment DATETIME,
  dateLastModified DATETIME,
  KEY k_soitem_so (soId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Sales order statuses (SalesOrder.Status)
CREATE TABLE sostatus (
  id INT PRIMARY KEY,
  name VARCHAR(30) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Discounts a sales order item may apply (typeId: Discount.Type 10 percentage, 20 amount)
CREATE TABLE discount (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(31) NOT NULL,
  description VARCHAR(255),
  typeId INT NOT NULL DEFAULT 10,
  amount DECIMAL(28,9) NOT NULL DEFAULT 0,
  percentage DECIMAL(28,9) NOT NULL DEFAULT 0,
  taxableFlag BOOLEAN NOT NULL DEFAULT FALSE,
  activeFlag BOOLEAN NOT NULL DEFAULT TRUE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- The items of a kit product (typeId: KitItem.Type 10 standard, 30 variable)
CREATE TABLE kititem (
  id INT AUTO_INCREMENT PRIMARY KEY,
  kitProductId INT NOT NULL,
  typeId INT NOT NULL DEFAULT 10,
  productId INT NOT NULL,
  description VARCHAR(256),
  defaultQty DECIMAL(28,9) NOT NULL DEFAULT 1,
  minQty DECIMAL(28,9) NOT NULL DEFAULT 0,
  maxQty DECIMAL(28,9) NOT NULL DEFAULT 0,
  sortOrder INT NOT NULL DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE payment (
  id INT AUTO_INCREMENT PRIMARY KEY,
  soId INT NOT NULL,
  amount DECIMAL(28,9) NOT NULL DEFAULT 0,
  paymentDate DATETIME,
  paymentMethodId INT,
  depositAccountId INT,
  expirationDate DATETIME,
  info VARCHAR(255),
  confirmationNum VARCHAR(255),
  currencyRate DECIMAL(28,9),
  authorizationCode VARCHAR(255),
  reference VARCHAR(255),
  merchantAccount VARCHAR(255),
  transactionId VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Purchase orders (statusId: PurchaseOrder.Status, typeId: PoTypeConst, poitem.typeId: PoItemTypeConst)
CREATE TABLE po (
  id INT AUTO_INCREMENT PRIMARY KEY,
  num VARCHAR(25) NOT NULL,
  statusId INT NOT NULL DEFAULT 10,
  typeId INT NOT NULL DEFAULT 10,
  vendorId INT NOT NULL,
  vendorContact VARCHAR(30),
  vendorSO VARCHAR(25),
  customerSO VARCHAR(25),
  buyerId INT,
  carrierId INT,
  carrierServiceId INT,
  currencyId INT,
  currencyRate DECIMAL(28,9),
  email VARCHAR(256),
  phone VARCHAR(256),
  fobPointId INT,
  locationGroupId INT,
  paymentTermsId INT,
  shipTermsId INT,
  qbClassId INT,
  taxRateId INT,
  taxRateName VARCHAR(31),
  totalTax DECIMAL(28,9) NOT NULL DEFAULT 0,
  mcTotalTax DECIMAL(28,9) NOT NULL DEFAULT 0,
  totalIncludesTax BOOLEAN NOT NULL DEFAULT FALSE,
  remitToName VARCHAR(41),
  remitAddress VARCHAR(90),
  remitCity VARCHAR(30),
  remitStateId INT,
  remitCountryId INT,
  remitZip VARCHAR(10),
  shipToName VARCHAR(41),
  shipToAddress VARCHAR(90),
  shipToCity VARCHAR(30),
  shipToStateId INT,
  shipToCountryId INT,
  shipToZip VARCHAR(10),
  note TEXT,
  customFields TEXT,
  dateCreated DATETIME,
  dateIssued DATETIME,
  dateScheduled DATETIME,
  dateCompleted DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE postatus (
  id INT PRIMARY KEY,
  name VARCHAR(30) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE poitemstatus (
  id INT PRIMARY KEY,
  name VARCHAR(30) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE poitem (
  id INT AUTO_INCREMENT PRIMARY KEY,
  poId INT NOT NULL,
  poLineItem INT NOT NULL DEFAULT 1,
  typeId INT NOT NULL DEFAULT 10,
  statusId INT NOT NULL DEFAULT 10,
  partId INT,
  partNum VARCHAR(70),
  outsourcedPartId INT,
  description VARCHAR(256),
  vendorPartNum VARCHAR(70),
  qtyToFulfill DECIMAL(28,9) NOT NULL DEFAULT 0,
  qtyFulfilled DECIMAL(28,9) NOT NULL DEFAULT 0,
  qtyPicked DECIMAL(28,9) NOT NULL DEFAULT 0,
  uomId INT,
  unitCost DECIMAL(28,9) NOT NULL DEFAULT 0,
  totalCost DECIMAL(28,9) NOT NULL DEFAULT 0,
  mcTotalCost DECIMAL(28,9) NOT NULL DEFAULT 0,
  taxId INT,
  taxRate DECIMAL(28,9),
  totalTax DECIMAL(28,9),
  mcTotalTax DECIMAL(28,9),
  revLevel VARCHAR(15),
  qbClassId INT,
  note TEXT,
  customFields TEXT,
  dateScheduledFulfillment DATETIME,
  dateLastFulfillment DATETIME,
  KEY k_poitem_po (poId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Transfer orders
CREATE TABLE xo (
  id INT AUTO_INCREMENT PRIMARY KEY,
  num VARCHAR(25) NOT NULL,
  typeId INT NOT NULL DEFAULT 10,
  statusId INT NOT NULL DEFAULT 10,
  fromLGId INT,
  fromName VARCHAR(41),
  fromAddress VARCHAR(90),
  fromCity VARCHAR(30),
  fromStateId INT,
  fromCountryId INT,
  fromZip VARCHAR(10),
  shipToLGId INT,
  shipToName VARCHAR(41),
  shipToAddress VARCHAR(90),
  shipToCity VARCHAR(30),
  shipToStateId INT,
  shipToCountryId INT,
  shipToZip VARCHAR(10),
  carrierId INT,
  carrierServiceId INT,
  note TEXT,
  dateCreated DATETIME,
  dateScheduled DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE xoitem (
  id INT AUTO_INCREMENT PRIMARY KEY,
  xoId INT NOT NULL,
  lineItem INT NOT NULL DEFAULT 1,
  typeId INT NOT NULL DEFAULT 10,
  statusId INT NOT NULL DEFAULT 10,
  partId INT,
  partNum VARCHAR(70),
  description VARCHAR(256),
  qtyToFulfill DECIMAL(28,9) NOT NULL DEFAULT 0,
  qtyFulfilled DECIMAL(28,9) NOT NULL DEFAULT 0,
  qtyPicked DECIMAL(28,9) NOT NULL DEFAULT 0,
  uomId INT,
  totalCost DECIMAL(28,9) NOT NULL DEFAULT 0,
  note TEXT,
  KEY k_xoitem_xo (xoId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Receiving (receipt.statusId / receiptitem.statusId: Receipt.Status / ReceiveItem.Status, orderTypeId: OrderTypeConst)
CREATE TABLE receipt (
  id INT AUTO_INCREMENT PRIMARY KEY,
  orderTypeId INT NOT NULL,
  soId INT,
  poId INT,
  xoId INT,
  statusId INT NOT NULL DEFAULT 10,
  typeId INT NOT NULL DEFAULT 10,
  userId INT,
  locationGroupId INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE receiptitem (
  id INT AUTO_INCREMENT PRIMARY KEY,
  receiptId INT NOT NULL,
  typeId INT NOT NULL DEFAULT 10,
  statusId INT NOT NULL DEFAULT 10,
  orderTypeId INT NOT NULL,
  soItemId INT,
  poItemId INT,
  xoItemId INT,
  shipItemId INT,
  partId INT,
  partTypeId INT,
  description VARCHAR(256),
  qty DECIMAL(28,9) NOT NULL DEFAULT 0,
  uomId INT,
  locationId INT,
  tagId INT,
  responsibilityId INT,
  reason VARCHAR(255),
  trackingNum VARCHAR(255),
  carrierId INT,
  packageCount INT,
  referenceNum VARCHAR(255),
  customerId INT,
  landedTotalCost DECIMAL(28,9),
  billedTotalCost DECIMAL(28,9),
  dateReceived DATETIME,
  dateReconciled DATETIME,
  dateLastModified DATETIME,
  KEY k_receiptitem_receipt (receiptId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Picking (pick.statusId: Pick.Status, pickitem.statusId: PickItem.Status, orderTypeId: OrderTypeConst)
CREATE TABLE pick (
  id INT AUTO_INCREMENT PRIMARY KEY,
  num VARCHAR(35) NOT NULL,
  statusId INT NOT NULL DEFAULT 10,
  typeId INT NOT NULL DEFAULT 10,
  priority INT NOT NULL DEFAULT 30,
  locationGroupId INT,
  userId INT,
  dateCreated DATETIME,
  dateScheduled DATETIME,
  dateStarted DATETIME,
  dateFinished DATETIME,
  dateLastModified DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE pickitem (
  id INT AUTO_INCREMENT PRIMARY KEY,
  pickId INT NOT NULL,
  statusId INT NOT NULL DEFAULT 10,
  typeId INT NOT NULL DEFAULT 10,
  orderTypeId INT NOT NULL,
  orderId INT,
  soItemId INT,
  poItemId INT,
  xoItemId INT,
  woItemId INT,
  partId INT NOT NULL,
  qty DECIMAL(28,9) NOT NULL DEFAULT 0,
  uomId INT,
  srcLocationId INT,
  srcTagId INT,
  tagId INT,
  destTagId INT,
  slotNum INT,
  shipId INT,
  KEY k_pickitem_pick (pickId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Shipping (ship.statusId: Ship.Status, orderTypeId: OrderTypeConst). shipitem has no note column (Q21 reads the order item's note)
CREATE TABLE ship (
  id INT AUTO_INCREMENT PRIMARY KEY,
  num VARCHAR(35) NOT NULL,
  statusId INT NOT NULL DEFAULT 10,
  orderTypeId INT NOT NULL,
  soId INT,
  poId INT,
  xoId INT,
  locationGroupId INT,
  carrierId INT,
  carrierServiceId INT,
  contact VARCHAR(250),
  shipToName VARCHAR(41),
  shipToAddress VARCHAR(90),
  shipToCity VARCHAR(30),
  shipToStateId INT,
  shipToCountryId INT,
  shipToZip VARCHAR(10),
  shipToResidential BOOLEAN NOT NULL DEFAULT FALSE,
  dateCreated DATETIME,
  dateShipped DATETIME,
  dateLastModified DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- a carton's size is never null (the app reads len, width and height of Q23 as quantities)
CREATE TABLE shipcarton (
  id INT AUTO_INCREMENT PRIMARY KEY,
  shipId INT NOT NULL,
  cartonNum INT NOT NULL DEFAULT 1,
  freightWeight DECIMAL(28,9),
  freightAmount DECIMAL(28,9),
  len DECIMAL(28,9) NOT NULL DEFAULT 0,
  width DECIMAL(28,9) NOT NULL DEFAULT 0,
  height DECIMAL(28,9) NOT NULL DEFAULT 0,
  sizeUOM VARCHAR(10),
  weightUOM VARCHAR(10),
  trackingNum VARCHAR(255),
  KEY k_shipcarton_ship (shipId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE shipitem (
  id INT AUTO_INCREMENT PRIMARY KEY,
  shipId INT NOT NULL,
  shipCartonId INT,
  orderTypeId INT NOT NULL,
  soItemId INT,
  poItemId INT,
  xoItemId INT,
  qtyShipped DECIMAL(28,9) NOT NULL DEFAULT 0,
  uomId INT,
  tagId INT,
  totalCost DECIMAL(28,9),
  KEY k_shipitem_ship (shipId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Manufacturing (mo/wo statusId: WorkOrder.Status, woitem.typeId: WoItemTypeConst)
CREATE TABLE mo (
  id INT AUTO_INCREMENT PRIMARY KEY,
  num VARCHAR(25) NOT NULL,
  statusId INT NOT NULL DEFAULT 10,
  locationGroupId INT,
  dateCreated DATETIME,
  dateScheduled DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE moitem (
  id INT AUTO_INCREMENT PRIMARY KEY,
  moId INT NOT NULL,
  bomId INT,
  partId INT,
  typeId INT NOT NULL DEFAULT 10,
  statusId INT NOT NULL DEFAULT 10,
  description VARCHAR(256),
  qtyToFulfill DECIMAL(28,9) NOT NULL DEFAULT 0,
  qtyFulfilled DECIMAL(28,9) NOT NULL DEFAULT 0,
  uomId INT,
  stageLevel INT NOT NULL DEFAULT 1
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE wo (
  id INT AUTO_INCREMENT PRIMARY KEY,
  num VARCHAR(30) NOT NULL,
  moItemId INT,
  statusId INT NOT NULL DEFAULT 10,
  typeId INT NOT NULL DEFAULT 10,
  customerId INT,
  qbClassId INT,
  locationGroupId INT,
  locationId INT,
  userId INT,
  qtyOrdered INT NOT NULL DEFAULT 0,
  qtyScrapped INT NOT NULL DEFAULT 0,
  qtyTarget INT NOT NULL DEFAULT 0,
  cost DECIMAL(28,9) NOT NULL DEFAULT 0,
  note TEXT,
  dateCreated DATETIME,
  dateScheduled DATETIME,
  dateScheduledToStart DATETIME,
  dateStarted DATETIME,
  dateFinished DATETIME,
  dateLastModified DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE woitem (
  id INT AUTO_INCREMENT PRIMARY KEY,
  woId INT NOT NULL,
  moItemId INT,
  partId INT,
  typeId INT NOT NULL DEFAULT 20,
  sortId INT NOT NULL DEFAULT 0,
  description VARCHAR(256),
  qtyTarget DECIMAL(28,9) NOT NULL DEFAULT 0,
  qtyUsed DECIMAL(28,9) NOT NULL DEFAULT 0,
  qtyScrapped DECIMAL(28,9) NOT NULL DEFAULT 0,
  uomId INT,
  cost DECIMAL(28,9) NOT NULL DEFAULT 0,
  destLocationId INT,
  dateScheduled DATETIME,
  KEY k_woitem_wo (woId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE woinstruction (
  id INT AUTO_INCREMENT PRIMARY KEY,
  woId INT NOT NULL,
  bomInstructionItemId INT,
  sortOrder INT NOT NULL DEFAULT 1,
  name VARCHAR(100),
  description VARCHAR(256),
  details TEXT,
  url VARCHAR(256),
  qtyReady INT NOT NULL DEFAULT 0,
  qtyFulfilled INT NOT NULL DEFAULT 0,
  dateFirstReady DATETIME,
  dateLastFulfilled DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Reports sent to the server's printer (PrintReportRq without ReturnPdf); params holds "name = value" lines
CREATE TABLE printjob (
  id INT AUTO_INCREMENT PRIMARY KEY,
  moduleName VARCHAR(100) NOT NULL,
  params TEXT,
  dateCreated DATETIME NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
