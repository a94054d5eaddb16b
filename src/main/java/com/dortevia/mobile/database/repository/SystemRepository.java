/*
 * Runs the app's background jobs on RxJava: printing reports through the Fishbowl connection,
 * downloading and merging PDFs, building and saving the main menu, reading the next tag number,
 * filling local caches, and running form validation. Most public methods build a Maybe, Single or
 * Completable whose body makes a blocking call. They pass it through the BaseRepository compose
 * helpers with the caller's observer and then subscribe that observer. The methods ending in Maybe
 * or Single return the stream unsubscribed so callers can chain it. Besides the injected
 * collaborators, the shared state is getContext(), used for preferences, files and strings, and
 * the composite disposable that validation subscriptions join. handleValidationException is a
 * static helper that turns a wrapped FishbowlException into a field message on a ValidationResult.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;
import android.webkit.URLUtil;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.dao.MainMenuItemDao;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.PluginConst;
import com.dortevia.mobile.network.FishbowlAPI;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.request.PrintReportRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.response.PrintReportResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.FobPoint;
import com.dortevia.mobile.objects.setup.MainMenuItem;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.ShipExpressPluginData;
import com.dortevia.mobile.retrofit.apiInterface.LegacyApiInterface;
import com.dortevia.mobile.retrofit.apiInterface.SystemApiInterface;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.ui.validation.PagerValidation;
import com.dortevia.mobile.ui.validation.PagerValidationResult;
import com.dortevia.mobile.ui.validation.ValidationInterface;
import com.dortevia.mobile.ui.validation.ValidationOption;
import com.dortevia.mobile.ui.validation.ValidationResult;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;
import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okio.BufferedSink;
import okio.Okio;

/**
 * Repository for common Fishbowl objects.
 */
@Singleton
public class SystemRepository extends BaseRepository {

    /**
     * Local store of the saved menu order and active flags, read by getMainMenuItems and written
     * by saveMainMenuItems; unlike the other fields it is package-visible and not final.
     */
    MainMenuItemDao mainMenuItemDao;
    /**
     * Source of the HTTP download used by getFileSingle; its Single emits a response whose body()
     * stream is copied to disk.
     */
    private final FishbowlAPI fishbowlAPI;
    /**
     * Supplies the three plugin cache tasks that cacheAllData puts at the head of its queue.
     */
    private final PluginRepository pluginRepository;
    /**
     * Blocking request channel: processRequest sends an FbiJson wrapper and returns the typed
     * response or throws FishbowlException, and getSession supplies the access rights the main
     * menu is built from.
     */
    private final FishbowlConnection fishbowlConnection;
    private final UomRepository uomRepository;
    private final CountryRepository countryRepository;
    private final ShipRepository shipRepository;
    private final LocationGroupRepository locationGroupRepository;
    private final SystemPropertiesRepository systemPropertiesRepository;
    private final QbClassRepository qbClassRepository;
    private final TaxRateRepository taxRateRepository;
    private final PaymentTermsRepository paymentTermsRepository;
    private final LocationRepository locationRepository;
    private final CarrierRepository carrierRepository;
    private final PartTrackingRepository partTrackingRepository;
    private final PaymentMethodRepository paymentMethodRepository;
    private final DepositAccountRepository depositAccountRepository;
    private final ShipTermsRepository shipTermsRepository;
    private final UserRepository userRepository;
    private final TicketRepository ticketRepository;

    private final SystemApiInterface systemApiInterface;
    private final LegacyApiInterface legacyApiInterface;

