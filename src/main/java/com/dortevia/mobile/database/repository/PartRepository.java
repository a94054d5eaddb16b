/*
 * Looks up, searches and saves parts by combining a local database cache with requests to the
 * server. Methods that take an observer wrap a Maybe, Single or Completable source, pass it
 * through the base class compose helper and subscribe the observer; the other public methods
 * return the source itself. Lookups try the local part, UPC and vendor part tables before asking
 * the server, and each part fetched from the server is written back into those tables so later
 * local lookups can find it. Saving a part runs three stages in order: a two-row import request,
 * an image save, then a UPC save for parts whose id is positive.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.PartDao;
import com.dortevia.mobile.database.dao.PartTrackingDao;
import com.dortevia.mobile.database.dao.UomDao;
import com.dortevia.mobile.database.dao.VendorPartDao;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.general.ImportType;
import com.dortevia.mobile.objects.imports.PpvpHeader;
import com.dortevia.mobile.objects.part.BestPrice;
import com.dortevia.mobile.objects.part.LightPart;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.PartBom;
import com.dortevia.mobile.objects.part.PartSearchConst;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.objects.part.VendorPart;
import com.dortevia.mobile.objects.purchase.Vendor;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.request.ImportRequest;
import com.dortevia.mobile.objects.request.PartCostRequest;
import com.dortevia.mobile.objects.request.PartGetRequest;
import com.dortevia.mobile.objects.request.PartSaveUpcRequest;
import com.dortevia.mobile.objects.request.SaveImageRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.response.ImportResponse;
import com.dortevia.mobile.objects.response.PartCostResponse;
import com.dortevia.mobile.objects.response.PartGetResponse;
import com.dortevia.mobile.objects.response.PartSaveUpcResponse;
import com.dortevia.mobile.objects.response.SaveImageResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.Product;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.retrofit.apiInterface.PartApiInterface;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected as a singleton, so every caller shares the same DAOs, API interface and connection. All
 * fields are final and set once in the constructor, and no per-call state is kept between
 * requests.
 */
@Singleton
public class PartRepository extends BaseRepository {

    /**
     * DAOs for the local cache. findByNum, findByUpc and findByVendorPart read through them, and
     * findPartNetwork writes server results back through them.
     */
    private final PartDao partDao;
    private final UomDao uomDao;
    private final VendorPartDao vendorPartDao;
    private final PartTrackingDao partTrackingDao;

    /**
     * partApi serves the best-price and search calls, fishbowlConnection serves the
     * request/response calls, and uomRepository lets initPart refill the UOM table when a part's
     * UOM is missing locally.
     */
    private final PartApiInterface partApi;
    private final FishbowlConnection fishbowlConnection;
    private final UomRepository uomRepository;

    /**
     * The DAOs are not injected. They are taken from the database that GoDatabase.getDatabase
     * returns for the given context.
     */
    @Inject
    public PartRepository(
            Context context,
            CompositeDisposable compositeDisposable,
            PartApiInterface partApiInterface,
            FishbowlConnection fishbowlConnection,
            UomRepository uomRepository
    ) {
        super(context, compositeDisposable);

        GoDatabase goDatabase = GoDatabase.getDatabase(context);
        partDao = goDatabase.getPartDao();
        uomDao = goDatabase.getUomDao();
        vendorPartDao = goDatabase.getVendorPartDao();
        partTrackingDao = goDatabase.getPartTrackingDao();
        this.partApi = partApiInterface;
        this.fishbowlConnection = fishbowlConnection;
        this.uomRepository = uomRepository;
    }


    /**
     * Subscribes the observer to getBestPriceMaybe after applying the base class composeMaybe
     * helper to it.
     */
    public void getBestPrice(
            Vendor vendor,
            Uom uom,
            Quantity quantity,
            Part part,
            FbMaybeDisposableObserver<BestPrice> fbMaybeDisposableObserver
    ) {
        getBestPriceMaybe(vendor, uom, quantity, part)
                .compose(composeMaybe(fbMaybeDisposableObserver))
                .subscribe(fbMaybeDisposableObserver);
    }

