/*
 * Backs the part edit screen: init loads active units of measure, the part tracking list and the
 * part and product custom field caches, then seeds the part, product and vendor part LiveData for
 * either a new part or the one being edited. The screen pushes edits back through the emit
 * methods, and save strips fields that do not apply to the part type before handing everything to
 * the part repository. emitSelectedUom publishes the chosen unit followed by its conversions. init
 * must have succeeded, or emitPart been called, before save, since save reads the current part.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dortevia.mobile.database.repository.CustomFieldRepository;
import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.PartTrackingRepository;
import com.dortevia.mobile.database.repository.ProductRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.objects.part.VendorPart;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.sales.Product;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.util.RxJavaUtilKt;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PartEditViewModel extends BaseViewModel {

    private final MutableLiveData<Part> partLiveData = new MutableLiveData<>();
    private final MutableLiveData<Product> productLiveData = new MutableLiveData<>();
    /**
     * Starts false so save sends no product unless init has prepared a new one.
     */
    private final MutableLiveData<Boolean> createProductLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<VendorPart> vendorPartLiveData = new MutableLiveData<>();
    /**
     * Wrapped in LiveDataEvent so the screen can follow loading, success and error for the whole
     * init load.
     */
    private final MutableLiveData<LiveDataEvent<List<Uom>>> uomListLiveData = new MutableLiveData<>();
    /**
     * Full tracking list from the network, or empty if that request failed; save passes it to the
     * repository alongside the part's own list.
     */
    private final MutableLiveData<List<PartTracking>> partTrackingListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Uom>> uomConversionsLiveData = new MutableLiveData<>();

    private final PartRepository partRepository;
    private final ProductRepository productRepository;
    private final UomRepository uomRepository;
    private final PartTrackingRepository partTrackingRepository;
    private final CustomFieldRepository customFieldRepository;

    @Inject
    public PartEditViewModel(Application application, PartRepository partRepository, ProductRepository productRepository,
                             UomRepository uomRepository, PartTrackingRepository partTrackingRepository,
                             CustomFieldRepository customFieldRepository) {
        super(application);
        this.partRepository = partRepository;
        this.productRepository = productRepository;
        this.uomRepository = uomRepository;
        this.partTrackingRepository = partTrackingRepository;
        this.customFieldRepository = customFieldRepository;
    }

    public MutableLiveData<Part> getPartLiveData() {
        return partLiveData;
    }

    public MutableLiveData<Product> getProductLiveData() {
        return productLiveData;
    }

    public MutableLiveData<Boolean> getCreateProductLiveData() {
        return createProductLiveData;
    }

    public MutableLiveData<VendorPart> getVendorPartLiveData() {
        return vendorPartLiveData;
    }

    public MutableLiveData<LiveDataEvent<List<Uom>>> getUomListLiveData() {
        return uomListLiveData;
    }

    public MutableLiveData<List<PartTracking>> getPartTrackingListLiveData() {
        return partTrackingListLiveData;
    }

    public MutableLiveData<List<Uom>> getUomConversionsLiveData() {
        return uomConversionsLiveData;
    }

    public void init(Part part, VendorPart vendorPart) {
        // Loading is emitted before the chain starts so observers can show progress at once.
        uomListLiveData.setValue(LiveDataEvent.loading(null));
        final FbMaybeDisposableObserver<List<Uom>> observer = new FbMaybeDisposableObserver<List<Uom>>(getApplication()) {
            @Override
            public void onSuccess(List<Uom> uomList) {
                super.onSuccess(uomList);
                // A null part means a new one: a fresh part and product with default values, and
                // createProduct set so save also creates the product. When editing, the product
                // LiveData and the createProduct flag keep their earlier values.
                if (part == null) {
                    // NEW Part
                    Part newPart = new Part();
                    newPart.setDefaultValues();
                    partLiveData.setValue(newPart);

                    Product newProduct = new Product();
                    newProduct.setDefaultValues();
                    productLiveData.setValue(newProduct);

                    createProductLiveData.setValue(true);
                } else {
                    // EDIT Part
                    partLiveData.setValue(part);
                }
                // An absent vendor part becomes an empty one so the LiveData always holds a value
                // after a successful load.
                if (vendorPart != null) {
                    vendorPartLiveData.setValue(vendorPart);
                } else {
                    vendorPartLiveData.setValue(new VendorPart());
                }
                // Success is published last, after the part, product and vendor part values are
                // set, so an observer reacting to it reads this load's values.
                uomListLiveData.setValue(LiveDataEvent.success(uomList));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error text comes from the observer base class; no data is attached.
                uomListLiveData.setValue(LiveDataEvent.error(this.getErrorMessage(), null));
            }
        };

        // Steps run in order, each passing the UOM list through: tracking list, then the PART
        // custom field cache, then the PRODUCT cache. If no active UOMs come back the Maybe is
        // empty, so none of the later steps or onSuccess run. A failure in either cache load ends
        // the chain in onError.
        uomRepository.findAllActiveMaybe()
                .flatMap(uomList -> partTrackingRepository.getAllPartTrackingNetwork().onErrorResumeWith(Single.just(new ArrayList<>()))
                        .flatMapMaybe(partTrackingList -> {
                            // A failed tracking request was already replaced by an empty list, so
                            // it never fails the load; postValue can be called from any thread,
                            // unlike setValue.
                            partTrackingListLiveData.postValue(partTrackingList);
                            return Maybe.just(uomList);
                        }))
                .flatMap(uomList -> customFieldRepository.getCacheCompletable(CustomFieldTypeConst.PART)
                        .andThen(Maybe.just(uomList)))
                .flatMap(uomList -> customFieldRepository.getCacheCompletable(CustomFieldTypeConst.PRODUCT)
                        .andThen(Maybe.just(uomList)))
                .compose(RxJavaUtilKt.INSTANCE.composeMaybe(observer, getCompositeDisposable()))
                .subscribe(observer);
    }

    /**
     * Reads the current part, vendor part and, only when createProduct is true, the product,
     * clears fields by part type, then saves through the repository, which reports to the given
     * observer.
     */
    public void save(FbDisposableCompletableObserver observer) {
        Part part = partLiveData.getValue();
        Product product = createProductLiveData.getValue() ? productLiveData.getValue() : null;
        VendorPart vendorPart = vendorPartLiveData.getValue();

        // Example: SHIPPING drops the vendor part and then clears length, width, height, weight
        // and tracking; SERVICE clears those but keeps the vendor part; any other type is saved
        // unchanged.
        switch (PartTypeConst.getConst(part.getTypeId())) {
            case LABOR:
            case OVERHEAD:
            case SHIPPING:
                // No break here: these three types also run the SERVICE clearing below.
                vendorPart = null;
            case SERVICE:
                // These types don't keep dimension, weight or tracking values
                part.setLength(null);
                part.setWidth(null);
                part.setHeight(null);
                part.setWeight(null);
                part.setPartTrackingList(null);
                break;
            default:
                break;
        }

        // The part's own tracking list, null for the cleared types, is passed separately from the
        // full list loaded in init.
        partRepository.savePart(part, product, vendorPart, part.getPartTrackingList(), partTrackingListLiveData.getValue(), observer);
    }

    /**
     * The emit methods replace the current value with setValue, so they must be called on the main
     * thread.
     */
    public void emitPart(Part part) {
        partLiveData.setValue(part);
    }

    public void emitVendorPart(VendorPart vendorPart) {
        vendorPartLiveData.setValue(vendorPart);
    }

    public void emitProduct(Product product) {
        productLiveData.setValue(product);
    }

    /**
     * Publishes the chosen unit at the head of its conversions, e.g. unit U with conversions [A,
     * B] gives [U, A, B]; when there are none the Maybe completes empty and the list is just [U].
     */
    public void emitSelectedUom(Uom uom) {
        uomRepository.findAllConversions(uom.getId(),
                new FbMaybeDisposableObserver<List<Uom>>(getApplication()) {
                    @Override
                    public void onSuccess(List<Uom> uomList) {
                        super.onSuccess(uomList);
                        // add the selected UOM to head of the list
                        uomList.add(0, uom);
                        // The list returned by the repository is modified in place before being
                        // published.
                        uomConversionsLiveData.setValue(uomList);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // add the selected UOM to head of list
                        List<Uom> uomList = new ArrayList<>();
                        uomList.add(0, uom);
                        uomConversionsLiveData.setValue(uomList);
                    }
                });
    }

    /**
     * Looks a part up by number with the flag values as given; the result arrives through the
     * observer's success, complete or error callbacks.
     */
    public void checkIfPartExists(String partNum, FbMaybeDisposableObserver<Part> observer) {
        partRepository.findPart(partNum, true, true, false, false, observer);
    }

    /**
     * Same lookup pattern for a product by number, reported to the given observer.
     */
    public void checkIfProductExists(String productNum, FbMaybeDisposableObserver<Product> observer) {
        productRepository.getProduct(productNum, false, false, observer);
    }
}