    /**
     * Constructed through javax.inject; every collaborator is stored as given, so the repository
     * holds no state of its own beyond these references and what BaseRepository keeps.
     */
    @Inject
    public SystemRepository(Context context, CompositeDisposable compositeDisposable,
                            MainMenuItemDao mainMenuItemDao,
                            FishbowlAPI fishbowlAPI,
                            PluginRepository pluginRepository,
                            FishbowlConnection fishbowlConnection,
                            UomRepository uomRepository,
                            CountryRepository countryRepository,
                            ShipRepository shipRepository,
                            LocationGroupRepository locationGroupRepository,
                            SystemPropertiesRepository systemPropertiesRepository,
                            QbClassRepository qbClassRepository,
                            TaxRateRepository taxRateRepository,
                            PaymentTermsRepository paymentTermsRepository,
                            LocationRepository locationRepository,
                            CarrierRepository carrierRepository,
                            PartTrackingRepository partTrackingRepository,
                            PaymentMethodRepository paymentMethodRepository,
                            DepositAccountRepository depositAccountRepository,
                            ShipTermsRepository shipTermsRepository,
                            UserRepository userRepository,
                            TicketRepository ticketRepository,

                            SystemApiInterface systemApiInterface,
                            LegacyApiInterface legacyApiInterface) {
        // BaseRepository keeps the context and composite disposable; later code reaches them
        // through getContext() and getCompositeDisposable().
        super(context, compositeDisposable);
        this.mainMenuItemDao = mainMenuItemDao;
        this.fishbowlAPI = fishbowlAPI;
        this.pluginRepository = pluginRepository;
        this.fishbowlConnection = fishbowlConnection;
        this.uomRepository = uomRepository;
        this.countryRepository = countryRepository;
        this.shipRepository = shipRepository;
        this.locationGroupRepository = locationGroupRepository;
        this.systemPropertiesRepository = systemPropertiesRepository;
        this.qbClassRepository = qbClassRepository;
        this.taxRateRepository = taxRateRepository;
        this.paymentTermsRepository = paymentTermsRepository;
        this.locationRepository = locationRepository;
        this.carrierRepository = carrierRepository;
        this.partTrackingRepository = partTrackingRepository;
        this.paymentMethodRepository = paymentMethodRepository;
        this.depositAccountRepository = depositAccountRepository;

        this.shipTermsRepository = shipTermsRepository;
        this.userRepository = userRepository;
        this.ticketRepository = ticketRepository;

        this.systemApiInterface = systemApiInterface;
        this.legacyApiInterface = legacyApiInterface;
    }

    //region #PDF Print
    public void printReport(PrintReportRequest printReportRequest,
                            FbMaybeDisposableObserver<AsyncTaskResult<PrintReportResponse>> disposableObserver) {
        // The observer goes both to composeMaybe and to subscribe, so it receives the print
        // response or the FishbowlException; the local PDF print step in printReportMaybe runs
        // after it has the result.
        printReportMaybe(printReportRequest)
                .compose(composeMaybe(disposableObserver))
                .subscribe(disposableObserver);
    }

    public void printReport(PrintReportRequest printReportRequest) {
        // Variant without an observer: subscribe() takes no consumers, so the response is not
        // delivered anywhere, but the after-success print step still runs.
        printReportMaybe(printReportRequest)
                .compose(composeMaybe())
                .subscribe();
    }

