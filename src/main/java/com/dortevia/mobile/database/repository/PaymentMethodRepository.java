/*
 * Mirrors the server's payment method table into Room and answers local lookups by type. cache()
 * runs a SELECT on the server, parses the text rows into PaymentMethod objects and, when any are
 * found, replaces every local row with them. findAllByType later reads only that local copy. Both
 * do their work inside RxJava create blocks, so scheduling comes from the subscriber or from
 * composeSingle.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.PaymentMethodDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.payment.PaymentMethod;
import com.dortevia.mobile.objects.payment.PaymentMethodTypeConst;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaymentMethodRepository extends BaseRepository
{
    private final PaymentMethodDao paymentMethodDao;
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public PaymentMethodRepository(Context application, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection)
    {
        super(application, compositeDisposable);
        this.paymentMethodDao = GoDatabase.getDatabase(application).getPaymentMethodDao();
        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * The local table changes only after the query and parse succeed with at least one method, so
     * a failed or empty refresh leaves the earlier rows as they were.
     */
    public Completable cache()
    {
        return Completable.create(emitter -> {
            if (!emitter.isDisposed())
            {
                // Fetches all columns, but parsePaymentMethods reads only id, name, typeId,
                // depositAccountId and active, by name.
                String paymentMethodQuery = "SELECT * FROM paymentMethod";

                ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest(paymentMethodQuery);
                FbiJson fbiJson = new FbiJson();
                fbiJson.setExecuteQueryRequest(executeQueryRequest);
                try
                {
                    ExecuteQueryResponse executeQueryResponse = fishbowlConnection.processRequest(fbiJson, ExecuteQueryResponse.class);
                    List<PaymentMethod> paymentMethodList = parsePaymentMethods(executeQueryResponse.getRowList());

                    if(Util.isEmpty(paymentMethodList))
                    {
                        return;
                    }

                    paymentMethodDao.deleteAll();
                    paymentMethodDao.insert(paymentMethodList.toArray(new PaymentMethod[0]));
                    emitter.onComplete();
                }
                catch(FishbowlException e)
                {
                    // Caught before the general Exception so that connection errors reach the
                    // subscriber unwrapped.
                    emitter.tryOnError(e);
                }
                catch (Exception e)
                {
                    // Any other failure, such as a NullPointerException if the response carries no
                    // row list, is wrapped in a FishbowlException with this message.
                    emitter.tryOnError(new FishbowlException("Unable to cache payment methods.", e));
                }

            }
        });
    }

    /**
     * Reads only the local table filled by cache(); nothing is fetched from the server.
     */
    public void findAllByType(PaymentMethodTypeConst paymentMethodType, FbSingleDisposableObserver<List<PaymentMethod>> observer)
    {
        Single.<List<PaymentMethod>>create(emitter -> {
            if(!emitter.isDisposed())
            {
                List<PaymentMethod> result = null;
                // A check type widens the lookup to both the CHECK and ECHECK IDs, while every
                // other type matches its own ID only.
                if(paymentMethodType.isCheck())
                {
                    result = paymentMethodDao.findAllByType(Arrays.asList(PaymentMethodTypeConst.CHECK.getId(), PaymentMethodTypeConst.ECHECK.getId()));
                }
                else
                {
                    result = paymentMethodDao.findAllByType(paymentMethodType.getId());
                }


                if(!Util.isEmpty(result))
                {
                    emitter.onSuccess(result);
                }
            }
        })
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * The first row supplies the column names and yields no PaymentMethod, and each later row
     * becomes one method. For example, a header plus three rows gives three methods, while a
     * header alone gives an empty list, which makes cache() return before touching the table.
     */
    private List<PaymentMethod> parsePaymentMethods(List<String> queryRowList)
    {
        List<PaymentMethod> paymentMethodList = new ArrayList<>();

        StringRowData stringRowData;
        StringRowData stringColumnData = null;

        for (String s : queryRowList)
        {
            stringRowData = new StringRowData(s);

            if (stringColumnData == null) {
                stringColumnData = stringRowData;
            }
            else
            {
                stringRowData.setColumnNames(stringColumnData);

                PaymentMethod paymentMethod = new PaymentMethod();
                paymentMethod.setId(stringRowData.getInteger("id"));
                paymentMethod.setName(stringRowData.getString("name"));
                paymentMethod.setTypeId(stringRowData.getInteger("typeId"));
                paymentMethod.setDepositAccountId(stringRowData.getInteger("depositAccountId"));
                paymentMethod.setActive(stringRowData.getBoolean("active", false));


                paymentMethodList.add(paymentMethod);
            }
        }

        return paymentMethodList;
    }
}
