/*
 * Loads the memos attached to one record of a named table by running an SQL query on the Fishbowl
 * server and mapping its rows to Memo objects. getMemoSingle is lazy: the query is built and sent
 * only when the Single is subscribed. On success the Optional is always present, and its list is
 * empty when no memo matches. No local table is read or written.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.general.Memo;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.util.StringRowData;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MemoRepository extends BaseRepository {

    private final FishbowlConnection fishbowlConnection;

    @Inject
    public MemoRepository(Context context, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
        super(context, compositeDisposable);
        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * Memos are matched to the table through tablereference by name, and to the record by equal
     * recordId. For example, tableName "part" with recordId 12 selects the memos of record 12 of
     * the table whose reference name is "part".
     */
    public Single<Optional<List<Memo>>> getMemoSingle(String tableName, int recordId) {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                try {
                    String query = "SELECT * FROM memo \n" +
                            "JOIN tablereference ON tablereference.tableId = memo.tableId AND tablereference.tableRefName = \"" + escapeSql(tableName) + "\"\n" +
                            "WHERE memo.recordId = " + recordId;
                    ExecuteQueryRequest request = new ExecuteQueryRequest(query);
                    FbiJson json = new FbiJson();
                    json.setExecuteQueryRequest(request);
                    ExecuteQueryResponse response = fishbowlConnection.processRequest(json, ExecuteQueryResponse.class);
                    StringRowData columnNames = null;
                    List<Memo> memos = new ArrayList<>();
                    // The first row never becomes a memo, so a reply holding only column names
                    // produces an empty list.
                    for (String rowString : response.getRowList()) {
                        StringRowData row = new StringRowData(rowString);
                        // The first row holds the column names
                        if (columnNames == null) {
                            columnNames = row;
                        } else {
                            row.setColumnNames(columnNames);
                            Memo memo = new Memo();
                            memo.setId(row.getInteger("id"));
                            memo.setUsername(row.getString("userName"));
                            memo.setDateCreated(row.getDate("dateCreated"));
                            memo.setMemo(row.getString("memo"));
                            memos.add(memo);
                        }
                    }
                    emitter.onSuccess(Optional.of(memos));
                } catch (FishbowlException e) {
                    // Only FishbowlException is passed to the subscriber here. tryOnError does not
                    // deliver the error once the Single has been disposed.
                    emitter.tryOnError(e);
                }
            }
        });
    }

    // Escapes a value placed inside a double-quoted SQL string literal
    private static String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before double quotes, so a"b becomes a""b and a trailing
        // backslash becomes two. This keeps the value inside the double-quoted literal where the
        // server treats backslash as an escape.
        return value.replace("\\", "\\\\").replace("\"", "\"\"");
    }
}
