/*
 * Keeps string payloads in a local database table through SerializedObjectDao, keyed by an int id
 * plus an ObjectTypeConst's type id. insert writes in the background without telling the caller
 * when it is done. Both getObject variants look the pair up and then clear the whole table, so a
 * value can be read at most once, and only after its insert has finished.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.SerializedObjectDao;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.ObjectTypeConst;
import com.dortevia.mobile.objects.SerializedObject;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SerializedObjectRepository extends BaseRepository {

    private final SerializedObjectDao serializedObjectDao;

    public SerializedObjectRepository(Context context, CompositeDisposable compositeDisposable) {
        super(context, compositeDisposable);
        // The DAO is fetched from GoDatabase.getDatabase with the given context rather than
        // injected.
        this.serializedObjectDao = GoDatabase.getDatabase(context).getSerializedObjectDao();
    }

    public void insert(int id, ObjectTypeConst type, String serializedObject) {
        Completable.create(e -> {
            SerializedObject serializedObj = new SerializedObject();
            serializedObj.setId(id);
            serializedObj.setTypeId(type.getId());
            serializedObj.setObject(serializedObject);
            serializedObjectDao.insert(serializedObj);

            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public void getObject(int id, ObjectTypeConst type, FbSingleDisposableObserver<String> observer) {
        Single.<String>create(subscriber -> {
            SerializedObject serializedObj = serializedObjectDao.findById(id, type.getId());
            // Runs after the lookup whether or not a row was found, and removes every stored
            // object of every type, not only the one read.
            serializedObjectDao.deleteAll();
            if (serializedObj != null) {
                subscriber.onSuccess(serializedObj.getObject());
            } else {
                subscriber.onError(new FishbowlException("Object is null"));
            }
        })
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * Same lookup and clearing, but the source is returned unsubscribed with no scheduler applied,
     * and a missing row completes empty instead of failing.
     */
    public Maybe<String> getObject(int id, ObjectTypeConst type) {
        return Maybe.<String>create(subscribe -> {
            SerializedObject serializedObj = serializedObjectDao.findById(id, type.getId());
            serializedObjectDao.deleteAll();
            if (serializedObj != null) {
                subscribe.onSuccess(serializedObj.getObject());
            } else {
                subscribe.onComplete();
            }
        });
    }
}
