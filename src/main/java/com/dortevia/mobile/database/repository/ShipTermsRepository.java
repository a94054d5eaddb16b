/*
 * Keeps a local copy of active ship terms. cache() runs a raw SQL query through the Fishbowl
 * connection, turns the returned rows into ShipTerms objects and replaces the DAO table. findAll()
 * reads that table back on the schedulers chosen by composeSingle for the observer. The two
 * methods share only the DAO table, so findAll() returns whatever the last successful cache()
 * stored.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.ShipTermsDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.ShipTerms;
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
public class ShipTermsRepository extends BaseRepository {
	private ShipTermsDao shipTermsDao;
	private final FishbowlConnection fishbowlConnection;

	@Inject
	public ShipTermsRepository(Context application, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
		super(application, compositeDisposable);
		shipTermsDao = GoDatabase.getDatabase(application).getShipTermsDao();
		this.fishbowlConnection = fishbowlConnection;
	}

	/**
	 * Completes only after the DAO holds the new rows. A FishbowlException is passed on unchanged,
	 * and any other exception is wrapped in one, so subscribers see a single error type.
	 */
	public Completable cache() {
		return Completable.create(emitter -> {
			if (!emitter.isDisposed()) {
				String query = "SELECT * FROM shipTerms WHERE activeFlag = 1";
				ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest(query);
				FbiJson request = new FbiJson();
				request.setExecuteQueryRequest(executeQueryRequest);

				try {
					ExecuteQueryResponse response = fishbowlConnection.processRequest(request, ExecuteQueryResponse.class);
					// The table is cleared before parsing, so a query with no data rows leaves it
					// empty instead of keeping the old terms.
					shipTermsDao.deleteAll();
					List<ShipTerms> shipTermsList = parseShipTerms(response.getRowList());
					// The insert is skipped when the list is empty.
					if (!Util.isEmpty(shipTermsList)) {
						shipTermsDao.insert(shipTermsList.toArray(new ShipTerms[0]));
					}
					emitter.onComplete();

				} catch (FishbowlException e) {
					emitter.tryOnError(e);
				} catch (Exception e) {
					emitter.tryOnError(new FishbowlException("Unable to cache ship terms.", e));
				}
			}
		});
	}

	/**
	 * The single is composed with this observer's scheduling and disposal handling before it
	 * subscribes, so the DAO query runs when findAll is called.
	 */
	public void findAll(FbSingleDisposableObserver<List<ShipTerms>> observer) {
		Single.<List<ShipTerms>>create(emitter -> {
			if (!emitter.isDisposed()) {
				emitter.onSuccess(shipTermsDao.findAll());
			}
		}).compose(composeSingle(observer)).subscribe(observer);
	}

	/**
	 * The first row is taken as the header, and each later row is matched to it by column name. A
	 * list of one row or none gives an empty result. Example: a header plus three rows gives three
	 * ShipTerms, and only id and name are copied.
	 */
	private List<ShipTerms> parseShipTerms(List<String> queryRowList) {
		List<ShipTerms> shipTermsList = new ArrayList<>();
		StringRowData headerRow = null;
		for (String rowString : queryRowList) {
			StringRowData data = new StringRowData(rowString);
			if (headerRow == null) {
				headerRow = data;
			} else {
				data.setColumnNames(headerRow);
				ShipTerms shipTerms = new ShipTerms();
				shipTerms.setId(data.getInteger("id"));
				shipTerms.setName(data.getString("name"));
				shipTermsList.add(shipTerms);
			}
		}
		return shipTermsList;
	}
}
