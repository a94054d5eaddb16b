/*
 * Reads and writes unit-of-measure conversion rows through a UomConversionDao taken from
 * GoDatabase. Lookups come as plain calls that return the DAO result directly, or as an
 * observer-based findAll that wraps the query in a Single and passes it through
 * composeSingle(observer) from the base class. Inserts are handed to an AsyncTask and return at
 * once, so a read made right after an insert may not yet see the new rows.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.UomConversionDao;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.uom.UomConversion;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UomConversionRepository extends BaseRepository {

    private final UomConversionDao uomConversionDao;

    @Inject
    public UomConversionRepository(Context application, CompositeDisposable compositeDisposable) {
        super(application, compositeDisposable);
        this.uomConversionDao = GoDatabase.getDatabase(application).getUomConversionDao();
    }

    public UomConversion getUomConversion(int fromUomId, int toUomId) {
        return uomConversionDao.find(fromUomId, toUomId);
    }

    public List<UomConversion> findAll(int fromUomId) {
        return uomConversionDao.findAll(fromUomId);
    }

    /**
     * Never signals an error for a missing result: anything Util.isEmpty treats as empty is
     * replaced by a new ArrayList, so the observer always gets a list it can iterate.
     */
    public void findAll(final int uomId, final FbSingleDisposableObserver<List<UomConversion>> observer) {
        Single.create((SingleOnSubscribe<List<UomConversion>>) emitter -> {
            if (!emitter.isDisposed()) {
                List<UomConversion> uomConversions = uomConversionDao.findAll(uomId);

                if (!Util.isEmpty(uomConversions)) {
                    emitter.onSuccess(uomConversions);

                } else {
                    emitter.onSuccess(new ArrayList<>());
                }
            }
        }).compose(composeSingle(observer)).subscribe(observer);
    }

    public void insert(List<UomConversion> uomConversions) {
        // An empty list returns here so that no background task is started; the single-item
        // overload below has no such check.
        if (Util.isEmpty(uomConversions)) {
            return;
        }

        // The list is copied into an array because the task takes varargs; the rows are written
        // later on AsyncTask's background executor.
        new InsertAsyncTask(uomConversionDao).execute(uomConversions.toArray(new UomConversion[]{}));
    }

    public void insert(UomConversion uomConversion) {
        new InsertAsyncTask(uomConversionDao).execute(uomConversion);
    }

    /**
     * Static nested class, so it holds no reference to the repository, only to the DAO it writes
     * through.
     */
    private static class InsertAsyncTask extends AsyncTask<UomConversion, Void, Void> {
        private UomConversionDao uomConversionDao;

        InsertAsyncTask(UomConversionDao dao) {
            uomConversionDao = dao;
        }

        @Override
        protected Void doInBackground(final UomConversion... params) {
            uomConversionDao.insert(params);
            return null;
        }
    }
}
