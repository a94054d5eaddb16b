/*
 * Keeps a local Room table of part tracking definitions in step with the server, and runs SQL on
 * the server for tracking values and serial groups. Every server call builds an FbiJson request,
 * sends it through the shared FishbowlConnection on whatever thread subscribes, and passes a
 * FishbowlException to the subscriber through tryOnError. The list refresh in cache() and
 * getAllPartTrackingNetwork() clears the local table and stores the reply, so getAllPartTracking
 * with a false flag returns only what the last refresh or insert left there. Query lookups parse
 * text rows whose first row names the columns, and emit through a Maybe that completes empty when
 * nothing is found.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.PartTrackingDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.request.PartTrackingListRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.response.PartTrackingListResponse;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.PartTrackingLocation;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PartTrackingRepository extends BaseRepository
{
    /**
     * Room DAO taken from GoDatabase in the constructor. Every local read, delete and insert in
     * this class goes through it, including the AsyncTask inserts.
     */
    private PartTrackingDao partTrackingDao;
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public PartTrackingRepository(Context context, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection)
    {
        super(context, compositeDisposable);
        this.partTrackingDao = GoDatabase.getDatabase(context).getPartTrackingDao();
        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * Chooses the source by flag: true refreshes from the server, which also rewrites the local
     * table, while false only reads rows cached by an earlier refresh or insert.
     */
    public void getAllPartTracking(final boolean forceServerFetch, FbSingleDisposableObserver<List<PartTracking>> observer)
    {
        if (forceServerFetch)
        {
            // The network path uses the base class's composeSingle transformer with the observer,
            // whereas the database path below sets its own schedulers: work on the io pool,
            // results on the Android main thread.
            getAllPartTrackingNetwork()
                    .compose(composeSingle(observer))
                    .subscribe(observer);
        }
        else
        {
            getAllPartTrackingDatabase()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

    }

    /**
     * Refreshes the local table from the server without handing the rows to the caller, and
     * completes once the replacement is stored.
     */
    public Completable cache()
    {
        return Completable.create(emitter -> {
            if (!emitter.isDisposed())
            {
                PartTrackingListRequest partTrackingListRequest = new PartTrackingListRequest();
                FbiJson fbiJson = new FbiJson();
                fbiJson.setPartTrackingListRequest(partTrackingListRequest);
                try {
                    PartTrackingListResponse partTrackingListResponse = fishbowlConnection.processRequest(fbiJson, PartTrackingListResponse.class);

                    // The delete runs only after processRequest has returned, so a failed request
                    // leaves the old rows in place. Because it comes before the null check, a
                    // reply with no list leaves the table empty.
                    partTrackingDao.deletePartTracking();
                    if(partTrackingListResponse.getPartTrackingList() != null) {
                        partTrackingDao.insert(partTrackingListResponse.getPartTrackingList().toArray(new PartTracking[0]));
                    }
                    emitter.onComplete();
                }
                catch(FishbowlException e)
                {
                    // tryOnError drops an error that arrives after disposal instead of throwing it
                    // to the global RxJava error handler.
                    emitter.tryOnError(e);
                }
            }
        });
    }

    /**
     * Does the same refresh as cache() but emits the list. No scheduler is set here, so the
     * blocking request runs on whatever thread subscribes unless the caller chooses one.
     */
    public Single<List<PartTracking>> getAllPartTrackingNetwork()
    {
        return Single.create(emitter -> {
            if(!emitter.isDisposed())
            {
                PartTrackingListRequest partTrackingListRequest = new PartTrackingListRequest();
                FbiJson fbiJson = new FbiJson();
                fbiJson.setPartTrackingListRequest(partTrackingListRequest);
                try {
                    PartTrackingListResponse partTrackingListResponse = fishbowlConnection.processRequest(fbiJson, PartTrackingListResponse.class);

                    // Cleared before the list check, so an empty reply leaves the local table
                    // empty as well.
                    partTrackingDao.deletePartTracking();
                    // When Util.isEmpty reports the reply's list as empty, a new empty ArrayList
                    // is emitted instead of the reply's own value, and nothing is inserted.
                    if(Util.isEmpty(partTrackingListResponse.getPartTrackingList()))
                    {
                        emitter.onSuccess(new ArrayList<>());
                    }
                    else
                    {
                        partTrackingDao.insert(partTrackingListResponse.getPartTrackingList().toArray(new PartTracking[0]));
                        emitter.onSuccess(partTrackingListResponse.getPartTrackingList());
                    }
                }
                catch(FishbowlException e)
                {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    /**
     * Emits whatever the DAO returns from the local table, with no server contact. Scheduling is
     * added by the caller.
     */
    private Single<List<PartTracking>> getAllPartTrackingDatabase()
    {
        return Single.create(emitter -> {
            if(!emitter.isDisposed())
            {
                emitter.onSuccess(partTrackingDao.findAllTracking());
            }
        });
    }

    /**
     * Asks the server for the tracking values of one part held in the given tags at one location.
     * It emits one PartTrackingLocation per value piece, or completes empty when the query yields
     * none.
     */
    public void findAllPartTrackingByPartAndLocation(int locationId, String partNum, List<String> tagIdList, FbMaybeDisposableObserver<List<PartTrackingLocation>> observer) {
        Maybe.<List<PartTrackingLocation>>create(emitter -> {
            if (!emitter.isDisposed()) {

                StringBuilder tagIdListJoin = new StringBuilder();
                // Joins the tag IDs into a comma list; for example, ["12", " 7"] becomes "12,7".
                // Each entry is trimmed and parsed as a long, so a non-numeric entry throws
                // NumberFormatException, which Maybe.create delivers to the observer as an error.
                for(int index = 0; index < tagIdList.size(); index++)
                {
                    tagIdListJoin.append(Long.parseLong(tagIdList.get(index).trim()));
                    if(index != tagIdList.size() - 1)
                    {
                        tagIdListJoin.append(",");
                    }
                }

                // Backslashes and quotes in the part number are doubled so they stay inside the SQL literal
                String escapedPartNum = partNum == null ? null : partNum.replace("\\", "\\\\").replace("'", "''");

                // Pairs every tracking definition with every part, then for each tag reads the
                // value column that matches the tracking type: 10 reads trackingtext, 20 and 30
                // read trackingdate, 40 reads tagserialview serial numbers, 50 and 60 read
                // trackingdecimal, and 70 and 80 read trackinginteger. Distinct values are
                // concatenated per part, location and tracking definition, and HAVING drops
                // definitions with no value on these tags. The part number is compared with LIKE,
                // so % or _ in it act as wildcards.
                String partTrackingQuery = "SELECT\n" +
                        "    part.num AS partNum,\n" +
                        "    parttracking.abbr AS trackingName,\n" +
                        "    tag.qty AS qty,\n" +
                        "    uom.code AS uom,\n" +
                        "    parttracking.typeId AS trackTypeId,\n" +
                        "    GROUP_CONCAT(DISTINCT\n" +
                        "                CASE\n" +
                        "                WHEN PARTTRACKING.TYPEID = 10 THEN trackingtext.info\n" +
                        "                        WHEN PARTTRACKING.TYPEID IN(20,30) THEN trackingdate.info\n" +
                        "                        WHEN PARTTRACKING.TYPEID = 40 THEN tagserialview.serialnum\n" +
                        "                        WHEN PARTTRACKING.TYPEID IN(50,60) THEN trackingdecimal.info\n" +
                        "                        WHEN PARTTRACKING.TYPEID IN(70,80) THEN trackinginteger.info\n" +
                        "                        ELSE null\n" +
                        "                END\n" +
                        "                order by TAGSERIALVIEW.SERIALID) AS trackValue\n" +
                        "FROM parttracking\n" +
                        "RIGHT JOIN part ON true\n" +
                        "LEFT OUTER JOIN uom ON part.uomid = uom.id\n" +
                        "LEFT OUTER JOIN tag ON part.id = tag.partid\n" +
                        "LEFT OUTER JOIN trackingdate ON tag.id = trackingdate.tagid AND trackingdate.parttrackingid = parttracking.id\n" +
                        "LEFT OUTER JOIN trackingdecimal ON tag.id = trackingdecimal.tagid AND trackingdecimal.parttrackingid = parttracking.id\n" +
                        "LEFT OUTER JOIN trackinginteger ON tag.id = trackinginteger.tagid AND trackinginteger.parttrackingid = parttracking.id\n" +
                        "LEFT OUTER JOIN trackingtext ON tag.id = trackingtext.tagid AND trackingtext.parttrackingid = parttracking.id\n" +
                        "LEFT JOIN tagserialview ON tagserialview.tagid = tag.id\n" +
                        "WHERE part.id > 0\n" +
                        "   AND part.num LIKE '" + escapedPartNum + "' AND tag.locationId = " + locationId + " AND tag.id IN(" + tagIdListJoin.toString() + ")\n" +
                        "GROUP BY part.id, tag.locationid, parttracking.id\n" +
                        "HAVING trackValue IS NOT NULL\n" +
                        "ORDER BY part.num, tag.id;";

                ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest(partTrackingQuery);
                FbiJson fbiJson = new FbiJson();
                fbiJson.setExecuteQueryRequest(executeQueryRequest);
                try {
                    ExecuteQueryResponse executeQueryResponse = fishbowlConnection.processRequest(fbiJson, ExecuteQueryResponse.class);
                    AsyncTaskResult<ExecuteQueryResponse> asyncTaskResult = new AsyncTaskResult<>(executeQueryResponse);

                    List<PartTrackingLocation> partTrackingListLocationResult = parsePartTracking(asyncTaskResult.getResult().getRowList());
                    // When Util.isEmpty reports the parsed list as empty, the Maybe completes
                    // without a value, so the observer sees no result rather than an empty list.
                    if (Util.isEmpty(partTrackingListLocationResult))
                    {
                        emitter.onComplete();
                    } else {
                        emitter.onSuccess(partTrackingListLocationResult);

                    }
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        }).compose(composeMaybe(observer))
                .subscribe(observer);
    }

    /**
     * Looks up serial groups for a part at a location. PartTrackingRepositoryUtil builds the query
     * and also parses the rows, and an empty parse completes the Maybe with no value.
     */
    public void findSerialGroupsForPartAtLocation(String partNum, int locationId, FbMaybeDisposableObserver<List<String>> observer) {
        Maybe.<List<String>>create(emitter -> {
            if (!emitter.isDisposed()) {
                String getSerialGroupsForPartAtLocationQuery = PartTrackingRepositoryUtil.INSTANCE.getSerialGroupsForPartAtLocationQuery(partNum, locationId);
                ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest(getSerialGroupsForPartAtLocationQuery);
                FbiJson fbiJson = new FbiJson();
                fbiJson.setExecuteQueryRequest(executeQueryRequest);
                try {
                    ExecuteQueryResponse executeQueryResponse = (ExecuteQueryResponse) this.fishbowlConnection.processRequest(fbiJson, ExecuteQueryResponse.class);
                    AsyncTaskResult<ExecuteQueryResponse> asyncTaskResult = new AsyncTaskResult<>(executeQueryResponse);

                    List<String> serialGroupListResult = PartTrackingRepositoryUtil.INSTANCE.parseSerialGroupList(asyncTaskResult.getResult().getRowList());
                    if (Util.isEmpty(serialGroupListResult))
                    {
                        emitter.onComplete();
                    }
                    else
                    {
                        emitter.onSuccess(serialGroupListResult);
                    }
                } catch (FishbowlException e)
                {
                    emitter.tryOnError(e);
                }
            }
        }).compose(composeMaybe(observer))
                .subscribe(observer);
    }

    /**
     * Turns text query rows into PartTrackingLocation objects. The first row supplies the column
     * names and produces no object, and every later row is read by those names. trackValue is
     * split on commas with one object per piece: a row with trackValue "A1,B2" yields two objects
     * that share partNum, trackingName, uom and trackTypeId.
     */
    private static List<PartTrackingLocation> parsePartTracking(List<String> list)
    {
        // No rows gives null instead of a list, while a list holding only the header row gives an
        // empty list.
        if(Util.isEmpty(list))
        {
            return null;
        }

        List<PartTrackingLocation> partTrackingList = new ArrayList<>();

        StringRowData rowData;
        StringRowData columnData = null;

        for(String rowStr : list)
        {
            rowData = new StringRowData(rowStr);

            if(columnData == null)
            {
                columnData = rowData;
            }
            else
            {
                rowData.setColumnNames(columnData);

                // The split relies on the query's GROUP_CONCAT, which names no separator, joining
                // the values with commas.
                String[] trackValues = rowData.getString("trackValue").split(",");

                for(String tracking : trackValues) {

                    PartTrackingLocation partTrackingLocation = new PartTrackingLocation();
                    partTrackingLocation.setPartNum(rowData.getString("partNum"));
                    partTrackingLocation.setTrackingName(rowData.getString("trackingName"));
                    partTrackingLocation.setUom(rowData.getString("uom"));
                    partTrackingLocation.setTrackTypeId(rowData.getInteger("trackTypeId"));
                    partTrackingLocation.setTrackValue(tracking);

                    partTrackingList.add(partTrackingLocation);
                }
            }
        }

        return partTrackingList;
    }

    /**
     * Writes locally only. A list that Util.isEmpty rejects returns without starting a task.
     * Otherwise the rows go to the DAO on an AsyncTask background thread, so this call returns
     * before the insert finishes.
     */
    public void insert(List<PartTracking> partTrackingList)
    {
        if(Util.isEmpty(partTrackingList))
        {
            return;
        }

        InsertAsyncTask at = new InsertAsyncTask(partTrackingDao);
        at.execute(partTrackingList.toArray(new PartTracking[0]));
    }

    /**
     * Single-row variant with no emptiness check; the value is passed straight to the background
     * insert.
     */
    public void insert(PartTracking partTracking)
    {
        InsertAsyncTask at = new InsertAsyncTask(partTrackingDao);
        at.execute(partTracking);
    }

    /**
     * A static nested class, so it holds only the DAO and no reference to the repository. An
     * AsyncTask can execute only once, which is why every insert call creates a new one.
     */
    private static class InsertAsyncTask extends AsyncTask<PartTracking, Void, Void>
    {
        private PartTrackingDao partTrackingDao;

        InsertAsyncTask(PartTrackingDao partTrackingDao)
        {
            this.partTrackingDao = partTrackingDao;
        }
        @Override
        protected Void doInBackground(PartTracking... partTracking)
        {
            partTrackingDao.insert(partTracking);
            return null;
        }
    }
}