    /**
     * Nothing is sent until subscription; the request then runs synchronously on the thread that
     * subscribes, which the compose helpers decide.
     */
    public Maybe<AsyncTaskResult<PrintReportResponse>> printReportMaybe(PrintReportRequest printReportRequest) {
        return Maybe.<AsyncTaskResult<PrintReportResponse>>create(emitter -> {
            if (!emitter.isDisposed()) {
                // Reads the print-from-device preference on every call, so a changed setting takes
                // effect on the next print.
                printReportRequest.setReturnPdf(FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_PRINT_FROM_DEVICE));

                FbiJson json = new FbiJson();
                json.setPrintReportRequest(printReportRequest);
                try {
                    // processRequest blocks until the server answers, and the cast matches the
                    // class passed in; the response is wrapped in AsyncTaskResult because that is
                    // the type the observers here expect.
                    emitter.onSuccess(new AsyncTaskResult<>((PrintReportResponse) fishbowlConnection.processRequest(json, PrintReportResponse.class)));
                } catch (FishbowlException e) {
                    // tryOnError is used so that an error arriving after the subscriber has
                    // disposed is dropped instead of going to RxJava's global error handler.
                    emitter.tryOnError(e);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .doAfterSuccess(printReportResponseAsyncTaskResult -> {
                    // Runs on the main thread because of the observeOn above, and only after
                    // downstream has received the result; the toast appears only when
                    // Util.printPdf returns true.
                    if (Util.printPdf(getContext(), printReportResponseAsyncTaskResult.getResult())) {
                        Util.showMessage(getContext(), getContext().getString(R.string.report_printed));
                    }
                });
    }
    //endregion #PDF Print

    //region #PDF Get
    public void getPDFByUrl(String pdfURL, String pdfName, FbSingleDisposableObserver<File> disposableObserver) {
        // Downloads one PDF into app storage and delivers the saved File to the observer.
        getFileSingle(pdfURL, pdfName)
                .compose(composeSingle(disposableObserver))
                .subscribe(disposableObserver);
    }

    /**
     * The download request is always made, but the body is written only if the target file is new,
     * so a repeated name returns the earlier file's contents.
     */
    private Single<File> getFileSingle(String pdfURL, String pdfName) {
        return fishbowlAPI.downloadFileByUrl(pdfURL)
                .flatMap(responseBody -> {
                    // Target is <filesDir>/<pdfName>.pdf in app-private storage; e.g. pdfName
                    // "SO-100" is saved as SO-100.pdf there.
                    File downloadedFile = new File(getContext().getFilesDir() + "/" + File.separator + pdfName + ".pdf");
                    // Only written when the file did not exist yet
                    if (downloadedFile.createNewFile()) {
                        // deleteOnExit registers removal only at normal VM exit; until then the
                        // file stays, and later calls with this name reuse it.
                        downloadedFile.deleteOnExit();
                        // Streams the response body to disk through Okio without loading it fully
                        // into memory; writeAll reads until the source is exhausted and close()
                        // flushes the buffer.
                        BufferedSink sink = Okio.buffer(Okio.sink(downloadedFile));
                        sink.writeAll(responseBody.body().source());
                        sink.close();
                    }
                    // Returned whether or not this call wrote the file.
                    return Single.just(downloadedFile);
                });
    }

    /**
     * Downloads every URL and merges the parts, in list order, into <filesDir>/<pdfName>.pdf.
     * Single.zip waits for all downloads, and any failed download fails the whole Single before a
     * merge starts. With an empty URL list, RxJava 3's zip over an empty Iterable signals
     * NoSuchElementException.
     */
    public Single<File> getBatchPDFByUrlSingle(List<String> pdfUrlList, String pdfName) {
        List<Single<File>> fileSingleList = new ArrayList<>();
        for (String url : pdfUrlList) {
            // Each part is named by URLUtil from the URL alone, with no content disposition or
            // MIME type, and getFileSingle then appends .pdf to that name.
            fileSingleList.add(getFileSingle(url, URLUtil.guessFileName(url, null, null)));
        }
        // zip hands the results over as Object[] in the same order as fileSingleList, so the file
        // list keeps the order of pdfUrlList.
        return Single.zip(fileSingleList, args -> {
            List<File> fileList = new ArrayList<>();
            for (Object singleResponse : args) {
                fileList.add((File) singleResponse);
            }
            return fileList;
        }).map(fileList -> {
            // Sources are added in URL order, so the first URL's pages come first in the merged
            // document.
            PDFMergerUtility PDFMerger = new PDFMergerUtility();
            for (File file : fileList) {
                PDFMerger.addSource(file);
            }

            // Same naming rule as getFileSingle, using pdfName for the merged result.
            File downloadedFile = new File(getContext().getFilesDir() + "/" + File.separator + pdfName + ".pdf");
            // If a file with this name already exists, no merge is written and the existing file
            // is returned; the part files below are deleted either way.
            if (downloadedFile.createNewFile()) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(downloadedFile)) {
                    PDFMerger.setDestinationStream(fileOutputStream);
                    // setupTempFileOnly makes PDFBox buffer in temporary files rather than main
                    // memory, which keeps large merges off the heap; try-with-resources closes the
                    // stream once the merge returns.
                    PDFMerger.mergeDocuments(MemoryUsageSetting.setupTempFileOnly());
                }
            }
            // Parts are deleted only after the merge because mergeDocuments reads them from disk;
            // the results of delete() are ignored.
            for (File file : fileList) {
                file.delete();
            }
            return downloadedFile;
        });
    }
    //endregion #PDF Get

    //region #MainMenu
    public void getMainMenuItems(boolean activeOnly, FbSingleDisposableObserver<List<MainMenuItem>> disposableObserver) {
        // Merges the user's current module access rights with the saved menu. Saved items whose
        // module still has a right keep their order and active flag. Rights without a saved item
        // are added as active. Saved items left without an access right are dropped. The final
        // list is renumbered 0..n-1 by sort order.
        Single.<List<MainMenuItem>>create(emitter -> {
            if (!emitter.isDisposed()) {
                // Get menu items based on user access, and overwrite with database info
                List<AccessRight> accessRightsList = AccessRight.moduleAccessList(fishbowlConnection.getSession());
                // With no rights at all the stream ends in an error before the DAO is read.
                if (Util.isEmpty(accessRightsList)) {
                    emitter.onError(new FishbowlException("No user access rights"));
                    return;
                }
                // Remove Ship labels option if not connected to Ship Express
                ShipExpressPluginData data = ShipExpressPluginData.getSettings(getContext());
                // A missing settings object, missing connection settings or empty OAuth token
                // removes SHIP_LABEL, so no item below is matched or created for that right.
                if (data == null || data.getConnectionSettings() == null || Util.isEmpty(data.getConnectionSettings().getoAuthToken())) {
                    accessRightsList.remove(AccessRight.SHIP_LABEL);
                }

                List<MainMenuItem> menuItems = mainMenuItemDao.findAll();
                if (Util.isEmpty(menuItems)) {
                    // First run: with nothing saved, items follow the access-right order; e.g.
                    // rights [A, B, C] get sort orders 0, 1, 2, all active.
                    int index = 0;
                    for (AccessRight accessRight : accessRightsList) {
                        menuItems.add(new MainMenuItem(accessRight.getAccessName(), index, true, accessRight));
                        ++index;
                    }
                } else {
                    // Populate accessRight for those in the new accessRightsList
                    for (MainMenuItem mainMenuItem : menuItems) {
                        for (AccessRight accessRight : accessRightsList) {
                            // Names compare case-insensitively, so a saved "sales order" still
                            // matches a right named "Sales Order".
                            if (accessRight != null && mainMenuItem.getModuleName().equalsIgnoreCase(accessRight.getAccessName())) {
                                mainMenuItem.setAccessRight(accessRight);
                            }
                        }
                    }
                    // Add any new items from accessRightsList not in menuItems yet
                    List<MainMenuItem> newMenuItems = new ArrayList<>();
                    // Rights with no saved item become new active items with sort order 0, placed
                    // in newMenuItems ahead of every saved item.
                    for (AccessRight accessRight : accessRightsList) {
                        boolean matchFound = false;
                        for (MainMenuItem mainMenuItem : menuItems) {
                            if (accessRight.getAccessName().equalsIgnoreCase(mainMenuItem.getModuleName())) {
                                matchFound = true;
                                break;
                            }
                        }
                        if (!matchFound) {
                            // Add item, convert accessRight to MainMenuItem
                            newMenuItems.add(new MainMenuItem(accessRight.getAccessName(), 0, true, accessRight));
                        }
                    }
                    // Keep stored items that still have an accessRight, only active ones if requested
                    for (MainMenuItem mainMenuItem : menuItems) {
                        // Saved items are appended after the new ones; activeOnly filters only
                        // these saved items, since new items are always created active.
                        if (mainMenuItem.getAccessRight() != null) {
                            if (activeOnly) {
                                if (mainMenuItem.isActive()) {
                                    newMenuItems.add(mainMenuItem);
                                }
                            } else {
                                newMenuItems.add(mainMenuItem);
                            }
                        }
                    }
                    menuItems = newMenuItems;
                }
                // Reorder
                Collections.sort(menuItems, Comparator.comparingInt(MainMenuItem::getSortOrder));
                // Renumbering closes gaps left by dropped or inactive items; e.g. orders 0, 3, 7
                // become 0, 1, 2.
                int order = 0;
                for (MainMenuItem mainMenuItem : menuItems) {
                    mainMenuItem.setSortOrder(order);
                    ++order;
                }
                // An empty menu, e.g. every saved item inactive under activeOnly and no new
                // rights, is reported as an error.
                if (Util.isEmpty(menuItems)) {
                    emitter.onError(new FishbowlException("No Modules Available"));
                }
                emitter.onSuccess(menuItems);
            }
        }).compose(composeSingle(disposableObserver))
                .subscribe(disposableObserver);
    }

    /**
     * Saves the whole list in one DAO insert; the sort orders and active flags stored here are
     * what getMainMenuItems reads back next time.
     */
    public void saveMainMenuItems(List<MainMenuItem> mainMenuItemList, FbDisposableCompletableObserver disposableObserver) {
        Completable.create(emitter -> {
            if (!emitter.isDisposed()) {
                mainMenuItemDao.insert(mainMenuItemList.toArray(new MainMenuItem[0]));
                emitter.onComplete();
            }
        }).compose(composeCompletable(disposableObserver))
                .subscribe(disposableObserver);
    }
    //endregion #MainMenu

    //region #Tag
    public void getNextNumber(FbSingleDisposableObserver<Long> disposableObserver) {
        getNextNumberSingle().compose(composeSingle(disposableObserver))
                .subscribe(disposableObserver);
    }

    /**
     * Asks the server for the highest tag number and emits one more than it; the server is only
     * read here, never updated.
     */
    protected Single<Long> getNextNumberSingle() {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                FbiJson json = new FbiJson();
                // The query result comes back as text rows rather than typed columns.
                ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest("SELECT MAX(num) AS maxTagNum FROM tag;");
                json.setExecuteQueryRequest(executeQueryRequest);
                try {
                    AsyncTaskResult<ExecuteQueryResponse> executeQueryResponseAsyncTaskResult = new AsyncTaskResult<>((ExecuteQueryResponse) fishbowlConnection.processRequest(json, ExecuteQueryResponse.class));
                    ExecuteQueryResponse executeQueryResponse = executeQueryResponseAsyncTaskResult.getResult();
                    // Row 0 holds the column name and row 1 the value, so a value of 1045 yields
                    // 1046. If the value does not parse, parseLong throws NumberFormatException,
                    // which the catch below does not handle; Single.create hands it to the
                    // subscriber as an error.
                    Long nextTagnumber = Long.parseLong(Util.stripSurroundingQuotes(executeQueryResponse.getRowList().get(1))); // [0] - Column name
                    emitter.onSuccess(nextTagnumber + 1);
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }
    //endregion #Tag

    //region #Other DB
    public void cacheAllData(FbDisposableCompletableObserver disposableObserver) {
        // Title is set before subscription so the progress UI shows it from the start.
        disposableObserver.setTitle(getContext().getString(R.string.building_cache));

        // Only Completables are collected here; nothing in this method subscribes to any of them
        // before concatArray below.
        List<Completable> tasks = new ArrayList<>();

        // Plugin info is cached first
        tasks.add(pluginRepository.cachePluginData(PluginConst.FISHBOWL_GO));
        tasks.add(pluginRepository.cachePluginData(PluginConst.ADVANCED_MOBILE));
        tasks.add(pluginRepository.cachePluginData(PluginConst.SHIP_EXPRESS));
        // Locations are skipped here when they are cached on the fly
        if (!FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_CACHE_LOCATIONS_ON_FLY)) {
            tasks.add(locationRepository.cache());
        }
        tasks.add(locationGroupRepository.cache());
        tasks.add(carrierRepository.cacheCarrier());
        tasks.add(uomRepository.cache());
        tasks.add(qbClassRepository.cache());
        tasks.add(taxRateRepository.cache());
        tasks.add(userRepository.cache());
        tasks.add(countryRepository.cacheCountryAndState());
        tasks.add(paymentTermsRepository.cache());
        tasks.add(partTrackingRepository.cache());
        tasks.add(systemPropertiesRepository.cache());
        tasks.add(systemPropertiesRepository.cacheCompanyAddressNetwork());
        tasks.add(paymentMethodRepository.cache());
        tasks.add(depositAccountRepository.cache());

        tasks.add(shipTermsRepository.cache());
        tasks.add(shipRepository.cacheCartonType());

        // concatArray subscribes to one task at a time in list order and stops at the first error,
        // so later caches are skipped when an earlier one fails; the observer completes only after
        // every task has finished.
        Completable.concatArray(tasks.toArray(new CompletableSource[0]))
                .compose(composeCompletable(disposableObserver))
                .subscribe(disposableObserver);
    }

    /**
     * Loads all FOB points from the server into FobPoint's static list through setFobPointList and
     * completes without a value.
     */
    public Completable cacheFobPoint() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(@NonNull CompletableEmitter emitter) throws Exception {
                if (!emitter.isDisposed()) {
                    FbiJson json = new FbiJson();
                    // SELECT * returns every column, but parseFobPoint reads only id, activeFlag
                    // and name.
                    ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest("SELECT * FROM fobpoint;");
                    json.setExecuteQueryRequest(executeQueryRequest);
                    try {
                        AsyncTaskResult<ExecuteQueryResponse> executeQueryResponseAsyncTaskResult = new AsyncTaskResult<>((ExecuteQueryResponse) fishbowlConnection.processRequest(json, ExecuteQueryResponse.class));
                        // Passes the raw text rows on to parseFobPoint, which treats the first one
                        // as the header.
                        List<FobPoint> fobPointList = parseFobPoint(executeQueryResponseAsyncTaskResult.getResult().getRowList());
                        FobPoint.setFobPointList(fobPointList);
                        emitter.onComplete();
                    } catch (FishbowlException e) {
                        emitter.tryOnError(e);
                    }
                }
            }
        });
    }

    /**
     * The first row is the header; each later row gets those column names so its fields can be
     * read by name. E.g. rows [header, r1, r2] give two FobPoints, while an empty list or a
     * header-only list gives an empty result.
     */
    public static List<FobPoint> parseFobPoint(List<String> queryRowList) {
        List<FobPoint> fobPointList = new ArrayList<>();
        StringRowData rowDataColumnNames = null;
        for (String rowString : queryRowList) {
            StringRowData stringRowData = new StringRowData(rowString);
            if (rowDataColumnNames != null) {
                stringRowData.setColumnNames(rowDataColumnNames);
                FobPoint fobPoint = new FobPoint();
                fobPoint.setId(stringRowData.getLong("id"));
                fobPoint.setActiveFlag(stringRowData.getBoolean("activeFlag"));
                fobPoint.setName(stringRowData.getString("name"));
                fobPointList.add(fobPoint);
            } else {
                // First row
                rowDataColumnNames = stringRowData;
            }
        }
        return fobPointList;
    }

    public void validateFieldsOption(List<ValidationOption> validationList,
                                     FbSingleDisposableObserver<Boolean> disposableObserver) {
        // Runs each option's validate() inside the Maybe, then marks errors and reduces the
        // results to one boolean that is true only if every result is valid. With an empty option
        // list the Maybe completes empty, and toSingle turns that into a NoSuchElementException
        // for the observer.
        Maybe.create(new MaybeOnSubscribe<List<ValidationResult>>() {
            @Override
            public void subscribe(@NonNull MaybeEmitter<List<ValidationResult>> emitter) throws Exception {
                if (!emitter.isDisposed()) {
                    List<ValidationResult> validationResultList = new ArrayList<>();
                    for (ValidationOption validationOption : validationList) {
                        try {
                             validationResultList.add(validationOption.validate());
                        } catch (FishbowlException e) {
                            emitter.onError(e);
                        }
                    }
                    if (!validationResultList.isEmpty()) {
                        emitter.onSuccess(validationResultList);
                    } else {
                        emitter.onComplete();
                    }
                }
            }
        }).compose(composeMaybe(new FbMaybeDisposableObserver<List<ValidationResult>>(getContext()) {}))
                .map(validationResults -> {
                    // Every result gets setError(), valid ones included, whereas validateFields
                    // calls it only on failures; e.g. results [valid, invalid] give false.
                    boolean isFormValid = true;
                    for (ValidationResult result : validationResults) {
                        result.setError();
                        if (!result.isValid()) {
                            isFormValid = false;
                        }
                    }
                    return isFormValid;
                })
                .toSingle()
                .doOnDispose(disposableObserver::dismissProcessingFragment)
                .doOnSubscribe(disposable -> {
                    // The processing UI appears on subscribe with dispose as its cancel action,
                    // and the doOnDispose above hides it again; adding the disposable to the
                    // composite lets it be cleared along with the composite.
                    disposableObserver.showProcessingFragment(disposableObserver::dispose);
                    if (getCompositeDisposable() != null) {
                        getCompositeDisposable().add(disposable);
                    }
                })
                .subscribe(disposableObserver);
    }

    /**
     * Same stream shape as validateFieldsOption, but each ValidationInterface is checked with
     * validate(false, true), setError runs only on invalid results, and there is no doOnDispose
     * step.
     */
    @kotlin.Deprecated(message = "Consider using SystemRepositoryKt.validateFields instead")
    public void validateFields(List<ValidationInterface> validationInterfaceList,
                               FbSingleDisposableObserver<Boolean> disposableObserver) {
        Maybe.create(new MaybeOnSubscribe<List<ValidationResult>>() {
            @Override
            public void subscribe(@NonNull MaybeEmitter<List<ValidationResult>> emitter) throws Exception {
                if (!emitter.isDisposed()) {
                    List<ValidationResult> validationResultList = new ArrayList<>();
                    for (ValidationInterface vi : validationInterfaceList) {
                        try {
                            validationResultList.add(vi.validate(false, true));
                        } catch (FishbowlException e) {
                            emitter.onError(e);
                        }
                    }
                    if (!validationResultList.isEmpty()) {
                        emitter.onSuccess(validationResultList);
                    } else {
                        emitter.onComplete();
                    }
                }
            }
        }).compose(composeMaybe(new FbMaybeDisposableObserver<List<ValidationResult>>(getContext()) {}))
                .map(validationResults -> {
                    boolean isFormValid = true;
                    for (ValidationResult result : validationResults) {
                        if (!result.isValid()) {
                            result.setError();
                            isFormValid = false;
                        }
                    }
                    return isFormValid;
                })
                .toSingle()
                .doOnSubscribe(disposable -> {
                    disposableObserver.showProcessingFragment(disposableObserver::dispose);
                    if (getCompositeDisposable() != null) {
                        getCompositeDisposable().add(disposable);
                    }
                })
                .subscribe(disposableObserver);
    }

    /**
     * Validates the pages and emits the page index of the last invalid entry in list order, or -1
     * when all pass. E.g. entries on pages 0, 1 and 2, with 1 and 2 invalid, give 2. An empty list
     * fails through toSingle with NoSuchElementException.
     */
    public void validateFieldsPager(List<PagerValidation> validationInterfaceList,
                                    FbSingleDisposableObserver<Integer> disposableObserver) {
        Maybe.create(new MaybeOnSubscribe<List<PagerValidationResult>>() {
            @Override
            public void subscribe(@NonNull MaybeEmitter<List<PagerValidationResult>> emitter) throws Exception {
                if (!emitter.isDisposed()) {
                    List<PagerValidationResult> validationResultList = new ArrayList<>();
                    for (PagerValidation vi : validationInterfaceList) {
                        try {
                            ValidationResult result = vi.getValidationInterface().validate(false, true);
                            // Each result is paired with its page so the map step can tell which
                            // page to return.
                            validationResultList.add(new PagerValidationResult(result, vi.getPageIndex()));
                        } catch (FishbowlException e) {
                            emitter.onError(e);
                        }
                    }
                    if (!validationResultList.isEmpty()) {
                        emitter.onSuccess(validationResultList);
                    } else {
                        emitter.onComplete();
                    }
                }
            }
        }).compose(composeMaybe(new FbMaybeDisposableObserver<List<PagerValidationResult>>(getContext()) {}))
                .map(pagerValidationResults -> {
                    int pageIndex = -1;
                    for (PagerValidationResult result : pagerValidationResults) {
                        if (!result.getValidationResult().isValid()) {
                            result.getValidationResult().setError();
                            // Overwritten on each failure, so the last failing entry decides the
                            // page, not the first.
                            pageIndex = result.getPageIndex();
                        }
                    }
                    return pageIndex;
                })
                .toSingle()
                .doOnSubscribe(disposable -> {
                    disposableObserver.showProcessingFragment(disposableObserver::dispose);
                    if (getCompositeDisposable() != null) {
                        getCompositeDisposable().add(disposable);
                    }
                })
                .subscribe(disposableObserver);
    }
    //endregion #Other DB

    public static void handleValidationException(Context context, RuntimeException e, ValidationResult validationResult,
                                                 String label) throws FishbowlException {
        // Expects a RuntimeException that wraps a FishbowlException; any other cause is rethrown
        // unchanged below.
        if (e.getCause() instanceof FishbowlException) {
            FishbowlException fbe = (FishbowlException) e.getCause();
            validationResult.setValid(false);
            FbiMessage fbiMessage = FbiMessage.getFbiMessage(fbe.getCode());
            // Only codes flagged as field validation become a message on the result; for other
            // codes the FishbowlException is rethrown, with the result already marked invalid.
            if (fbiMessage.isFieldValidation()) {
                // Resource strings take label as their first format argument; otherwise the raw
                // message goes through MessageFormat, so "{0} is required" with label "Qty" gives
                // "Qty is required".
                validationResult.setMessage(fbiMessage.getResourceId() > 0 ? context.getString(fbiMessage.getResourceId(), label) : new MessageFormat(fbiMessage.getMessage()).format(new String[]{label}));
            } else {
                throw fbe;
            }
        } else {
            // Rethrows the same RuntimeException object, keeping its stack trace for callers.
            throw e;
        }
    }
}
