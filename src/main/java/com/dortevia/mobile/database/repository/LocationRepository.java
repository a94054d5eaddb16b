/*
 * Reads, searches and creates inventory locations by combining the device's location table with
 * requests to the Fishbowl server. Lookups try the local table first and fall back to the server
 * through switchIfEmpty chains. Any server reply that returns locations is written into the same
 * LocationDao, so later lookups can be answered locally. Creation sends a header row and one data
 * row as a LOCATIONS import. Searches run SQL on the server and map the rows to LightLocation
 * objects without touching the local table. Public methods that take an observer subscribe at
 * once, while the protected Maybe and Completable builders run only when subscribed.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.LocationDao;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.general.ImportType;
import com.dortevia.mobile.objects.imports.LocationHeader;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.request.ImportRequest;
import com.dortevia.mobile.objects.request.LocationListRequest;
import com.dortevia.mobile.objects.request.LocationQueryRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.response.ImportResponse;
import com.dortevia.mobile.objects.response.LocationListResponse;
import com.dortevia.mobile.objects.response.LocationQueryResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.setup.LightLocation;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.setup.LocationGroup;
import com.dortevia.mobile.objects.setup.LocationTypeConst;
import com.dortevia.mobile.tasks.AsyncTaskResult;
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
public class LocationRepository extends BaseRepository {

    /**
     * Opened once from GoDatabase; the lookup, cache and insert paths below all go through this
     * one DAO.
     */
    private final LocationDao locationDao;
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public LocationRepository(Context context, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
        super(context, compositeDisposable);
        this.locationDao = GoDatabase.getDatabase(context).getLocationDao();
        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * Subscribes immediately, so the import starts now. The observer gets completion only after
     * both the server import and the local insert have finished.
     */
    public void addLocation(Location location, FbDisposableCompletableObserver observer) {
        addLocationCompletable(location)
                .compose(composeCompletable(observer))
                .subscribe(observer);
    }

    protected Completable addLocationCompletable(Location location) {
        return Completable.create(emitter -> {
            if (!emitter.isDisposed()) {
                // The data row is created from the header row, and each set call below fills one
                // of that header's columns by name.
                StringRowData headerRow = LocationHeader.getRow();
                StringRowData locationRow = new StringRowData(headerRow);

                locationRow.set("Location", location.getName());
                locationRow.set("Description", location.getDescription());
                // The numeric type id is written as the name that LocationTypeConst gives for it,
                // not as the number.
                locationRow.set("Type", LocationTypeConst.getConstantName(location.getTypeId()));
                locationRow.set("LocationGroup", location.getGroupName());

                // Numbers and flags go into the row as text. For example, a tag number of 42
                // becomes "42", and an active location writes "true" under Active.
                locationRow.set("LocationNum", String.valueOf(location.getTagNum()));
                locationRow.set("Active", String.valueOf(location.isActive()));
                locationRow.set("Available", String.valueOf(location.isAvailable()));
                locationRow.set("Pickable", String.valueOf(location.isPickable()));
                locationRow.set("Receivable", String.valueOf(location.isReceivable()));

                ImportRequest importRequest = new ImportRequest(ImportType.LOCATIONS);
                // The header row is added before the data row, so the import carries exactly these
                // two rows in that order.
                importRequest.addRow(headerRow);
                importRequest.addRow(locationRow);
                FbiJson json = new FbiJson();
                json.setImportRequest(importRequest);
                try {
                    AsyncTaskResult<ImportResponse> result =
                            new AsyncTaskResult<>(fishbowlConnection.processRequest(json, ImportResponse.class));
                    // The location is stored locally only after processRequest returns without a
                    // FishbowlException, so a rejected import leaves the local table unchanged.
                    locationDao.insert(location);
                    emitter.onComplete();
                } catch (FishbowlException e) {
                    // The server's reason is on the third line of the error message
                    String[] responseList = e.getMessage().split("\n");
                    // A message with fewer than three lines gets the generic FbiMessage.GENERAL
                    // text. For the message "a\nb\nc\nd", the observer gets "c".
                    if (responseList.length < 3) {
                        emitter.onError(new FishbowlException(FbiMessage.GENERAL.getMessage()));
                        return;
                    }
                    emitter.onError(new FishbowlException(responseList[2]));
                }
            }
        });
    }

    /**
     * Builds one SQL query from the filters, runs it on the server and emits the matching rows as
     * LightLocation objects, or completes empty when none match. An empty name or description
     * matches anything, and tagNum -1 matches any tag. A group named "All" matches any group. For
     * active, "All" accepts both flag values, "Active" selects 1, and any other value selects 0.
     * Rows are also limited to groups linked to the logged-in user through usertolg, and are
     * ordered by group name and then location name.
     */
    public void searchLocation(String name,
                               String description,
                               long tagNum,
                               LocationGroup locationGroup,
                               String active,
                               FbMaybeDisposableObserver<List<LightLocation>> observer) {
        Maybe.<List<LightLocation>>create(emitter -> {
            if (!emitter.isDisposed()) {
                StringBuilder query = new StringBuilder("SELECT\n" +
                        "        l.id AS LocationID,\n" +
                        "        l.activeFlag AS Active,\n" +
                        "        l.name AS LocationName,\n" +
                        "        l.description AS Description,\n" +
                        "        tag.num AS TagNumber,\n" +
                        "        lg.id AS LocationGroupID,\n" +
                        "        lg.name AS LocationGroupName\n" +
                        "      FROM location l\n" +
                        "          JOIN locationgroup lg ON lg.id = l.locationGroupId\n" +
                        "          JOIN tag ON tag.locationId = l.id\n" +
                        "          JOIN tagtype ON tagtype.id = tag.typeId AND tagtype.name = \"Location\"\n" +
                        "      WHERE\n" +
                        "        l.name LIKE ");
                // Text filters become substring patterns after escaping; a name of Bay'2 becomes
                // '%Bay''2%'. A tag number of 120 becomes LIKE '120', which matches only that
                // exact value.
                query.append(Util.isEmpty(name) ? "'%'" : "'%" + escapeSql(name) + "%'").append(" AND\n")
                        .append("        l.description LIKE ").append(Util.isEmpty(description) ? "'%'" : "'%" + escapeSql(description) + "%'").append(" AND\n")
                        .append("        tag.num LIKE ").append(tagNum != -1 ? "'" + tagNum + "'" : "'%'").append(" AND\n")
                        .append("        lg.name LIKE ").append("All".equals(locationGroup.getName()) ? "'%'" : "'%" + escapeSql(locationGroup.getName()) + "%'").append(" AND\n")
                        .append("        (l.activeFlag = ").append("All".equals(active) ? "1 OR l.activeFlag = 0" : "Active".equals(active) ? 1 : 0).append(") AND \n")
                        .append("        lg.id in (SELECT usertolg.locationGroupId FROM usertolg WHERE userId = ")
                        .append(FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_LOGGED_IN_USER_ID)).append(") \n")
                        .append("      ORDER BY LocationGroupName, l.name;");
                ExecuteQueryRequest request = new ExecuteQueryRequest(query.toString());
                FbiJson json = new FbiJson();
                json.setExecuteQueryRequest(request);
                try {
                    AsyncTaskResult<ExecuteQueryResponse> result =
                            new AsyncTaskResult<>(fishbowlConnection.processRequest(json, ExecuteQueryResponse.class));
                    // parseLocations returns null when there are no rows, and an empty list when
                    // the reply holds only a header. Either way, onSuccess fires only when
                    // Util.isEmpty reports the list non-empty.
                    List<LightLocation> locationList = parseLocations(result.getResult().getRowList());
                    if (Util.isEmpty(locationList)) {
                        emitter.onComplete();
                    } else
                        emitter.onSuccess(locationList);
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                } catch (Exception e) {
                    emitter.tryOnError(new FishbowlException("Unable to load location.", e));
                }
            }
        })
                .compose(composeMaybeNoProcessingDialog(observer))
                .subscribe(observer);
    }

    // Escapes a value placed inside a quoted SQL string literal
    private static String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so a value ending in \ cannot end the literal early where
        // the server treats backslash as an escape. Each single quote is then doubled, so it's
        // becomes it''s.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Tries three sources in order: a local match on name, then a local match on tag number using
     * the same string, then a server query with no id. The first source that yields a location
     * wins, and the later ones never run.
     */
    public Maybe<Location> getLocationMaybe(String name) {
        return findByNameDatabase(name)
                .switchIfEmpty(findByTagNumDatabase(name))
                .switchIfEmpty(findLocationNetwork(name, -1));
    }

    /**
     * On a local miss, the server is asked by id alone. The null name makes Integer.parseInt throw
     * NumberFormatException, so findLocationNetwork sets no tag number.
     */
    public void findById(int id, FbMaybeDisposableObserver<Location> observer) {
        findByIdDatabase(id)
                .switchIfEmpty(findLocationNetwork(null, id))
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    /**
     * Reads the local table only, with no server fallback, so an unknown name completes without a
     * value.
     */
    public void findByName(String name, FbMaybeDisposableObserver<Location> observer) {
        findByNameDatabase(name)
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    /**
     * Queries the server for one location and stores any hit locally before emitting it. The name
     * is always set on the request, and it is also sent as a tag number when it parses as an int.
     * So "105" sends both name and tag 105, while "A-1" sends only the name. An id is added only
     * when it is positive, and a reply without a location completes empty.
     */
    protected Maybe<Location> findLocationNetwork(String name, int id) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                LocationQueryRequest locationQueryRequest = new LocationQueryRequest();
                locationQueryRequest.setLocationName(name);
                try {
                    int tagNum = Integer.parseInt(name);
                    locationQueryRequest.setTagNum(tagNum);
                } catch (NumberFormatException ignored) {
                }
                if (id > 0) {
                    locationQueryRequest.setLocationId(id);
                }
                FbiJson json = new FbiJson();
                json.setLocationQueryRequest(locationQueryRequest);
                try {
                    AsyncTaskResult<LocationQueryResponse> result =
                            new AsyncTaskResult<>(fishbowlConnection.processRequest(json, LocationQueryResponse.class));
                    Location location = result.getResult().getLocation();
                    if (location != null) {
                        locationDao.insert(location);
                        emitter.onSuccess(location);
                    } else {
                        emitter.onComplete();
                    }
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    private Maybe<Location> findByIdDatabase(int id) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                Location location = locationDao.findById(id);
                if (location != null) {
                    emitter.onSuccess(location);
                } else
                    emitter.onComplete();
            }
        });
    }

    /**
     * The raw string is handed to the DAO as the tag number, with no numeric parsing.
     */
    private Maybe<Location> findByTagNumDatabase(String name) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                Location location = locationDao.findByTagNum(name);
                if (location != null) {
                    emitter.onSuccess(location);
                } else
                    emitter.onComplete();
            }
        });
    }

    /**
     * A value containing '-' is split with Util.splitOnFirst. Element 0 becomes the parent passed
     * to findByName, and element 1 becomes the location name. Without a hyphen, the parent stays
     * empty and the whole value is used as the name. This Maybe does not check for disposal before
     * querying.
     */
    private Maybe<Location> findByNameDatabase(String name) {
        return Maybe.create(emitter -> {
            String locationName = name;
            String parent = "";
            if (locationName.contains("-")) {
                String parsed[] = Util.splitOnFirst(locationName, '-');
                parent = parsed[0];
                locationName = parsed[1];
            }
            Location location = locationDao.findByName(parent, locationName);
            if (location != null) {
                emitter.onSuccess(location);
            } else
                emitter.onComplete();
        });
    }

    /**
     * The insert runs on an AsyncTask, off the calling thread, and gives the caller no signal when
     * the write finishes. A list that Util.isEmpty reports empty returns before any task is
     * created.
     */
    public void insert(List<Location> locations) {
        if (Util.isEmpty(locations)) return;
        new InsertAsyncTask(locationDao).execute(locations.toArray(new Location[0]));
    }

    public void insert(Location location) {
        new InsertAsyncTask(locationDao).execute(location);
    }

    /**
     * Queries the DAO directly on the calling thread, with no server fallback.
     */
    public List<Location> findAll() {
        return locationDao.findAll();
    }

    /**
     * When forceServerCheck is true, the local table is skipped and the server is always asked.
     * When it is false, the server is asked only if the table is empty. Either server path stores
     * the returned list locally.
     */
    public void findAllLocations(boolean forceServerCheck, FbMaybeDisposableObserver<List<Location>> observer) {
        if (forceServerCheck) {
            findAllNetworkMaybe()
                    .compose(composeMaybe(observer))
                    .subscribe(observer);
        } else {
            findAllDatabaseMaybe()
                    .switchIfEmpty(findAllNetworkMaybe())
                    .compose(composeMaybe(observer))
                    .subscribe(observer);
        }
    }

    /**
     * The table is not cleared first; server locations are inserted over whatever is stored. An
     * empty server list still completes successfully.
     */
    public Completable cache() {
        return Completable.create(emitter -> {
            if (!emitter.isDisposed()) {
                FbiJson json = new FbiJson();
                json.setLocationListRequest(new LocationListRequest());
                try {
                    LocationListResponse response = (LocationListResponse) fishbowlConnection
                            .processRequest(json, LocationListResponse.class);
                    if (!Util.isEmpty(response.getLocationList())) {
                        locationDao.insert(response.getLocationList().toArray(new Location[0]));
                    }
                    emitter.onComplete();
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    private Maybe<List<Location>> findAllDatabaseMaybe() {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                List<Location> locations = locationDao.findAll();
                if (Util.isEmpty(locations)) {
                    emitter.onComplete();
                } else {
                    emitter.onSuccess(locations);
                }
            }
        });
    }

    /**
     * A non-empty server list is stored locally before it is emitted. An empty list completes
     * without a value, which ends the findAllLocations chain with no locations.
     */
    protected Maybe<List<Location>> findAllNetworkMaybe() {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                FbiJson json = new FbiJson();
                json.setLocationListRequest(new LocationListRequest());
                try {
                    AsyncTaskResult<LocationListResponse> result =
                            new AsyncTaskResult<>(fishbowlConnection.processRequest(json, LocationListResponse.class));
                    List<Location> locations = result.getResult().getLocationList();
                    if (!Util.isEmpty(locations)) {
                        locationDao.insert(locations.toArray(new Location[0]));
                        emitter.onSuccess(locations);
                    } else {
                        emitter.onComplete();
                    }
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    /**
     * Maps query rows to LightLocation objects by column name. The first row only names the
     * columns, so a header plus three rows yields three locations. Rows that Util.isEmpty reports
     * empty yield null.
     */
    private static List<LightLocation> parseLocations(List<String> rows) {
        if (Util.isEmpty(rows))
            return null;
        StringRowData columnNames = null;
        List<LightLocation> locationList = new ArrayList<>();
        for (String row : rows) {
            StringRowData locationRow = new StringRowData(row);
            // The first row holds the column names
            if (columnNames == null) {
                columnNames = locationRow;
            } else {
                locationRow.setColumnNames(columnNames);

                LightLocation location = new LightLocation();
                location.setId(locationRow.getInteger("LocationID"));
                location.setName(locationRow.getString("LocationName"));
                location.setDescription(locationRow.getString("Description"));
                location.setActive(locationRow.getBoolean("Active"));
                location.setGroupId(locationRow.getInteger("locationGroupID"));
                location.setGroupName(locationRow.getString("LocationGroupName"));
                location.setTagNum(locationRow.getLong("TagNumber"));
                locationList.add(location);
            }
        }
        return locationList;
    }

    /**
     * Because the class is static, each task holds only the DAO, not the repository. It runs one
     * batch insert of the Locations passed to execute.
     */
    private static class InsertAsyncTask extends AsyncTask<Location, Void, Void> {

        private LocationDao locationDao;

        InsertAsyncTask(LocationDao locationDao) {
            this.locationDao = locationDao;
        }

        @Override
        protected Void doInBackground(final Location... params) {
            locationDao.insert(params);
            return null;
        }
    }
}
