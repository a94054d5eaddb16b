/*
 * Keeps a local table of users in step with the Fishbowl server and answers lookups from that
 * table. cache() runs a SQL query through the connection, turns the rows into User objects with
 * parseUsers and replaces the stored users. The find methods read only the local DAO, so they see
 * server changes only after a cache() has completed.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.UserDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.setup.User;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserRepository extends BaseRepository {
    /**
     * Taken from the GoDatabase instance for the given context; every read and write in this class
     * goes through it.
     */
    private final UserDao userDao;
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public UserRepository(Context context, CompositeDisposable compositeDisposable,
                          FishbowlConnection fishbowlConnection) {
        super(context, compositeDisposable);

        this.userDao = GoDatabase.getDatabase(context).getUserDao();

        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * Cold Completable: nothing is queried until something subscribes. No scheduler is set here,
     * so the network call runs on the subscriber's thread.
     */
    public Completable cache() {
        return Completable.create(emitter -> {
            if (!emitter.isDisposed()) {
                FbiJson fbiJson = new FbiJson();
                fbiJson.setExecuteQueryRequest(new ExecuteQueryRequest(
                        "SELECT sysuser.id, sysuser.userName AS name, usertolg.locationGroupId AS lgId \n" +
                        "FROM sysuser \n" +
                        "LEFT JOIN usertolg ON usertolg.userId = sysuser.id \n" +
                        "WHERE activeFlag = true AND defaultFlag = true;"
                ));
                try {
                    ExecuteQueryResponse response = fishbowlConnection.processRequest(fbiJson, ExecuteQueryResponse.class);

                    List<User> users = parseUsers(response.getRowList());
                    // The delete and insert run only when at least one user row came back. An
                    // empty result leaves the previously cached users in place instead of wiping
                    // them.
                    if (!Util.isEmpty(users)) {
                        userDao.deleteAll();
                        userDao.insert(users.toArray(new User[]{}));
                    }

                    emitter.onComplete();
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                } catch (Exception e) {
                    emitter.tryOnError(new FishbowlException("Unable to cache users.", e));
                }
            }
        });
    }

    public List<User> findAll() {
        return userDao.findAll();
    }

    public List<String> findAllNames() {
        return userDao.findAllNames();
    }

    /**
     * Synchronous lookup on the calling thread; the result for an unknown id is whatever the DAO
     * returns.
     */
    public User findById(int id) {
        return userDao.findById(id);
    }

    /**
     * A matching user is emitted as a success, and an unknown id completes the Maybe empty.
     * composeMaybe from the base class applies its shared setup before the observer subscribes.
     */
    public void findById(final int id, FbMaybeDisposableObserver<User> observer){
        Maybe.<User>create(emitter -> {
            if(!emitter.isDisposed()) {
                final User user = userDao.findById(id);
                if(user != null) {
                    emitter.onSuccess(user);
                } else {
                    emitter.onComplete();
                }
            }
        })
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    public void deleteAll() {
        userDao.deleteAll();
    }

    /**
     * The first row is treated as the header of column names and produces no User; each later row
     * is read by those names. Three rows give two Users, and an empty or header-only list gives an
     * empty list.
     */
    public static List<User> parseUsers(List<String> rowList) {
        List<User> users = new ArrayList<>();
        StringRowData requestData = null;
        for(String row : rowList) {
            StringRowData rowData = new StringRowData(row);
            if(requestData == null) {
                requestData = rowData;
            } else {
                rowData.setColumnNames(requestData);

                User user = new User();
                user.setId(rowData.getInteger("id"));
                user.setUsername(rowData.getString("name"));
                user.setLocationGroupId(rowData.getLong("lgId"));

                users.add(user);
            }
        }
        return users;
    }
}
