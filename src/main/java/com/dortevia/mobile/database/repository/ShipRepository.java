/*
 * Wraps shipment operations on a remote server, and a local cache of carton types, as RxJava
 * sources. Each public void method builds a Completable, Single or Maybe, passes it through the
 * matching compose helper from BaseRepository together with the observer, and subscribes that
 * observer. Server work goes through fishbowlConnection.processRequest with an FbiJson envelope
 * that carries one request. Raw query results come back as text rows: the first row holds the
 * column names and later rows are read by name through StringRowData. Loading a shipment by number
 * sends one load request and then three follow-up queries for location group, item notes and
 * carton dimensions. Carton types are read from a local DAO, and that table is refilled from the
 * server when it is empty.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.CartonTypeDao;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.request.ShipListRequest;
import com.dortevia.mobile.objects.request.ShipLoadRequest;
import com.dortevia.mobile.objects.request.ShipRequest;
import com.dortevia.mobile.objects.request.ShipSaveRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.response.ShipListResponse;
import com.dortevia.mobile.objects.response.ShipLoadResponse;
import com.dortevia.mobile.objects.response.ShipResponse;
import com.dortevia.mobile.objects.response.ShipSaveResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.LocationGroup;
import com.dortevia.mobile.objects.ship.CartonInfo;
import com.dortevia.mobile.objects.ship.CartonType;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.objects.ship.ShipCarton;
import com.dortevia.mobile.objects.ship.ShipItem;
import com.dortevia.mobile.objects.ship.ShipmentSearch;
import com.dortevia.mobile.util.SqlUtil;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.camera.BitmapUtils;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A single scoped instance, so every caller that injects it shares one connection and one
 * carton-type DAO.
 */
@Singleton
public class ShipRepository extends BaseRepository
{
    private final FishbowlConnection fishbowlConnection;
    /**
     * Taken from the shared database in the constructor rather than injected; it is
     * package-private and not final, so code in the same package can reassign it.
     */
    CartonTypeDao cartonTypeDao;
    private final UomRepository uomRepository;

    @Inject
    public ShipRepository(Context context, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection, UomRepository uomRepository)
    {
        super(context, compositeDisposable);
        this.cartonTypeDao = GoDatabase.getDatabase(context).getCartonTypeDao();
        this.fishbowlConnection = fishbowlConnection;
        this.uomRepository = uomRepository;
    }

    /**
     * Completion tells the observer that the server accepted the save; no part of the response is
     * passed on.
     */
    public void pack(Ship ship, FbDisposableCompletableObserver observer) {
        packCompletable(ship)
                .compose(composeCompletable(observer))
                .subscribe(observer);
    }

