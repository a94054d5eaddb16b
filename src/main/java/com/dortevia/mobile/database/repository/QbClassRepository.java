/*
 * Keeps a local table of accounting classes in step with the server and answers lookups from it.
 * fetchQbClassList queries the server's qbClass table, parses its CSV rows and joins each class's
 * ancestors into a colon-separated full name. cache and findAllNetwork then replace the whole
 * local table with that list. Name lookups check the local table first and query the network only
 * when it yields nothing, while findAll and findById read the local table alone. Rows change only
 * by a full delete followed by an insert, so each refresh overwrites whatever the table held.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.QbClassDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.QbClass;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QbClassRepository extends BaseRepository {
    /**
     * Local store for the classes; all reads go here, and refreshes clear and refill it as a
     * whole.
     */
    private final QbClassDao qbClassDao;
    /**
     * Used only by fetchQbClassList to run the server query.
     */
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public QbClassRepository(Context context, CompositeDisposable compositeDisposable,
                             FishbowlConnection fishbowlConnection) {
        super(context, compositeDisposable);
        // The DAO comes from GoDatabase for this context rather than from injection.
        qbClassDao = GoDatabase.getDatabase(context).getQbClassDao();
        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * Refreshes the local table from the server without emitting a value. When the server returns
     * no classes the table is left as it is, so an empty answer never wipes earlier data;
     * otherwise all rows are deleted and the fresh list is inserted. A FishbowlException goes
     * through tryOnError, which drops it if the subscriber has already disposed.
     */
    public Completable cache() {
        return Completable.create(emitter -> {
            if (!emitter.isDisposed()) {
                try {
                    List<QbClass> list = fetchQbClassList();
                    if (list == null) {
                        emitter.onComplete();
                        return;
                    }

                    qbClassDao.deleteAllQbClasses();
                    qbClassDao.insert(list.toArray(new QbClass[0]));

                    emitter.onComplete();
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    /**
     * Emits the whole local table and never the null the DAO may return: a null result becomes an
     * empty list, so observers can iterate without a check. The chain is shaped by composeSingle
     * from BaseRepository and then subscribed with the same observer.
     */
    public void findAll(FbSingleDisposableObserver<List<QbClass>> disposableObserver) {
        Single.<List<QbClass>>create(emitter -> {
            if (!emitter.isDisposed()) {
                final List<QbClass> list = qbClassDao.findAll();
                emitter.onSuccess(list == null ? new ArrayList<>() : list);
            }
        })
                .compose(composeSingle(disposableObserver))
                .subscribe(disposableObserver);
    }

    /**
     * Gets a qb class by name. If it is not found in the database,
     * the list is reloaded from the network and searched again.
     *
     * @param qbClassName qb class name
     * @return the maybe
     */
    public Maybe<QbClass> findByNameMaybe(String qbClassName, boolean includeInactiveClass) {
        // switchIfEmpty subscribes to the network Maybe only when the database Maybe completes
        // empty, so the server is queried only on a miss. A stored class that is inactive also
        // counts as a miss when includeInactiveClass is false, which triggers a refresh and a
        // second lookup with the same filter.
        return findByNameDatabase(qbClassName, includeInactiveClass)
                .switchIfEmpty(findAllNetwork(qbClassName, includeInactiveClass));
    }

    /**
     * Refreshes the local table as cache does, then looks the name up in the fresh data with the
     * same active-class filter as findByNameDatabase. A null name still refreshes the table but
     * completes empty.
     */
    private Maybe<QbClass> findAllNetwork(String name, boolean includeInactiveClass) {
        return Maybe.create((MaybeOnSubscribe<QbClass>) emitter -> {
            if (!emitter.isDisposed()) {
                try {
                    List<QbClass> list = fetchQbClassList();
                    if (list == null) {
                        emitter.onComplete();
                        return;
                    }

                    qbClassDao.deleteAllQbClasses();
                    qbClassDao.insert(list.toArray(new QbClass[0]));

                    if (name != null) {
                        final QbClass matchedQbClass = qbClassDao.findByName(name);
                        if (matchedQbClass != null && (includeInactiveClass || matchedQbClass.isActive())) {
                            emitter.onSuccess(matchedQbClass);
                        } else {
                            emitter.onComplete();
                        }
                    }

                    emitter.onComplete();
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    /**
     * Returns the server's classes with full names, or null when none were built. The first row of
     * the response holds the column names and each later row is one class, read by those names.
     * Classes are keyed by id so that parents can be found in the second pass. The result follows
     * HashMap iteration order and is not sorted.
     */
    private List<QbClass> fetchQbClassList() throws FishbowlException {
        final FbiJson json = new FbiJson();
        final String query;
        query = "SELECT id, activeFlag, name, parentId FROM qbClass";

        json.setExecuteQueryRequest(new ExecuteQueryRequest(query));
        ExecuteQueryResponse response = fishbowlConnection.processRequest(json, ExecuteQueryResponse.class);

        // Hashmap to look for parents.
        Map<Integer, QbClass> classMap = new HashMap<>();

        StringRowData columnNamesRow = null;
        for (String csv : response.getRowList()) {
            StringRowData rowData = new StringRowData(csv);

            // Only the very first row is treated as the header, and it produces no class.
            if (columnNamesRow == null) {
                columnNamesRow = rowData;
                continue;
            }

            // Populate with column headers from the first row.
            rowData.setColumnNames(columnNamesRow);

            // Load QbClass.
            QbClass qbClass = new QbClass();
            qbClass.setId(rowData.getInteger("id"));
            qbClass.setActive(rowData.getBoolean("activeFlag"));
            qbClass.setName(rowData.getString("name"));
            qbClass.setParentId(rowData.getInteger("parentId"));

            classMap.put(qbClass.getId(), qbClass);
        }

        // Build each class's full name from its parents (a parent id of 0 or 1 marks the top level).
        List<QbClass> topLevelClasses = new ArrayList<>();
        for (Map.Entry<Integer, QbClass> entry : classMap.entrySet()) {
            // Start looking for parents to form the category names.
            QbClass currentQbClass = entry.getValue();
            StringBuilder qbClassName = new StringBuilder(currentQbClass.getName());

            // Continue looping through parents until we are at most top category.
            while (currentQbClass.getParentId() != 1 && currentQbClass.getParentId() != 0) {
                currentQbClass = classMap.get(currentQbClass.getParentId());
                // Each step prepends only the ancestor's own short name, because the map entries
                // are never renamed.
                qbClassName.insert(0, currentQbClass.getName() + ':');
            }

            // The full name goes on a new object built from the entry rather than on the entry
            // itself. The map entries therefore keep their short names, and later walks through
            // them do not pick up names that were already joined.
            final QbClass topLevelQbClass = new QbClass(entry.getValue());
            topLevelQbClass.setName(qbClassName.toString());
            topLevelClasses.add(topLevelQbClass);
        }

        // Util.isEmpty on the built list decides the null return, which cache and findAllNetwork
        // treat as nothing to store.
        if (Util.isEmpty(topLevelClasses)) {
            return null;
        }

        return topLevelClasses;
    }

    /**
     * Completes empty both when no row matches the name and when the match is inactive and
     * includeInactiveClass is false.
     */
    private Maybe<QbClass> findByNameDatabase(String name, boolean includeInactiveClass) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                final QbClass qbClass = qbClassDao.findByName(name);
                if (qbClass != null && (includeInactiveClass || qbClass.isActive())) {
                    emitter.onSuccess(qbClass);
                } else {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Looks up by id in the local table only, with no network fallback and no active filter; the
     * observer receives the class or an empty completion.
     */
    public void findById(int id, FbMaybeDisposableObserver<QbClass> disposableObserver) {
        Maybe.create((MaybeOnSubscribe<QbClass>) emitter -> {
            final QbClass qbClass = qbClassDao.findById(id);
            if (qbClass != null) {
                emitter.onSuccess(qbClass);
            } else {
                emitter.onComplete();
            }
        })
                .compose(composeMaybe(disposableObserver))
                .subscribe(disposableObserver);
    }
}
