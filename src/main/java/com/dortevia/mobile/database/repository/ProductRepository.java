/*
 * Looks up sales products by part number or UPC, first in the local cache (ProductDao and UomDao
 * from GoDatabase) and then over the server connection. It also fetches product searches, prices
 * and products by part id over that connection. Each lookup is an RxJava Single, Maybe or
 * Completable that does its blocking work only when subscribed. The methods that take an observer
 * pass those sources through the base class's compose helpers and subscribe the given observer.
 * Products fetched from the server are written back into the cache, so a later lookup by number
 * may be answered locally.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.ProductDao;
import com.dortevia.mobile.database.dao.UomDao;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.request.GetProductListRequest;
import com.dortevia.mobile.objects.request.ProductGetRequest;
import com.dortevia.mobile.objects.request.ProductPriceRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.response.GetProductListResponse;
import com.dortevia.mobile.objects.response.ProductGetResponse;
import com.dortevia.mobile.objects.response.ProductPriceResponse;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.LightProduct;
import com.dortevia.mobile.objects.sales.Product;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.SqlUtil;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProductRepository extends BaseRepository {

    /**
     * Taken from GoDatabase in the constructor and shared by the cache lookups, the network path's
     * write-back and the insert tasks.
     */
    private ProductDao productDao;
    private UomDao uomDao;

    private final FishbowlConnection fishbowlConnection;


    @Inject
    public ProductRepository(final Context context,
                             CompositeDisposable compositeDisposable,
                             final FishbowlConnection fishbowlConnection) {
        super(context, compositeDisposable);
        GoDatabase db = GoDatabase.getDatabase(context);
        productDao = db.getProductDao();
        uomDao = db.getUomDao();

        this.fishbowlConnection = fishbowlConnection;
    }


    public void searchProduct(final GetProductListRequest getProductListRequest, FbSingleDisposableObserver<List<LightProduct>> observer) {
        searchProductSingle(getProductListRequest)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * Emits the server's product list for the request. When the response's list is null it
     * substitutes an empty list, so subscribers never receive null. A connection exception goes
     * through tryOnError, which drops it if the subscriber has already disposed.
     */
    protected Single<List<LightProduct>> searchProductSingle(final GetProductListRequest getProductListRequest) {
        return Single.create(emitter -> {
            // Checking disposal first skips the blocking request when the subscriber has already
            // gone away.
            if (!emitter.isDisposed()) {
                FbiJson fbiJson = new FbiJson();
                fbiJson.setGetProductListRequest(getProductListRequest);
                try {
                    AsyncTaskResult<GetProductListResponse> result = new AsyncTaskResult<>(fishbowlConnection
                            .processRequest(fbiJson, GetProductListResponse.class));
                    if (result.getResult().getProductList() == null) {
                        emitter.onSuccess(new ArrayList<>());
                    } else {
                        emitter.onSuccess(result.getResult().getProductList());
                    }
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }


    public void getProduct(final String partNum, final boolean includeImage, final boolean upc
            , FbMaybeDisposableObserver<Product> observer) {

        getProductMaybe(partNum, includeImage, upc)
                .compose(composeMaybe(observer))
                .subscribe(observer);

    }

    /**
     * Tries four sources in order and stops at the first that emits: the cache by number, the
     * cache by UPC, the network with the caller's upc flag, then the network with upc false. For
     * partNum 12345 with upc true, the values tried are 12345, 12345 as a UPC, 012345 and 12345.
     * With upc false, the last two steps send the same request, and the second runs only if the
     * first completed empty. An error at any step ends the chain.
     */
    public Maybe<Product> getProductMaybe(final String partNum, final boolean includeImage, final boolean upc) {
        return findByNum(partNum)
                .switchIfEmpty(findByUpc(partNum))
                .switchIfEmpty(getProductNetwork(partNum, includeImage, upc))
                // Retry without the UPC prefix.
                .switchIfEmpty(getProductNetwork(partNum, includeImage, false));

    }


    public void getProductPrice(final String customerName, final String partNum, final Quantity qty, FbSingleDisposableObserver<Money> observer) {
        getProductPriceSingle(customerName, partNum, qty)
        .compose(composeSingle(observer))
        .subscribe(observer);
    }

    protected Single<Money> getProductPriceSingle(final String customerName, final String partNum, final Quantity qty) {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                FbiJson fbiJson = new FbiJson();
                // A zero quantity is priced as Quantity.ONE, so asking with qty 0 returns the same
                // price as qty 1. Any other quantity is passed through unchanged.
                fbiJson.setProductPriceRequest(
                        new ProductPriceRequest(customerName, partNum, qty.isZero() ? Quantity.ONE : qty));

                try {
                    ProductPriceResponse productPriceResponse =  fishbowlConnection.processRequest(fbiJson, ProductPriceResponse.class);
                    emitter.onSuccess(productPriceResponse.getPrice());
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });

    }


    /**
     * Fetches one product from the server and either emits it, completes empty when the response
     * holds no product, or fails. With upc true, the number is sent with a leading zero and a
     * part-not-found error becomes an empty completion, which lets getProductMaybe retry without
     * the prefix. With upc false, that same error is passed on.
     */
    public Maybe<Product> getProductNetwork(final String partNum, final boolean includeImage, final boolean upc) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                // Prefix a zero to the UPC
                final String upcNum = "0";
                final String productNum = upc ? upcNum + partNum : partNum;
                final FbiJson fbiProductGetJson = new FbiJson();
                final ProductGetRequest productGetRequest = new ProductGetRequest(productNum, includeImage);
                fbiProductGetJson.setProductGetRequest(productGetRequest);
                try {
                    final ProductGetResponse productGetResponse = fishbowlConnection.processRequest(
                            fbiProductGetJson, ProductGetResponse.class);
                    final Product product = productGetResponse.getProduct();
                    if (product != null) {
                        // An inactive product ends the Maybe with a PRODUCT_INACTIVE error and is
                        // never cached.
                        if (!product.isActive()) {
                            emitter.onError(new FishbowlException(FbiMessage.PRODUCT_INACTIVE));
                            return;
                        } else {
                            // Refresh the alert note
                            ExecuteQueryRequest request = new ExecuteQueryRequest("SELECT alertNote AS name FROM product WHERE id = " + product.getId());
                            FbiJson fbiJson = new FbiJson();
                            fbiJson.setExecuteQueryRequest(request);
                            // This second round trip is keyed by the product's id, and an
                            // exception from it is handled by the same catch as the product
                            // request.
                            ExecuteQueryResponse executeQueryResponse = fishbowlConnection.processRequest(fbiJson, ExecuteQueryResponse.class);
                            product.setNote(SqlUtil.parseName(executeQueryResponse.getRowList()));
                        }

                        // The cache write runs synchronously on the subscribing thread after the
                        // note refresh, so the cached copy carries the refreshed note.
                        productDao.insert(product);
                        emitter.onSuccess(product);
                    } else {
                        emitter.onComplete();
                    }
                } catch (FishbowlException e) {
                    if (!emitter.isDisposed()) {
                        if (upc && FbiMessage.PART_NOT_FOUND.getId() == e.getCode()) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(e);
                        }
                    }
                }
            }
        });
    }


    /**
     * Synchronous cache lookup by product number. Emits the stored product with its unit of
     * measure filled in, or completes empty when none is stored.
     */
    public Maybe<Product> findByNum(String num) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                Product product = productDao.findByNum(num);
                if (product != null) {
                    emitter.onSuccess(initProduct(product));
                } else {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Same as findByNum but matches on the cached UPC. getProductMaybe passes the raw partNum
     * here, without the leading zero that the network path adds.
     */
    public Maybe<Product> findByUpc(String upc) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                Product product = productDao.findByUpc(upc);
                if (product != null) {
                    emitter.onSuccess(initProduct(product));
                } else {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Attaches the Uom looked up by the product's uomId. A null product is returned as null.
     */
    private Product initProduct(Product product) {
        if (product == null) {
            return null;
        }
        product.setUom(uomDao.findById(product.getUomId()));

        return product;
    }


    /**
     * Writes a batch through an AsyncTask so the DAO insert stays off the calling thread. A list
     * that Util.isEmpty reports as empty starts no task. The list is turned into an array because
     * the task takes varargs.
     */
    public void insert(final List<Product> productList) {
        if (Util.isEmpty(productList)) {
            return;
        }
        new InsertAsyncTask(productDao).execute(productList.toArray(new Product[0]));
    }

    /**
     * Single-product variant with no empty check, so every call starts a task.
     */
    public void insert(final Product product) {
        new InsertAsyncTask(productDao).execute(product);
    }

    /**
     * Being static, it holds only the DAO and no reference to the enclosing repository or its
     * Context. execute() hands the array to doInBackground, which inserts it in one DAO call.
     */
    private static class InsertAsyncTask extends AsyncTask<Product, Void, Void> {
        private ProductDao productDao;

        InsertAsyncTask(ProductDao productDao) {
            this.productDao = productDao;
        }

        @Override
        protected Void doInBackground(final Product... params) {
            productDao.insert(params);
            return null;
        }
    }

    /**
     * Empties the product table in the background and subscribes with no observer, so callers get
     * no completion or error signal.
     */
    public void clearCache() {
        Completable.create(emitter -> {
            if (!emitter.isDisposed()) {
                productDao.clearTable();
            }
        })
                .compose(composeCompletable())
                .subscribe();
    }

    /**
     * Reads every product row for a server part id. The first row of the query result holds the
     * column names, and each later row is mapped through them. A result with only that header
     * yields Optional.of an empty list, so the Optional is never empty here. getBoolean is given
     * false as the default for activeFlag.
     */
    public Single<Optional<List<Product>>> findProductByPartId(final int partId) {

        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                try {
                    ExecuteQueryRequest req = new ExecuteQueryRequest("SELECT id, num, description, price, activeFlag from product WHERE partid = " + partId);
                    FbiJson fbiJson = new FbiJson();
                    fbiJson.setExecuteQueryRequest(req);

                    ExecuteQueryResponse res = fishbowlConnection.processRequest(fbiJson, ExecuteQueryResponse.class);
                    StringRowData columnNames = null;
                    List<Product> productList = new ArrayList<>();
                    for (String row : res.getRowList()) {
                        StringRowData srd = new StringRowData(row);
                        // Header row: the names are kept once and the row never becomes a product.
                        if (columnNames == null) {
                            columnNames = srd;
                        } else {
                            srd.setColumnNames(columnNames);
                            Product product = new Product();
                            product.setId(srd.getInteger("id"));
                            product.setNum(srd.getString("num"));
                            product.setDescription(srd.getString("description"));
                            product.setPrice(srd.getMoney("price"));
                            product.setActive(srd.getBoolean("activeFlag", false));
                            productList.add(product);
                        }
                    }
                    emitter.onSuccess(Optional.of(productList));
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

}