    /**
     * Sends the whole ship, with all its cartons and items, as one save request; the only failure
     * reported through the emitter is a FishbowlException, and other runtime exceptions are routed
     * to onError by Completable.create.
     */
    public Completable packCompletable(Ship ship) {
        return Completable.create(emitter -> {
            // The disposed check wraps only the id reset; building and sending the request below
            // sit outside it.
            if (!emitter.isDisposed()) {
                for (ShipCarton shipCarton : ship.getCartonList()) {
                    for (ShipItem item : shipCarton.getShipItems().getItemList()) {
                        if (item.isNew()) {
                            item.setId(-1);
                        }
                    }
                }
            }
            // The ship's items are changed in place before this point, so the caller's object
            // keeps the -1 ids after the call.
            ShipSaveRequest request = new ShipSaveRequest(ship);
            FbiJson json = new FbiJson();
            json.setShipSaveRequest(request);
            try {
                fishbowlConnection.processRequest(json, ShipSaveResponse.class);
                emitter.onComplete();
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        });
    }

    /**
     * Passes the optional image straight through; a null image sends the ship request without a
     * picture.
     */
    public void ship(String shipNum, String contact, Bitmap image, FbDisposableCompletableObserver observer) {
        shipCompletable(shipNum, contact ,image)
                .compose(composeCompletable(observer))
                .subscribe(observer);
    }

    /**
     * Builds a ship request from the shipment number, the contact and an optional photo, and
     * completes once the server answers without error.
     */
    protected Completable shipCompletable(String shipNum, String contact, Bitmap image) {
        return Completable.create(emitter -> {
            if (!emitter.isDisposed()) {
                ShipRequest shipRequest = new ShipRequest();
                FbiJson json = new FbiJson();
                shipRequest.setShipNum(shipNum);
                shipRequest.setContact(contact);
                if (image != null) {
                    try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                        // Limit the longer side to 1024 before encoding as PNG
                        if (image.getWidth() > image.getHeight()) {
                            // Only a wider-than-tall image takes this branch: 3000x2000 becomes
                            // resize(image, 1024, 2000), while 2000x3000 and 1000x1000 both go to
                            // the else branch, e.g. resize(image, 2000, 1024).
                            BitmapUtils.resize(image, 1024, image.getHeight())
                                    .compress(Bitmap.CompressFormat.PNG, 65, outputStream);
                        } else {
                            BitmapUtils.resize(image, image.getWidth(), 1024)
                                    .compress(Bitmap.CompressFormat.PNG, 65, outputStream);
                        }
                        byte[] imageBytes = outputStream.toByteArray();
                        // Base64.DEFAULT inserts line breaks into the encoded text, whereas
                        // NO_WRAP would leave them out.
                        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        shipRequest.setImage(encodedImage);
                    } catch (IOException e) {
                        emitter.tryOnError(e);
                    }
                }
                json.setShipRequest(shipRequest);
                try {
                    // The response body is discarded; only a FishbowlException changes the
                    // outcome.
                    fishbowlConnection.processRequest(json, ShipResponse.class);
                    emitter.onComplete();
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    /**
     * The count preference, status and filters are passed unchanged to getShipListNetwork.
     */
    public void loadShipList(final FishbowlSettings.FishbowlPref countPreference, final Ship.Status shipStatus, final int orderTypeId, final String orderNum, FbSingleDisposableObserver<List<ShipmentSearch>> observer){
        loadShipListSingle(countPreference, shipStatus, orderTypeId, orderNum)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    protected Single<List<ShipmentSearch>> loadShipListSingle(final FishbowlSettings.FishbowlPref countPreference, final Ship.Status shipStatus, final int orderTypeId, final String orderNum) {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                try {
                    // The network call runs inside the emitter; a null shipStatus causes a
                    // NullPointerException, which Single.create delivers to the observer as an
                    // error.
                    emitter.onSuccess(getShipListNetwork(countPreference, shipStatus, orderTypeId, orderNum));
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    /**
     * The observer gets the ship on success, or completion with no value when the server reports
     * that no such shipment exists or returns none.
     */
    public void findByNum(String num, FbMaybeDisposableObserver<Ship> observer) {
       findByNumNetwork(num)
               .compose(composeMaybe(observer))
               .subscribe(observer);
    }

    /**
     * Loads every item of one shipment with fields from its order line, part and product, and
     * groups the results by carton number; the Maybe always ends in success or error, never empty.
     */
    public Maybe<Map<Integer, List<CartonInfo>>> getCartonInfo(int shipId) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                // Each value prefers the sales line, then the transfer line, then the purchase
                // line, and the part comes last; for costs and prices NULLIF turns 0 into a miss,
                // so with markupCost 0 and stdCost 4.50 the unitCost is 4.50, and if every source
                // is 0 or null it is 0.
                ExecuteQueryRequest itemQueryRequest = new ExecuteQueryRequest("SELECT shipitem.id                                                                                  as id,\n" +
                        "       coalesce(soitem.productNum, xoitem.partNum, poitem.partNum)                                  as num,\n" +
                        "       shipitem.qtyShipped                                                                          as quantity,\n" +
                        "       COALESCE(soItem.uomId, xoitem.uomId, poitem.uomId, part.uomId)                               as quantityUom,\n" +
                        "       COALESCE(NULLIF(soItem.markupCost, 0), NULLIF(part.stdCost, 0), NULLIF(product.price, 0), 0) as unitCost,\n" +
                        "       part.num                                                                                     as partNum,\n" +
                        "       COALESCE(product.weight, part.weight)                                                        as weight,\n" +
                        "       COALESCE(product.weightUomId, part.weightUomId)                                              as weightUom,\n" +
                        "       COALESCE(soItem.description, xoitem.description, poitem.description, part.description)       as description,\n" +
                        "       COALESCE(soItem.totalPrice, xoItem.totalCost, poitem.totalCost)                              as totalPrice,\n" +
                        "       COALESCE(NULLIF(soItem.unitPrice, 0), NULLIF(part.stdCost, 0), NULLIF(product.price, 0), 0)  as unitPrice,\n" +
                        "       COALESCE(soItem.productId, part.defaultProductId)                                            as productId,\n" +
                        "       product.sku                                                                                  as sku,\n" +
                        "       shipcarton.cartonNum                                                                         as cartonId\n" +
                        "FROM shipitem\n" +
                        "         LEFT JOIN xoitem on shipitem.xoItemId = xoitem.id\n" +
                        "         LEFT JOIN poitem on shipitem.poItemId = poitem.id\n" +
                        "         LEFT JOIN soitem on shipitem.soItemId = soitem.id\n" +
                        "         LEFT JOIN product soitemProduct on soitemProduct.id = soitem.productId\n" +
                        "         LEFT JOIN part on (part.id = soitemProduct.partid) or\n" +
                        "                           (COALESCE(poitem.outsourcedPartId, poitem.partid) = part.id) or (part.id = xoitem.partId)\n" +
                        "         LEFT JOIN product on product.id = COALESCE(soItem.productId, part.defaultProductId)\n" +
                        "         LEFT JOIN shipcarton on shipitem.shipCartonId = shipcarton.id\n" +
                        "         join ship on shipitem.shipid = ship.id\n" +
                        "\n" +
                        "WHERE shipitem.shipId = " + shipId);
                FbiJson itemJson = new FbiJson();
                itemJson.setExecuteQueryRequest(itemQueryRequest);
                ExecuteQueryResponse response = null;
                try {
                    response = fishbowlConnection.processRequest(
                            itemJson,
                            ExecuteQueryResponse.class);

                    Map<Integer, List<CartonInfo>> infoMap = new HashMap<>();
                    StringRowData columnRow = null;
                    // The first row only supplies column names, and later rows are read by name,
                    // so reordering the SELECT columns does not break the mapping.
                    for (String rawRow : response.getRowList()) {
                        StringRowData row = new StringRowData(rawRow);

                        if (columnRow == null) {
                            columnRow = row;
                            continue;
                        }

                        row.setColumnNames(columnRow);

                        CartonInfo info = new CartonInfo();
                        info.setShipId(shipId);
                        info.setItemNum(row.getString("num"));
                        info.setQuantityShipped(row.getQuantity("quantity"));
                        info.setQtyUomId(row.getInteger("quantityUom"));
                        info.setUnitCost(row.getMoney("unitCost"));
                        info.setPartNum(row.getString("partNum"));
                        info.setWeight(row.getQuantity("weight"));
                        info.setWeightUomId(row.getInteger("weightUom"));
                        info.setDescription(row.getString("description"));
                        info.setTotalPrice(row.getMoney("totalPrice"));
                        info.setUnitPrice(row.getMoney("unitPrice"));

                        Integer productId = row.getInteger("productId");
                        // The setter is skipped when the row has no product id, so CartonInfo
                        // keeps whatever value it already had.
                        if(productId != null) {
                            info.setProductId(productId);
                        }
                        info.setSku(row.getString("sku"));
                        info.setCartonId(row.getInteger("cartonId"));

                        // Items with the same carton number are added to one shared list in row
                        // order.
                        infoMap.putIfAbsent(info.getCartonId(), new ArrayList<>());
                        infoMap.get(info.getCartonId()).add(info);
                    }
                    emitter.onSuccess(infoMap);
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                } catch (Exception e) {
                    emitter.tryOnError(new FishbowlException("Unable to load carton info.", e));
                }
            }
        });
    }
    /**
     * Loads a shipment by number, then enriches it in place with three queries keyed by the
     * shipment id: location group, item notes and carton details.
     */
    public Maybe<Ship> findByNumNetwork(String num) {
       return Maybe.create(emitter -> {
           if (!emitter.isDisposed()) {
               ShipLoadRequest request = new ShipLoadRequest(num);
               FbiJson shipLoadJson = new FbiJson();
               shipLoadJson.setShipLoadRequest(request);
               try {
                   Ship ship = fishbowlConnection.processRequest(shipLoadJson, ShipLoadResponse.class).getShip();
                   if (ship != null) {
                       // The cartons are replaced before the follow-up queries run, so later steps
                       // read from and write into the asPackPrep form.
                       ship.setCartons(ship.getCartons().asPackPrep());

                       String orderTableName = "";
                       // Only sales orders read their notes from soItem; every other order type
                       // queries xoItem.
                       if (OrderTypeConst.getConst(ship.getOrderType()) == OrderTypeConst.SO) {
                           orderTableName = "soItem";
                       } else {
                           orderTableName = "xoItem";
                       }
                       // The table name is used both as the table and as the prefix of the join
                       // column; for a sales order the join becomes shipItem.soItemid = soItem.id.
                       ExecuteQueryRequest itemNotesQuery = new ExecuteQueryRequest(
                               "SELECT " + orderTableName + ".id, note\n" +
                                       "FROM " + orderTableName + "\n" +
                                       "    JOIN shipItem ON shipItem." + orderTableName + "id = " + orderTableName + ".id\n" +
                                       "    WHERE shipItem.shipId = " + ship.getId() + ";"
                       );
                       FbiJson itemNotesJson = new FbiJson();
                       itemNotesJson.setExecuteQueryRequest(itemNotesQuery);

                       FbiJson locationGroupJson = new FbiJson();
                       locationGroupJson.setExecuteQueryRequest(new ExecuteQueryRequest("SELECT locationGroupId AS id FROM ship WHERE id = " + ship.getId()));

                       FbiJson cartonDetailsJson = new FbiJson();
                       // When a carton's unit codes match no uom row, COALESCE falls back to uom
                       // id 7 for length and to the Default Weight UomId system property for
                       // weight; group by reduces the result to one row per carton.
                       cartonDetailsJson.setExecuteQueryRequest(new ExecuteQueryRequest("SELECT shipcarton.freightWeight as weight,\n" +
                                       "       shipcarton.height,\n" +
                                       "       shipcarton.len as length,\n" +
                                       "       shipcarton.width,\n" +
                                       "       shipcarton.id as id,\n" +
                                       "       shipcarton.trackingnum,\n" +
                                       "       shipcarton.cartonNum as num,\n" +
                                       "       ship.id as shipmentId,\n" +
                                       "       ship.num as shipmentNum,\n" +
                                       "       COALESCE(size.id, 7) as lengthUomId,\n" +
                                       "       COALESCE(weight.id, sysproperties.sysValue) as weightUomId\n" +
                                       "\n" +
                                       "FROM shipCarton\n" +
                                       "\n" +
                                       "LEFT JOIN ship on shipcarton.shipId = ship.id\n" +
                                       "LEFT JOIN sysproperties on sysproperties.sysKey = \"Default Weight UomId\"\n" +
                                       "LEFT JOIN uom weight on weight.code = shipcarton.weightUOM\n" +
                                       "LEFT JOIN uom size on size.code = shipcarton.sizeUOM\n" +
                                       "LEFT JOIN cartontype defaultCarton on defaultCarton.defaultFlag = 1\n" +
                                       "LEFT JOIN uom defaultCartonSizeUom on defaultCarton.sizeUOM = defaultCartonSizeUom.code\n" +
                                       "\n" +
                                       "WHERE shipId = " + ship.getId() + "\n" +
                                       "\n" +
                                       "group by shipCarton.id"));


                       ExecuteQueryResponse locationGroupResponse = null;
                       ExecuteQueryResponse itemNotesResponse = null;
                       ExecuteQueryResponse cartonDetailsResponse = null;
                       // The three queries run in order, and a failure in any of them skips the
                       // steps that follow it.
                       try {
                           locationGroupResponse = fishbowlConnection.processRequest(
                                   locationGroupJson,
                                   ExecuteQueryResponse.class);
                           // A value of -1 is treated as "no location group", and the local name
                           // lookup is skipped.
                           ship.setLocationGroupId(SqlUtil.parseId(locationGroupResponse.getRowList()));
                           if (ship.getLocationGroupId() != -1) {
                               // The name comes from the local location-group table; if that group
                               // is not stored locally, the name is left unset.
                               LocationGroup temp = GoDatabase.getDatabase(getContext()).getLocationGroupDao().findById(ship.getLocationGroupId());
                               if (temp != null) {
                                   ship.setLocationGroupName(temp.getName());
                               }
                           }
                           itemNotesResponse = fishbowlConnection.processRequest(
                                   itemNotesJson,
                                   ExecuteQueryResponse.class);
                           Map<Integer, String> returnMap = parseNote(itemNotesResponse.getRowList());
                           // Notes are applied only to the items of the first carton in the list.
                           List<ShipItem> shipItemList = ship.getCartonList().get(0).getShipItems().getItemList();
                           for (ShipItem shipItem : shipItemList) {
                               // The map is keyed by line ids of the table that was queried;
                               // soItemId is tried first, then xoItemId.
                               if (returnMap.get(shipItem.getSoItemId()) != null) {
                                   shipItem.setNote(returnMap.get(shipItem.getSoItemId()));
                               } else if (returnMap.get(shipItem.getXoItemId()) != null) {
                                   shipItem.setNote(returnMap.get(shipItem.getXoItemId()));
                               }
                           }

                           cartonDetailsResponse = fishbowlConnection.processRequest(
                                   cartonDetailsJson,
                                   ExecuteQueryResponse.class);
                           applyCartonInfo(ship.getCartonList(), cartonDetailsResponse.getRowList());
                       } catch (FishbowlException e) {
                           emitter.tryOnError(e);
                       }
                       // If a follow-up query failed, tryOnError has already ended the Maybe and
                       // this value is ignored; otherwise the enriched ship is emitted.
                       emitter.onSuccess(ship);
                   } else {
                       emitter.onComplete();
                   }
               } catch (FishbowlException e) {
                   // Nothing is signalled once the subscriber has disposed.
                   if (emitter.isDisposed()) return;

                   // The server's shipment-not-found code is turned into an empty result, so
                   // callers can tell a missing shipment apart from a real failure.
                   if (FbiMessage.SHIPMENT_NOT_FOUND.getId() == e.getCode()) {
                       emitter.onComplete();
                       return;
                   }
                   emitter.onError(e);
               }
           }
       });
    }

    /**
     * Reads carton types from the local table; when the table is empty or null, switchIfEmpty
     * subscribes to cacheCartonType, and any error from that refresh reaches the observer.
     */
    public void getCartonTypeList(FbMaybeDisposableObserver<List<CartonType>> observer) {
        Maybe.create(
                emitter -> {
                    if (emitter.isDisposed()) return;

                    List<CartonType> cartonTypeList = cartonTypeDao.findAll();
                    if (Util.isEmpty(cartonTypeList)) {
                        emitter.onComplete();
                    } else {
                        emitter.onSuccess(cartonTypeList);
                    }
                })
                .switchIfEmpty(cacheCartonType().toMaybe())
                .flatMap(
                        next -> {
                            // For any value that reaches this step the table is read again, and a
                            // null read ends the chain as empty.
                            List<CartonType> cartonTypeList = cartonTypeDao.findAll();
                            if (cartonTypeList == null) {
                                return Maybe.empty();
                            } else {
                                return Maybe.just(cartonTypeList);
                            }
                        })
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    /**
     * Looks only in the local table: it emits the carton type flagged as default, or completes
     * with no value when none is stored.
     */
    public void getDefaultCartonType(FbMaybeDisposableObserver<CartonType> observer)
    {
        Maybe.<CartonType>create(emitter -> {
            if (emitter.isDisposed()) return;
            CartonType type = cartonTypeDao.findDefault();
            if(type != null) {
                emitter.onSuccess(type);
            }
            emitter.onComplete();
        })
        .compose(composeMaybe(observer))
        .subscribe(observer);
    }

    /**
     * Fetches every carton type row from the server and replaces the local table with them.
     */
    public Completable cacheCartonType() {
        return Completable.create(emitter -> {
            if (emitter.isDisposed()) return;
            FbiJson json = new FbiJson();
            json.setExecuteQueryRequest(new ExecuteQueryRequest("select * from cartontype"));
            ExecuteQueryResponse response;
            try {
                response = fishbowlConnection.processRequest(
                        json,
                        ExecuteQueryResponse.class);

                List<CartonType> cartonTypeList = new ArrayList<>();
                StringRowData columnRow = null;

                for (String rawRow : response.getRowList()) {
                    StringRowData row = new StringRowData(rawRow);

                    if (columnRow == null) {
                        columnRow = row;
                        continue;
                    }

                    row.setColumnNames(columnRow);

                    CartonType cartonType = new CartonType();
                    cartonType.setId(row.getInteger("id"));
                    // false is passed to getBoolean as the fallback for defaultFlag.
                    cartonType.setDefaultFlag(row.getBoolean("defaultFlag", false));
                    cartonType.setDescription(row.getString("description"));
                    // The server column len maps to length.
                    cartonType.setLength(row.getQuantity("len"));
                    cartonType.setWidth(row.getQuantity("width"));
                    cartonType.setHeight(row.getQuantity("height"));
                    cartonType.setName(row.getString("name"));
                    cartonType.setSizeUom(row.getString("sizeUOM"));

                    cartonTypeList.add(cartonType);
                }
                // Old rows are deleted first so that types removed on the server do not remain; if
                // the fetch or parsing fails, this step is never reached and the cached rows stay
                // as they were.
                cartonTypeDao.deleteCartonType();
                cartonTypeDao.insert(cartonTypeList.toArray(new CartonType[0]));
                emitter.onComplete();
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        });
    }

    /**
     * Runs synchronously: it builds one list request, blocks on the server call and returns the
     * search results it gets back.
     */
    public List<ShipmentSearch> getShipListNetwork(FishbowlSettings.FishbowlPref countPreference, Ship.Status shipStatus, int orderTypeId, String orderNum) throws FishbowlException {

        // Without a count preference only one record is requested; otherwise the integer setting
        // named by the preference is used.
        int recordCount = 1;

        if (countPreference != null) {
            recordCount = FishbowlSettings.getInt(getContext(), countPreference);
        }

        ShipListRequest req = new ShipListRequest();
        req.setRecordCount(recordCount);
        // shipStatus must not be null.
        req.setStatusId(shipStatus.getId());
        
        // A zero or negative order type sends no order-type filter.
        if(orderTypeId > 0) {
            req.setOrderTypeId(orderTypeId);
        }

        // The order-number filter is added only when Util.isEmpty reports a value.
        if(!Util.isEmpty(orderNum)) {
            req.setOrderNum(orderNum);
        }

        FbiJson json = new FbiJson();
        json.setShipListRequest(req);
        
        ShipListResponse resp = fishbowlConnection.processRequest(json, ShipListResponse.class);
        return resp.getShipmentSearchList();

    }

    /**
     * Turns a query result whose first row holds column names into a map from id to note; an empty
     * list gives an empty map, and a later row with a repeated id overwrites the earlier note.
     */
    public static Map<Integer, String> parseNote(List<String> queryRowList) {
        Map<Integer, String> returnMap = new HashMap<>();
        StringRowData columnRow = null;

        for (String queryRowString : queryRowList) {
            StringRowData row = new StringRowData(queryRowString);
            if (columnRow == null) {
                columnRow = row;
            } else {

                row.setColumnNames(columnRow);

                returnMap.put(row.getInteger("id"), row.getString("note"));
            }
        }
        return returnMap;
    }

    /**
     * Matches detail rows to cartons by carton id and sets their units and dimensions; rows with
     * no matching carton are skipped, and if two cartons share an id the later one in the list
     * gets the data.
     */
    private void applyCartonInfo(List<ShipCarton> cartonList, List<String> cartonDetailsStringList) {
        Map<Integer, ShipCarton> cartonMap = new HashMap<Integer, ShipCarton>();
        for (ShipCarton carton : cartonList) {
            cartonMap.put(carton.getId(), carton);
        }
        StringRowData columnRow = null;
        for (String queryRowString : cartonDetailsStringList) {
            StringRowData row = new StringRowData(queryRowString);
            if (columnRow == null) {
                columnRow = row;
            } else {

                row.setColumnNames(columnRow);
                ShipCarton carton = cartonMap.get(row.getInteger("id"));
                if (carton != null) {
                    // Unit ids from the query are resolved to uom objects through uomRepository.
                    carton.setWeightUom(uomRepository.findById(row.getInteger("weightUomId")));
                    carton.setLengthUom(uomRepository.findById(row.getInteger("lengthUomId")));
                    carton.setLength(row.getQuantity("length"));
                    carton.setWidth(row.getQuantity("width"));
                    carton.setHeight(row.getQuantity("height"));
                }
            }
        }
    }
}
