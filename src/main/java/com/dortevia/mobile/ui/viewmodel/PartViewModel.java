/*
 * Backs the part screens. search fills a LiveData with part search results and reuses the last
 * response held in a field, while load fetches one part by number or UPC and then walks a chain of
 * repository calls that fill separate LiveData holders for products, units of measure, BOM lines,
 * vendor parts, inventory quantities and memos. Each holder is exposed through a getter for the
 * screen to observe. The part itself is published only after every step of the chain succeeds, but
 * the detail lists are posted as each step runs, so a later failure leaves earlier lists in place.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.CustomFieldRepository;
import com.dortevia.mobile.database.repository.FbSearchResponse;
import com.dortevia.mobile.database.repository.InventoryRepository;
import com.dortevia.mobile.database.repository.MemoRepository;
import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.ProductRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.general.Memo;
import com.dortevia.mobile.objects.general.WoItemTypeConst;
import com.dortevia.mobile.objects.inventory.InvQty;
import com.dortevia.mobile.objects.part.LightPart;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.PartBom;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.objects.part.VendorPart;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.Product;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.adapter.part_detail_item.ChipItem;
import com.dortevia.mobile.ui.adapter.part_detail_item.PartDetailItem;
import com.dortevia.mobile.util.FbSoundEffects;
import com.dortevia.mobile.util.RxJavaUtilKt;
import com.dortevia.mobile.util.UtilKt;

import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import timber.log.Timber;

public class PartViewModel extends BaseViewModel {
    private final PartRepository partRepository;
    private final CustomFieldRepository customFieldRepository;
    private final ProductRepository productRepository;
    private final InventoryRepository inventoryRepository;
    private final MemoRepository memoRepository;
    private final UomRepository uomRepository;
    /**
     * Last search response; when non-null, search returns it instead of calling the repository
     * unless forceNetworkSearch is true.
     */
    private FbSearchResponse<LightPart> lightPartFbSearchResponse;

    // parameters of the last part search
    private String searchPartNum;
    private String searchDescription;
    private String searchPartyType;

    /**
     * Part-level results are wrapped in LiveDataEvent so observers see loading, success and error
     * states; the detail lists below carry plain values.
     */
    private final MutableLiveData<LiveDataEvent<FbSearchResponse<LightPart>>> partListLiveData = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Part>> partLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Uom>> uomListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<PartDetailItem<Product>>> productListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<PartDetailItem<PartBom>>> partBomLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<InvQty>> inventoryQuantityLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<VendorPart>> vendorPartListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Memo>> memoListLiveData = new MutableLiveData<>();
    /**
     * Passed to the not-found error display in load.
     */
    private final FbSoundEffects sfx;

    @Inject
    public PartViewModel(Application app, PartRepository partRepository, UomRepository uomRepository, CustomFieldRepository customFieldRepository, ProductRepository productRepository, InventoryRepository inventoryRepository, MemoRepository memoRepository, FbSoundEffects sfx) {
        super(app);
        this.partRepository = partRepository;
        this.customFieldRepository = customFieldRepository;
        this.productRepository = productRepository;
        this.inventoryRepository = inventoryRepository;
        this.memoRepository = memoRepository;
        this.uomRepository = uomRepository;
        this.sfx = sfx;
    }

    public MutableLiveData<LiveDataEvent<FbSearchResponse<LightPart>>> getPartListLiveData() {
        return partListLiveData;
    }

    public MutableLiveData<LiveDataEvent<Part>> getPartLiveData() {
        return partLiveData;
    }

    public MutableLiveData<List<Uom>> getUomListLiveData() {
        return uomListLiveData;
    }

    public MutableLiveData<List<PartDetailItem<Product>>> getProductListLiveData() {
        return productListLiveData;
    }

    public MutableLiveData<List<PartDetailItem<PartBom>>> getPartBomViewModel() {
        return partBomLiveData;
    }

    public MutableLiveData<List<InvQty>> getInventoryQuantityLiveData() {
        return inventoryQuantityLiveData;
    }

    public MutableLiveData<List<VendorPart>> getVendorPartListLiveData() {
        return vendorPartListLiveData;
    }

    public MutableLiveData<List<Memo>> getMemoListLiveData() {
        return memoListLiveData;
    }

    /**
     * Seeds or replaces the cached search response; setting null makes the next search go to the
     * repository.
     */
    public void setLightPartFbSearchResponse(FbSearchResponse<LightPart>lightPartFbSearchResponse){
        this.lightPartFbSearchResponse = lightPartFbSearchResponse;
    }

    /**
     * Performs a part search, reusing the cached response unless forceNetworkSearch is set.
     */
    public void search(String partNum, String partDesc, @Nullable PartTypeConst partTypeConst, boolean active, boolean forceNetworkSearch) {
        this.searchPartNum = partNum;
        this.searchDescription = partDesc;
        // Only the spinner display name of the type is kept, or null when no type filter was
        // chosen.
        this.searchPartyType = partTypeConst != null ? partTypeConst.getSpinnerItemName() : null;
        // Loading is emitted first, even when the cached response is returned synchronously right
        // after.
        partListLiveData.setValue(LiveDataEvent.loading(null));

        //check to see if we already have the data
        if (this.lightPartFbSearchResponse!=null && !forceNetworkSearch){
            partListLiveData.setValue(LiveDataEvent.success(this.lightPartFbSearchResponse));
        }else{

            partRepository.searchPart(partNum, partDesc, partTypeConst, active, new FbSingleDisposableObserver<FbSearchResponse<LightPart>>(getApplication()) {
                @Override
                public void onSuccess(FbSearchResponse<LightPart> partFbSearchResponse) {
                    super.onSuccess(partFbSearchResponse);
                    // Caches the fresh response for later calls that do not force a network
                    // search.
                    lightPartFbSearchResponse = partFbSearchResponse;
                    partListLiveData.setValue(LiveDataEvent.success(partFbSearchResponse));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The error event carries getErrorMessage() and no data.
                    partListLiveData.setValue(LiveDataEvent.error(getErrorMessage(), null));
                }
            });
        }
    }

    /**
     * Pass-through only; completion or failure goes to the caller's observer, and no LiveData here
     * changes.
     */
    public void saveUpc(String partNum, String upc, FbDisposableCompletableObserver o) {
        partRepository.saveUPC(partNum, upc, o);
    }

    /**
     * isUPC tells the repository to treat partNum as a UPC; snackbarView may be null, in which
     * case a not-found error is only logged.
     */
    public void load(String partNum, boolean isUPC, View snackbarView) {
        partLiveData.setValue(LiveDataEvent.loading(null));

        // Receives the end of the chain below: success publishes the part, and an error from any
        // step lands in onError.
        FbMaybeDisposableObserver<com.dortevia.mobile.objects.part.Part> o = new FbMaybeDisposableObserver<com.dortevia.mobile.objects.part.Part>(getApplication()) {

            @Override
            public void onSuccess(com.dortevia.mobile.objects.part.Part part) {
                super.onSuccess(part);
                partLiveData.setValue(LiveDataEvent.success(part));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (e instanceof FishbowlException) {
                    FishbowlException ex = (FishbowlException) e;
                    // A part-not-found code is shown on the snackbar with feedback through sfx,
                    // and the LiveData error is then sent without a message; every other error
                    // sends getErrorMessage().
                    if (FbiMessage.PART_NOT_FOUND.getId() == ex.getCode()) {
                        if (snackbarView != null) {
                            UtilKt.INSTANCE.displayErrorWithFeedback(snackbarView, getErrorMessage(), sfx);
                        } else {
                            Timber.w("No coordinator layout to display snackbar");
                        }

                        partLiveData.setValue(LiveDataEvent.error(null));
                        return;
                    }
                }

                partLiveData.setValue(LiveDataEvent.error(getErrorMessage(), null));
            }
        };

        // Steps run in order, and each one returns the same part so the next can use its id,
        // number or UOM. If findPartMaybe completes empty, no later step runs and onSuccess is not
        // called; an error in any step skips the rest.
        partRepository.findPartMaybe(partNum, true,true,true, isUPC, false)
                .flatMap(part -> {
                    // Waits for the part custom field cache to complete before continuing, then
                    // passes the part through unchanged.
                    return customFieldRepository.getCacheCompletable(CustomFieldTypeConst.PART).andThen(Maybe.just(part));
                })
                .flatMap(part -> {
                    // An empty Optional posts nothing, so productListLiveData keeps whatever list
                    // it held before.
                    return productRepository.findProductByPartId(part.getId()).flatMapMaybe(products -> {
                        products.ifPresent(list -> {
                            List<PartDetailItem<Product>> productPartDetailItemList = new ArrayList<>();
                            for (Product p : list) {
                                PartDetailItem<Product> product = new PartDetailItem<>();
                                product.setObject(p);
                                product.setText(p.getNum());
                                product.setDescription(p.getDescription());
                                product.setValue(p.getPrice().toString());
                                // Gives a Default chip to the product whose id equals the part's
                                // default product id; other products get no chip list.
                                if (p.getId() == part.getDefaultProductId()) {
                                    product.setChipItemList(Collections.singletonList(new ChipItem("Default", R.color.info, R.drawable.ic_check_circle_outline_24)));
                                }
                                productPartDetailItemList.add(product);
                            }
                            // postValue can be called from any thread, unlike setValue, which must
                            // run on the main thread.
                            productListLiveData.postValue(productPartDetailItemList);
                        });
                        return  Maybe.just(part);
                    });
                })
                .flatMap(part -> {
                    return uomRepository.findAllConversionsMaybe(part.getUomId()).map(uomList -> {
                        if (uomList.isPresent()) {
                            // The part's own UOM is inserted at index 0 of the conversion list, so
                            // it is listed ahead of its conversions.
                            uomList.get().add(0,part.getUom());
                            uomListLiveData.postValue(uomList.get());
                        } else {
                            // With no conversions, the posted list holds only the part's UOM, as
                            // an immutable single-element list.
                            uomListLiveData.postValue(Collections.singletonList(part.getUom()));
                        }
                        return part;
                    });
                })
                .flatMap(part -> {
                    return partRepository.getPartBomSingle(part.getId()).flatMapMaybe(bomList -> {
                        bomList.ifPresent(list -> {
                            List<PartDetailItem<PartBom>> partBomPartDetailItemList = new ArrayList<>();
                            PartDetailItem<PartBom> bom;
                            for (PartBom b : list) {
                                bom = new PartDetailItem<>();
                                bom.setText(b.getNum());
                                bom.setDescription(b.getDescription());
                                // Quantity then UOM code with a space, e.g. a quantity printing as
                                // 2 with code ea gives "2 ea".
                                bom.setValue(b.getQuantity().toString() + " " + b.getUomCode());
                                bom.setObject(b);

                                // Every BOM line gets exactly one Active or Inactive chip, plus a
                                // Default chip only when it is the default BOM and its item type
                                // is finished good.
                                List<ChipItem> chipItemList = new ArrayList<>();
                                if (b.isActive()) {
                                    chipItemList.add(new ChipItem("Active", R.color.light_green_color, R.drawable.ic_check_circle_outline_24));
                                } else {
                                    chipItemList.add(new ChipItem("Inactive", R.color.red_color, R.drawable.ic_close_outline));
                                }
                                if (b.isDefaultBom() && b.getBomItemTypeId() == WoItemTypeConst.FINISHED_GOOD.getId()) {
                                    chipItemList.add(new ChipItem("Default", R.color.info, R.drawable.ic_check_circle_outline_24));
                                }
                                bom.setChipItemList(chipItemList);

                                partBomPartDetailItemList.add(bom);
                            }
                            partBomLiveData.postValue(partBomPartDetailItemList);
                        });
                        return Maybe.just(part);
                    });
                })
                .flatMap(part -> {
                    return partRepository.getVendorPartListSingle(part.getId()).flatMapMaybe(vendorPartList -> {
                        // Only a present list is posted; the method reference passes it straight
                        // to postValue.
                        vendorPartList.ifPresent(vendorPartListLiveData::postValue);
                        return Maybe.just(part);
                    });
                })
                .flatMap(part -> {
                    // Inventory is fetched from the network by part number rather than id, and its
                    // result list is posted without a presence check.
                    return inventoryRepository.fetchInventoryNetwork(part.getNum()).flatMapMaybe(resultResponseInvQtyResponse -> {
                        inventoryQuantityLiveData.postValue(resultResponseInvQtyResponse.getResult().getInvQtyList());
                        return Maybe.just(part);
                    });
                })
                .flatMap(part -> {
                    // Memos are requested with the literal "Part" and the part id; only a present
                    // list is posted.
                    return memoRepository.getMemoSingle("Part", part.getId()).flatMapMaybe(memos -> {
                        memos.ifPresent(memoListLiveData::postValue);
                        return Maybe.just(part);
                    });
                })
                .compose(RxJavaUtilKt.INSTANCE.composeMaybe(o, getCompositeDisposable()))
                .subscribe(o);
    }

    /**
     * Returns a parameter stored by the most recent search call, null until search has run.
     */
    public String getSearchPartNum() {
        return searchPartNum;
    }

    public String getSearchDescription() {
        return searchDescription;
    }

    public String getSearchPartyType() {
        return searchPartyType;
    }
}
