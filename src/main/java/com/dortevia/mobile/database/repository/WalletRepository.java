/*
 * Fetches a customer's saved wallet payments from the Fishbowl server with a raw SQL query.
 * findAll either takes a customer id directly or first resolves a customer name through
 * CustomerRepository. Both forms run the same query on an I/O thread and deliver the raw
 * ExecuteQueryResponse, wrapped in AsyncTaskResult, on the main thread. parseWallet is a separate
 * static step that turns the response rows into Wallet objects.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.payment.Wallet;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.rxjava.FbSingleObserver;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.util.StringRowData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WalletRepository extends BaseRepository {
    private final FishbowlConnection fishbowlConnection;

    private final CustomerRepository customerRepository;

    @Inject
    public WalletRepository(Context context, CompositeDisposable compositeDisposable,
                            FishbowlConnection fishbowlConnection, CustomerRepository customerRepository) {
        super(context, compositeDisposable);
        this.fishbowlConnection = fishbowlConnection;
        this.customerRepository = customerRepository;
    }

    /**
     * The name lookup and the wallet query run in one chain on the I/O thread. A null customer is
     * mapped to -1, which findAllNetwork turns into a "Customer not found" error without querying.
     */
    public void findAll(String customerName, FbSingleObserver<AsyncTaskResult<ExecuteQueryResponse>> observer) {
        this.customerRepository.findByNameNetwork(customerName)
            .map(customer -> {
                if(customer == null) {
                    return -1;
                }

                return customer.getId();
            })
            .flatMap(this::findAllNetwork)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    public void findAll(int customerId, FbSingleObserver<AsyncTaskResult<ExecuteQueryResponse>> observer) {
        findAllNetwork(customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    private Single<AsyncTaskResult<ExecuteQueryResponse>> findAllNetwork(int customerId) {
        return Single.create(emitter -> {
            if(emitter.isDisposed()) { return; }

            // Any negative id, not only the -1 from the name lookup, fails here before any request
            // is sent.
            if(customerId < 0) {
                emitter.onError(new FishbowlException("Customer not found"));
                return;
            }

            // The id is an int, so the concatenation is a plain number; id 42 ends the query with
            // "WHERE customerId = 42".
            ExecuteQueryRequest request = new ExecuteQueryRequest(
                "select * from walletpayment\n" +
                "JOIN wallet ON walletId = wallet.id\n" +
                "JOIN paymentmethod ON paymentMethodId = paymentmethod.id\n" +
                "WHERE customerId = " + customerId
            );
            FbiJson fbiJson = new FbiJson();
            fbiJson.setExecuteQueryRequest(request);

            try {
                ExecuteQueryResponse response = this.fishbowlConnection.processRequest(fbiJson, ExecuteQueryResponse.class);
                emitter.onSuccess(new AsyncTaskResult<>(response));
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        });
    }

    /**
     * Uses the same layout as UserRepository.parseUsers: the first row supplies column names, and
     * each later row becomes one Wallet. The "name" column is stored as the payment method name.
     * An empty or header-only list gives an empty result.
     */
    public static List<Wallet> parseWallet(List<String> rowList) {
        List<Wallet> wallet = new ArrayList<>();

        StringRowData requestData = null;
        for(String row : rowList) {
            StringRowData rowData = new StringRowData(row);
            if(requestData == null) {
                requestData = rowData;
            } else {
                rowData.setColumnNames(requestData);

                Wallet entry = new Wallet();
                entry.setPaymentMethodName(rowData.getString("name"));
                entry.setInfo(rowData.getString("info"));
                entry.setExpirationDate(rowData.getDate("expDate"));
                entry.setGatewayPaymentId(rowData.getString("gatewayPaymentId"));

                wallet.add(entry);
            }
        }
        return wallet;
    }
}