    /**
     * Sends the part id to the API with a query map of vendorId, uomId and quantity, where the
     * quantity is passed as its toString() text. The map is built when this method is called, so a
     * null vendor, uom or quantity throws here, synchronously, rather than reaching the observer.
     */
    protected Maybe<BestPrice> getBestPriceMaybe(
            Vendor vendor,
            Uom uom,
            Quantity quantity,
            Part part
    ) {
        return partApi.getBestPrice(
                part.getId(),
                new HashMap<String, String>() {{
                    put("vendorId", String.valueOf(vendor.getId()));
                    put("uomId", String.valueOf(uom.getId()));
                    put("quantity", quantity.toString());
                }}
        );
    }

    /**
     * Delegates to getPartCostMaybe and delivers the cost, or the connection's exception, to the
     * observer.
     */
    public void getPartCost(
            String partNum,
            FbMaybeDisposableObserver<Money> fbMaybeDisposableObserver
    ) {
        getPartCostMaybe(partNum)
                .compose(composeMaybe(fbMaybeDisposableObserver))
                .subscribe(fbMaybeDisposableObserver);
    }

    /**
     * Sends a part cost request for the part number and emits the cost from the response. If the
     * emitter is already disposed when subscription starts, nothing is sent and nothing is
     * emitted.
     */
    protected Maybe<Money> getPartCostMaybe(String partNum) {
        return Maybe.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            PartCostRequest partCostRequest = new PartCostRequest();
            partCostRequest.setPartNum(partNum);

            FbiJson fbiJson = new FbiJson();
            fbiJson.setPartCostRequest(partCostRequest);

            try {
                // processRequest blocks until the server answers. A failure goes out through
                // tryOnError, which does not deliver the error if the subscriber has already
                // disposed.
                PartCostResponse partCostResponse = fishbowlConnection.processRequest(fbiJson, PartCostResponse.class);

                emitter.onSuccess(partCostResponse.getCost());
            } catch (FishbowlException fbe) {
                emitter.tryOnError(fbe);
            }
        });
    }

    /**
     * Always passes false for findInventoryOnly, so this entry point accepts parts of any type.
     */
    public void findPart(
            String partText,
            boolean forceServerSideFind,
            boolean includeInactive,
            boolean findImage,
            boolean findUpc,
            FbMaybeDisposableObserver<Part> fbMaybeDisposableObserver
    ) {
        findPartMaybe(partText, forceServerSideFind, includeInactive, findImage, findUpc, false)
                .compose(composeMaybe(fbMaybeDisposableObserver))
                .subscribe(fbMaybeDisposableObserver);
    }

    /**
     * Attempts to find a part locally - if that fails, attempts to find the part on the serverSide.
     * <p>
     * Server-side lookups are retried with a leading "0" when nothing is found.
     */
    public Maybe<Part> findPartMaybe(
            String partText,
            boolean forceServerSideFind,
            boolean includeInactive,
            boolean findImage,
            boolean findUpc,
            boolean findInventoryOnly
    ) {
        // A forced lookup skips the local tables entirely. The retry prefixes a "0", so "1234"
        // becomes "01234", and it runs with includeInactive and findUpc both false. switchIfEmpty
        // only moves on when the previous source completes empty. An error ends the chain, for
        // example the not-found code when findUpc is false, or an inactive part.
        if (forceServerSideFind) {
            return findPartNetwork(partText, includeInactive, findImage, findUpc, findInventoryOnly)
                    .switchIfEmpty(findPartNetwork("0" + partText, false, findImage, false, findInventoryOnly));
        }

        // Local lookups run in this order: part number, UPC, vendor part number. Each one treats
        // an inactive part as not found, so an inactive local match falls through to the server,
        // where includeInactive decides. The network sources are built eagerly, but they only
        // contact the server if they are subscribed, which happens only when every earlier source
        // is empty.
        return findByNum(partText)
                .switchIfEmpty(findByUpc(partText))
                .switchIfEmpty(findByVendorPart(partText))
                .switchIfEmpty(findPartNetwork(partText, includeInactive, findImage, findUpc, findInventoryOnly))
                .switchIfEmpty(findPartNetwork("0" + partText, false, findImage, false, findInventoryOnly));
    }


    /**
     * Runs searchPartNetwork, which may make up to three search calls, and delivers one search
     * response to the observer.
     */
    public void searchPart(
            String num,
            String desc,
            PartTypeConst partType,
            boolean activeOnly,
            FbSingleDisposableObserver<FbSearchResponse<LightPart>> fbSingleDisposableObserver
    ) {
        searchPartNetwork(num, desc, partType, activeOnly)
                .compose(composeSingle(fbSingleDisposableObserver))
                .subscribe(fbSingleDisposableObserver);
    }

    /**
     * Saves PartUPC information
     * <p>
     * Returns FishbowlExceptions via emitter.tryOnError.
     */
    public void saveUPC(
            String partNum,
            String upc,
            FbDisposableCompletableObserver fbDisposableCompletableObserver
    ) {
        saveUpcCompletable(partNum, upc)
                .compose(composeCompletable(fbDisposableCompletableObserver))
                .subscribe(fbDisposableCompletableObserver);
    }

    /**
     * The preference that decides whether the product's UPC is updated as well is read at
     * subscription time, not when this method is called.
     */
    protected Completable saveUpcCompletable(String partNum, String upc) {
        return Completable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            boolean updateProductUpc = FishbowlSettings.getBoolean(
                    getContext(),
                    FishbowlSettings.FishbowlPref.KEY_PART_UPDATE_PRODUCT_UPC
            );

            FbiJson fbiJson = new FbiJson();
            // Completion only means the request returned without an exception. Nothing from the
            // response is passed on.
            fbiJson.setPartSaveUpcRequest(new PartSaveUpcRequest(partNum, upc, updateProductUpc));

            try {
                PartSaveUpcResponse partSaveUpcResponse = fishbowlConnection.processRequest(fbiJson, PartSaveUpcResponse.class);

                AsyncTaskResult<PartSaveUpcResponse> result = new AsyncTaskResult<>(partSaveUpcResponse);

                emitter.onComplete();
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        });
    }

    /**
     * Unlike savePart, the caller chooses updateProduct here directly instead of it being read
     * from the preference.
     */
    public void savePartImage(
            String partNum,
            String base64Bm,
            boolean updateProduct,
            FbDisposableCompletableObserver fbDisposableCompletableObserver
    ) {
        savePartImageNetwork(partNum, base64Bm, updateProduct)
                .compose(composeCompletable(fbDisposableCompletableObserver))
                .subscribe(fbDisposableCompletableObserver);
    }

    /**
     * Saves part information.
     * <p>
     * Returns FishbowlExceptions via emitter.tryOnError.
     */
    public void savePart(
            Part part,
            Product product,
            VendorPart vendorPart,
            List<PartTracking> partPartTrackingList,
            List<PartTracking> allTrackingList,
            FbDisposableCompletableObserver fbDisposableCompletableObserver
    ) {
        savePartCompletable(part, product, vendorPart, partPartTrackingList, allTrackingList)
                .compose(composeCompletable(fbDisposableCompletableObserver))
                .subscribe(fbDisposableCompletableObserver);
    }

    /**
     * Each stage starts only after the previous one completes, and an error in any stage skips the
     * rest. The image stage's arguments are evaluated when this method is called. These are the
     * part number, the image, and the update-product-image preference, so they reflect the part
     * and settings at that moment rather than at subscription.
     */
    protected Completable savePartCompletable(
            Part part,
            Product product,
            VendorPart vendorPart,
            List<PartTracking> partPartTrackingList,
            List<PartTracking> allTrackingList
    ) {
        return Completable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            // The column row comes from PpvpHeader based on the tracking list, part and product.
            // The values row is created from that column row, so every value below is set by its
            // header name.
            StringRowData columnRow = PpvpHeader.getRow(allTrackingList, part, product);
            StringRowData valuesRow = new StringRowData(columnRow);
            valuesRow.set("PartNumber", part.getNum());
            valuesRow.set("PartDescription", part.getDescription());
            valuesRow.set("UPC", part.getUpc());
            // The part's UOM, length, width, height and weight must be non-null, because they are
            // dereferenced without checks. Only the size and weight UOMs are optional.
            valuesRow.set("UOM", part.getUom().getCode());
            valuesRow.set("PartTypeID", String.valueOf(part.getTypeId()));
            valuesRow.set("Len", part.getLength().toStringStorageValue());
            valuesRow.set("Width", part.getWidth().toStringStorageValue());
            valuesRow.set("Height", part.getHeight().toStringStorageValue());
            if (part.getSizeUom() != null) {
                valuesRow.set("SizeUOM", part.getSizeUom().getCode());
            }
            valuesRow.set("Weight", part.getWeight().toStringStorageValue());
            if (part.getWeightUom() != null) {
                valuesRow.set("WeightUOM", part.getWeightUom().getCode());
            }

            // Product columns are filled only when a product is given. The price is optional, and
            // each product custom field goes under a "CFP-" prefixed name.
            if (product != null) {
                valuesRow.set("ProductNumber", product.getNum());
                valuesRow.set("ProductDescription", product.getDescription());
                valuesRow.set("ProductUPC", product.getUpc());
                valuesRow.set("ProductSKU", product.getSku());

                if (product.getPrice() != null) {
                    valuesRow.set("Price", product.getPrice().toString());
                }

                if (!Util.isEmpty(product.getCustomFieldList())) {
                    for (CustomFieldImpl customField : product.getCustomFieldList()) {
                        valuesRow.set("CFP-" + customField.getName(), customField.getInfo());
                    }
                }
            }

            // A supplied vendor part is always marked as the default vendor. Its UOM and last cost
            // must be non-null.
            if (vendorPart != null) {
                valuesRow.set("Vendor", vendorPart.getVendorName());
                valuesRow.set("VendorPartNumber", vendorPart.getVendorNum());
                valuesRow.set("VendorUOM", vendorPart.getUom().getCode());
                valuesRow.set("Cost", vendorPart.getLastCost().toString());
                valuesRow.set("DefaultVendor", Boolean.TRUE.toString());
            }

            // All tracking columns are first set to false, and then the part's own tracking types
            // are set to true, so this order is what lets the part's list win. For example, with
            // all = {Lot, Serial} and the part's list = {Lot}, the row gets Tracks-Lot true and
            // Tracks-Serial false.
            if (!Util.isEmpty(allTrackingList)) {
                for (PartTracking partTracking : allTrackingList) {
                    valuesRow.set(
                            "Tracks-" + partTracking.getName(),
                            Boolean.FALSE.toString()
                    );
                }
            }
            if (!Util.isEmpty(partPartTrackingList)) {
                for (PartTracking partTracking : partPartTrackingList) {
                    valuesRow.set(
                            "Tracks-" + partTracking.getName(),
                            Boolean.TRUE.toString()
                    );
                }
            }

            // Part custom fields use a "CF-" prefix, which keeps them apart from the product's
            // "CFP-" columns.
            if (!Util.isEmpty(part.getCustomFieldList())) {
                for (CustomFieldImpl customField : part.getCustomFieldList()) {
                    valuesRow.set("CF-" + customField.getName(), customField.getInfo());
                }
            }

            // The header row must be added before the values row, because the import request
            // receives them in the order they are added.
            ImportRequest importRequest = new ImportRequest(ImportType.PPVP);
            importRequest.addRow(columnRow);
            importRequest.addRow(valuesRow);

            FbiJson fbiJson = new FbiJson();
            fbiJson.setImportRequest(importRequest);

            try {
                ImportResponse importResponse = fishbowlConnection.processRequest(fbiJson, ImportResponse.class);

                AsyncTaskResult<ImportResponse> result = new AsyncTaskResult<>(importResponse);

                emitter.onComplete();
            } catch (FishbowlException e) {
                if (
                        FbiMessage.IMPORT_MALFORMED.equals(FbiMessage.getFbiMessage(e.getCode())) &&
                                e.getMessage() != null
                ) {
                    // The third line of a malformed-import message holds the actual cause
                    String[] splitErrorMsg = e.getMessage().split("\n");

                    // For example, a message "a\nb\nc" becomes a new exception with the message
                    // "c". A message with fewer than three lines is passed on unchanged, with its
                    // original code.
                    if (splitErrorMsg.length >= 3) {
                        emitter.tryOnError(new FishbowlException(splitErrorMsg[2]));
                    } else {
                        emitter.tryOnError(e);
                    }
                } else {
                    emitter.tryOnError(e);
                }
            }
        }).andThen(
                savePartImageNetwork(
                        part.getNum(),
                        part.getImage(),
                        FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_PART_UPDATE_PRODUCT_IMAGE)
                )
        ).andThen(Completable.defer(() -> {
            // Deferred, so the id is read only after the import and image stages have completed. A
            // part whose id is not positive gets no separate UPC request; its UPC is sent only in
            // the import row.
            if (part.getId() > 0) {
                return saveUpcCompletable(part.getNum(), part.getUpc());
            }

            return Completable.complete();
        }));
    }

    /**
     * An empty or null image completes at once without contacting the server. Otherwise the image
     * is saved against the "Part" record with the given part number.
     */
    private Completable savePartImageNetwork(String partNum, String image, boolean updateProduct) {
        return Completable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            if (Util.isEmpty(image)) {
                emitter.onComplete();
                return;
            }

            FbiJson fbiJson = new FbiJson();
            fbiJson.setSaveImageRequest(new SaveImageRequest("Part", partNum, image, updateProduct));

            try {
                SaveImageResponse saveImageResponse = fishbowlConnection.processRequest(fbiJson, SaveImageResponse.class);

                AsyncTaskResult<SaveImageResponse> result = new AsyncTaskResult<>(saveImageResponse);

                emitter.onComplete();
            } catch (FishbowlException fe) {
                emitter.tryOnError(fe);
            }
        });
    }

    /**
     * Looks up the local part with this exact number. A missing or inactive part completes empty,
     * and a found part is completed by initPart before it is emitted.
     */
    private Maybe<Part> findByNum(String partNum) {
        return Maybe.create(
                emitter -> {
                    if (emitter.isDisposed()) {
                        emitter.onComplete();
                        return;
                    }

                    Part part = partDao.findByNum(partNum);

                    if (part == null || !part.isActive()) {
                        emitter.onComplete();
                    } else {
                        emitter.onSuccess(initPart(part));
                    }
                }
        );
    }

    /**
     * Same as findByNum, but matches on the local UPC column.
     */
    private Maybe<Part> findByUpc(String upc) {
        return Maybe.create(
                emitter -> {
                    if (emitter.isDisposed()) {
                        emitter.onComplete();
                        return;
                    }

                    Part part = partDao.findByUpc(upc);

                    if (part == null || !part.isActive()) {
                        emitter.onComplete();
                    } else {
                        emitter.onSuccess(initPart(part));
                    }
                }
        );
    }

    /**
     * Same as findByNum, but matches a vendor part number through the DAO's findByVendorPartNum
     * query.
     */
    private Maybe<Part> findByVendorPart(String vendorPartNum) {
        return Maybe.create(
                emitter -> {
                    if (emitter.isDisposed()) {
                        emitter.onComplete();
                        return;
                    }

                    Part part = partDao.findByVendorPartNum(vendorPartNum);

                    if (part == null || !part.isActive()) {
                        emitter.onComplete();
                    } else {
                        emitter.onSuccess(initPart(part));
                    }
                }
        );
    }

    /**
     * Returns FishbowlExceptions via emitter.onError.
     */
    private Maybe<Part> findPartNetwork(
            String partNumOrUpc, boolean findLocked, boolean findWithImage,
            boolean searchedByUpc,
            boolean findInventoryOnly
    ) {
        // findLocked lets inactive parts through, findWithImage asks the server to include the
        // image, searchedByUpc turns the not-found code into an empty result, and
        // findInventoryOnly rejects any type other than inventory. On success the part is cached
        // locally with its vendor part numbers and tracking, and then emitted.
        return Maybe.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            // Empty input is an error, not an empty result, so a fallback chain stops here. The
            // "0" retry always has non-empty text, because "0" + "" is "0".
            if (Util.isEmpty(partNumOrUpc)) {
                emitter.onError(new FishbowlException("Part value to look up is empty"));
                return;
            }

            PartGetRequest partGetRequest = new PartGetRequest(partNumOrUpc, findWithImage);

            FbiJson fbiJson = new FbiJson();
            fbiJson.setPartGetRequest(partGetRequest);

            try {
                PartGetResponse partGetResponse = fishbowlConnection.processRequest(fbiJson, PartGetResponse.class);

                Part part = partGetResponse.getPart();

                if (part == null) {
                    emitter.onComplete();
                    return;
                }

                // The inventory check runs before the active check, so an inactive non-inventory
                // part reports the non-inventory error.
                if (findInventoryOnly && part.getTypeId() != PartTypeConst.INVENTORY.getId()) {
                    emitter.onError(new FishbowlException(FbiMessage.PART_NON_INVENTORY));
                    return;
                }

                if (!findLocked && !part.isActive()) {
                    emitter.onError(new FishbowlException(FbiMessage.PART_INACTIVE));
                    return;
                }

                // A second query fills fields that this code does not take from the get response.
                // Its row list starts with a header row of column names, and each later row holds
                // data. If several data rows come back, the last one wins; if none come back, the
                // part keeps its values from the response.
                ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest(
                        "SELECT alertNote, revision, defaultPoItemTypeId, defaultProductId, customFields " +
                                "FROM part WHERE id = " + part.getId()
                );

                FbiJson executeQueryFbiJson = new FbiJson();
                executeQueryFbiJson.setExecuteQueryRequest(executeQueryRequest);

                ExecuteQueryResponse executeQueryResponse = fishbowlConnection.processRequest(executeQueryFbiJson, ExecuteQueryResponse.class);

                StringRowData columnRow = null;
                for (String row : executeQueryResponse.getRowList()) {
                    StringRowData data = new StringRowData(row);
                    if (columnRow == null) {
                        columnRow = data;
                    } else {
                        data.setColumnNames(columnRow);

                        part.setAlertNote(data.getString("alertNote"));
                        part.setRevision(data.getString("revision"));

                        part.setDefaultPoItemTypeId(data.getInteger("defaultPoItemTypeId"));

                        // defaultProductId is set only when the column is non-null, so a null
                        // keeps the response's value. defaultPoItemTypeId, alertNote and revision
                        // are overwritten even when null.
                        if (data.getInteger("defaultProductId") != null) {
                            part.setDefaultProductId(data.getInteger("defaultProductId"));
                        }


                        // The customFields column holds JSON text. It is parsed into a list using
                        // an adapter registered for ArrayList<CustomFieldImpl>, and that list
                        // replaces the part's custom fields.
                        String customFieldListJson = data.getString("customFields");
                        Type listCustomFields = new TypeToken<ArrayList<CustomFieldImpl>>() {
                        }.getType();
                        List<CustomFieldImpl> customFieldList = GsonParser.getGsonBuilder().registerTypeAdapter(
                                listCustomFields,
                                CustomFieldImpl.getCustomQueryCustomFieldList()
                        ).create().fromJson(
                                customFieldListJson,
                                listCustomFields
                        );
                        part.setCustomFieldList(customFieldList);
                    }
                }

                // Caches the part locally. Vendor part rows are replaced only when the server
                // returned at least one vendor part number, so an empty list leaves the old local
                // rows in place. getVendorPartNumberList must not return null, or the loop throws.
                partDao.insert(part);

                List<VendorPart> vendorPartList = new ArrayList<VendorPart>();
                for (String vendorPartNum : part.getVendorPartNumberList()) {
                    VendorPart vendorPart = new VendorPart(part.getId(), vendorPartNum);
                    vendorPartList.add(vendorPart);
                }

                if (!Util.isEmpty(vendorPartList)) {
                    vendorPartDao.deleteByPartId(part.getId());
                    vendorPartDao.insert(vendorPartList.toArray(new VendorPart[0]));
                }

                // Tracking rows are always replaced: a null list clears them for this part. Each
                // tracking entry gets the part id before it is inserted, so the rows link back to
                // the part.
                if (part.getPartTrackingList() == null) {
                    insertPartTracking(part.getId(), null);
                } else {
                    for (PartTracking pt : part.getPartTrackingList()) {
                        pt.setPartId(part.getId());
                    }
                    insertPartTracking(part.getId(), part.getPartTrackingList());
                }

                emitter.onSuccess(part);
            } catch (FishbowlException fbe) {
                // After disposal nothing is emitted. Otherwise, during a UPC search the not-found
                // code becomes an empty completion, so findPartMaybe's switchIfEmpty chain can
                // continue.
                if (emitter.isDisposed()) {
                    return;
                }

                if (searchedByUpc && FbiMessage.PART_NOT_FOUND.getId() == fbe.getCode()) {
                    emitter.onComplete();
                } else {
                    emitter.onError(fbe);
                }
            }
        });
    }

    /**
     * Searches by number first, then retries by UPC, then by vendor part number. Each retry
     * happens only when the previous result has a total count of 0 and num is non-empty.
     * Description, type, page size and active filter stay the same in every call. The page size is
     * the preference string, and partType must be non-null.
     */
    protected Single<FbSearchResponse<LightPart>> searchPartNetwork(
            String num,
            String desc,
            PartTypeConst partType,
            boolean activeOnly
    ) {
        Map<String, String> params = new HashMap<>();
        params.put(PartSearchConst.NUMBER.getKey(), num);
        params.put(PartSearchConst.DESCRIPTION.getKey(), desc);
        params.put(PartSearchConst.TYPE.getKey(), partType.getName());
        params.put(
                PartSearchConst.PAGE_SIZE.getKey(),
                FishbowlSettings.getString(
                        getContext(),
                        FishbowlSettings.FishbowlPref.KEY_PART_ITEM_COUNT
                )
        );
        params.put(PartSearchConst.ACTIVE.getKey(), activeOnly ? "true" : "false");

        return partApi
                .partSearch(params)
                .flatMap(fbSearchResponse -> {
                    // The same map is changed between calls: the number key is swapped for the UPC
                    // key with the same text. For example, num "ABC" with no number match is
                    // searched next as UPC "ABC".
                    if (fbSearchResponse.getTotalCount() == 0 && !Util.isEmpty(num)) {
                        params.remove(PartSearchConst.NUMBER.getKey());
                        params.put(PartSearchConst.UPC.getKey(), num);

                        return partApi.partSearch(params);
                    }

                    return Single.just(fbSearchResponse);
                })
                .flatMap(fbSearchResponse -> {
                    // The UPC key is swapped for the vendor part number key. The result of this
                    // third call is returned whatever its count.
                    if (fbSearchResponse.getTotalCount() == 0 && !Util.isEmpty(num)) {
                        params.remove(PartSearchConst.UPC.getKey());
                        params.put(PartSearchConst.VENDOR_PART_NUMBER.getKey(), num);

                        return partApi.partSearch(params);
                    }

                    return Single.just(fbSearchResponse);
                });
    }

    /**
     * If the part's UOM is not in the local table, this blocks the calling thread until the UOM
     * repository's cache refresh completes, then looks the UOM up again. The UOM can still be null
     * if the refresh did not add it. Vendor part numbers and tracking are then loaded from the
     * local tables by part id.
     */
    private Part initPart(Part part) {
        if (uomDao.findById(part.getUomId()) == null) {
            uomRepository.getCacheCompletable().blockingAwait();
        }

        part.setUom(uomDao.findById(part.getUomId()));
        part.setVendorPartNumberList(vendorPartDao.findNames(part.getId()));
        part.setPartTrackingList(partTrackingDao.findAll(part.getId()));
        return part;
    }

    /**
     * Always deletes the part's existing tracking rows first. A null or empty list therefore
     * leaves the part with no tracking rows.
     */
    private void insertPartTracking(int partId, List<PartTracking> partTrackingList) {
        partTrackingDao.deleteByPartId(partId);
        if (!Util.isEmpty(partTrackingList)) {
            partTrackingDao.insert(partTrackingList.toArray(new PartTracking[0]));
        }
    }

    /**
     * Returns FishbowlExceptions via emitter.tryOnError.
     */
    public Single<Optional<List<PartBom>>> getPartBomSingle(int partId) {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            try {
                ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest(
                        "SELECT\n" +
                                "    bom.id AS bomId,\n" +
                                "    bom.num,\n" +
                                "    bom.description,\n" +
                                "    bomitem.quantity,\n" +
                                "    uom.code AS uomCode,\n" +
                                "    uom.id AS uomId,\n" +
                                "    bom.activeFlag,\n" +
                                "    bomitem.typeId,\n" +
                                "    part.defaultBomId = bom.id AS defaultBom\n" +
                                "FROM\n" +
                                "    bom\n" +
                                "    JOIN bomitem ON bomitem.bomId = bom.id\n" +
                                "    JOIN part ON bomitem.partId = part.id\n" +
                                "    JOIN uom ON bomitem.uomId = uom.id\n" +
                                "    WHERE bomitem.partId = " + partId
                );
                FbiJson executeQueryFbiJson = new FbiJson();
                executeQueryFbiJson.setExecuteQueryRequest(executeQueryRequest);

                ExecuteQueryResponse executeQueryResponse = fishbowlConnection.processRequest(executeQueryFbiJson, ExecuteQueryResponse.class);

                List<PartBom> partBomList = new ArrayList<>();

                StringRowData columnRow = null;
                for (String row : executeQueryResponse.getRowList()) {
                    StringRowData data = new StringRowData(row);
                    if (columnRow == null) {
                        columnRow = data;
                    } else {
                        data.setColumnNames(columnRow);

                        PartBom partBom = new PartBom();
                        partBom.setBomId(data.getInteger("bomId"));
                        partBom.setNum(data.getString("num"));
                        partBom.setDescription(data.getString("description"));
                        partBom.setQuantity(data.getQuantity("quantity"));
                        partBom.setUomCode(data.getString("uomCode"));
                        partBom.setUomId(data.getInteger("uomId"));
                        // A missing or unreadable activeFlag is treated as false.
                        partBom.setActive(data.getBoolean("activeFlag", false));
                        partBom.setBomItemTypeId(data.getInteger("typeId"));

                        // The SQL comparison gives 1 when the part's default BOM is this BOM and 0
                        // otherwise. A null, which the comparison gives when either side is null,
                        // leaves the PartBom's default flag unset.
                        Integer defaultBomFlag = data.getInteger("defaultBom");
                        if (defaultBomFlag != null) {
                            partBom.setDefaultBom(defaultBomFlag == 1);
                        }

                        partBomList.add(partBom);
                    }
                }

                emitter.onSuccess(Optional.of(partBomList));
            } catch (FishbowlException fe) {
                emitter.tryOnError(fe);
            }
        });
    }

    /**
     * Returns FishbowlExceptions via emitter.tryOnError.
     */
    public Single<Optional<List<VendorPart>>> getVendorPartListSingle(int partId) {
        return Single.create(emitter -> {
            try {
                ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest(
                        "SELECT vp.id as vendorPartId, vp.partId as partId, vendor.name as vendorName, vp.vendorPartNumber, vp.lastCost, uom.id as uomId, uom.code as uomCode, uom.name as uomName, uom.activeFlag as uomActive, uom.integral as uomIntegral, vp.lastDate, vp.leadTime, vp.defaultFlag, vp.qtyMin\n" +
                                "  FROM vendorparts vp\n" +
                                "  LEFT JOIN uom on uom.id = vp.uomId\n" +
                                "  LEFT JOIN vendor ON vendor.id = vp.vendorId\n" +
                                "  WHERE vp.partId = " + partId
                );
                FbiJson executeQueryFbiJson = new FbiJson();
                executeQueryFbiJson.setExecuteQueryRequest(executeQueryRequest);

                ExecuteQueryResponse executeQueryResponse = fishbowlConnection.processRequest(executeQueryFbiJson, ExecuteQueryResponse.class);

                List<VendorPart> vendorPartList = new ArrayList<>();

                StringRowData columnRow = null;
                for (String row : executeQueryResponse.getRowList()) {
                    StringRowData data = new StringRowData(row);
                    if (columnRow == null) {
                        columnRow = data;
                    } else {
                        data.setColumnNames(columnRow);

                        VendorPart vendorPart = new VendorPart();
                        vendorPart.setId(data.getInteger("vendorPartId"));
                        vendorPart.setPartId(data.getInteger("partId"));
                        vendorPart.setVendorName(data.getString("vendorName"));
                        vendorPart.setVendorNum(data.getString("vendorPartNumber"));
                        vendorPart.setLastCost(data.getMoney("lastCost"));

                        Uom uom = new Uom();
                        uom.setId(data.getInteger("uomId"));
                        uom.setCode(data.getString("uomCode"));
                        uom.setName(data.getString("uomName"));
                        uom.setActive(data.getBoolean("uomActive"));
                        uom.setIntegral(data.getBoolean("uomIntegral"));
                        vendorPart.setUom(uom);

                        vendorPart.setLastDate(data.getDate("lastDate"));

                        // leadTime is set only when the column is non-null, so a null keeps the
                        // VendorPart default.
                        Integer leadTime = data.getInteger("leadTime");
                        if (leadTime != null) {
                            vendorPart.setLeadTime(leadTime);
                        }

                        vendorPart.setDefaultFlag(data.getBoolean("defaultFlag"));
                        vendorPart.setMinQuantity(data.getQuantity("qtyMin"));

                        vendorPartList.add(vendorPart);
                    }
                }

                emitter.onSuccess(Optional.of(vendorPartList));
            } catch (FishbowlException fe) {
                emitter.tryOnError(fe);
            }
        });
    }
}
