/*
 * Keeps a local copy of the server's deposit accounts in the app database and serves reads from
 * that copy. cache queries the server over the FishbowlConnection, clears the DepositAccountDao
 * table and inserts the rows parsed by parseDepositAccounts. findAll and findById read only the
 * local table, so they see only what the last successful cache stored. The DAO comes from the
 * GoDatabase looked up in the constructor.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.DepositAccountDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.payment.DepositAccount;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DepositAccountRepository extends BaseRepository {
    private final DepositAccountDao depositAccountDao;
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public DepositAccountRepository(Context application, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
        super(application, compositeDisposable);
        // The database is looked up from the injected Context once, and only its deposit account
        // DAO is kept.
        GoDatabase db = GoDatabase.getDatabase(application);
        this.depositAccountDao = db.getDepositAccountDao();
        this.fishbowlConnection = fishbowlConnection;
    }

    public Completable cache() {
        return Completable.create(emitter -> {
            if (emitter.isDisposed()) return;

            // Keeps active accounts whose type name is either 'Bank' or the value of the inner
            // IFNULL. If a sysproperties row has sysKey 'Acct Type' and sysValue 'XERO', that
            // value is an empty string; otherwise it is 'OtherCurrentAsset'. Without that setting,
            // both Bank and OtherCurrentAsset accounts are returned.
            ExecuteQueryRequest request =
                    new ExecuteQueryRequest("SELECT * from asaccount where activeFlag=1 AND typeId IN (\n" +
                            "SELECT id FROM asaccounttype WHERE name IN (\n" +
                            "   SELECT names FROM (\n" +
                            "       SELECT 'Bank' AS names UNION (\n" +
                            "           SELECT IFNULL( (SELECT '' FROM sysproperties WHERE sysKey='Acct Type' and sysValue='XERO'), 'OtherCurrentAsset')\n" +
                            "           )       ) AS acctTypeNames\n" +
                            "   )\n" +
                            ")");
            FbiJson json = new FbiJson();
            json.setExecuteQueryRequest(request);
            try {
                ExecuteQueryResponse response = fishbowlConnection.processRequest(json, ExecuteQueryResponse.class);
                // The table is cleared only after the server has responded, so a failed request
                // leaves the previous accounts in place. An empty result leaves the table empty.
                depositAccountDao.deleteAll();
                List<DepositAccount> depositAccountList = parseDepositAccounts(response.getRowList());
                if (!Util.isEmpty(depositAccountList)) {
                    // All parsed accounts are passed to the DAO's insert as one array in a single
                    // call.
                    depositAccountDao.insert(depositAccountList.toArray(new DepositAccount[0]));
                }
                emitter.onComplete();
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            } catch (Exception e) {
                // Other errors, such as a bad column lookup, are wrapped so subscribers only ever
                // see FishbowlException.
                emitter.tryOnError(new FishbowlException("Unable to cache deposit accounts.", e));
            }
        });
    }

    public void findAll(FbSingleDisposableObserver<List<DepositAccount>> observer) {
        // The DAO is queried only when this Single is subscribed, after composeSingle(observer)
        // has been applied, and it returns the table as cache last stored it.
        Single.<List<DepositAccount>>create(emitter -> {
            if (emitter.isDisposed()) return;

            emitter.onSuccess(depositAccountDao.findAll());
        })
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    public void findById(int id, FbSingleDisposableObserver<DepositAccount> observer) {
        Single.<DepositAccount>create(emitter -> {
            if (emitter.isDisposed()) return;

            // The id is matched only against the locally cached rows, never against the server.
            emitter.onSuccess(depositAccountDao.findById(id));
        })
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    // The first row holds the column names.
    private List<DepositAccount> parseDepositAccounts(List<String> rowList) {
        // Only id and name are read from each data row, and any other columns the query returns
        // are ignored. A result holding just the header row yields an empty list.
        StringRowData columns = null;
        Integer id;
        String name;
        List<DepositAccount> accounts = new ArrayList<>();

        for (String row : rowList) {
            StringRowData stringRowData = new StringRowData(row);

            if (columns == null) {
                columns = stringRowData;
            } else {
                stringRowData.setColumnNames(columns);
                DepositAccount depositAccount = new DepositAccount();
                id = stringRowData.getInteger("id");
                depositAccount.setId(id);
                name = stringRowData.getString("name");
                depositAccount.setName(name);
                accounts.add(depositAccount);
            }
        }

        return accounts;
    }
}
