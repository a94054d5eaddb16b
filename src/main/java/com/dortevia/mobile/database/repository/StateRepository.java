/*
 * Serves states grouped by country id from three layers tried in order: a static in-memory map,
 * the local DAO table, then a Fishbowl state-and-country request. Each layer completes empty when
 * it has nothing, so switchIfEmpty falls through to the next one. The DB and network layers also
 * refresh the memory map, and the network layer rewrites the DAO table. insert() lets another
 * caller push a state list into both the table and the memory map.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.StateDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.general.State;
import com.dortevia.mobile.objects.request.StateAndCountryListRequest;
import com.dortevia.mobile.objects.response.StateAndCountryListResponse;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StateRepository extends BaseRepository {
	/**
	 * Static, so every StateRepository instance shares one cache. It is replaced wholesale, never
	 * edited in place, by the DB, network and insert paths.
	 */
	private static Map<Integer,List<State>> stateMap = new HashMap<>();
	private final StateDao stateDao;
	private final FishbowlConnection fishbowlConnection;

	@Inject
	public StateRepository(Context context, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
		super(context, compositeDisposable);
		stateDao = GoDatabase.getDatabase(context).getStateDao();
		this.fishbowlConnection = fishbowlConnection;
	}

	public void getStateMap(FbMaybeDisposableObserver<Map<Integer,List<State>>> observer) {
		getStateMapMaybe().compose(composeMaybe(observer)).subscribe(observer);
	}

	/**
	 * Memory first, then the database, then the network. An empty result from all three completes
	 * without a value.
	 */
	protected Maybe<Map<Integer,List<State>>> getStateMapMaybe() {
		return getStateMapMemory()
				.switchIfEmpty(getStateMapDB())
				.switchIfEmpty(getStateMapNetwork());
	}

	private Maybe<Map<Integer,List<State>>> getStateMapMemory() {
		return Maybe.<Map<Integer,List<State>>>create(maybeEmitter -> {
			if (!Util.isEmpty(stateMap)) {
				maybeEmitter.onSuccess(stateMap);
			} else {
				maybeEmitter.onComplete();
			}
		});
	}

	private Maybe<Map<Integer,List<State>>> getStateMapDB() {
		return Maybe.<Map<Integer, List<State>>>create(emitter -> {
			List<State> allStateList = stateDao.findAll();
			if (!Util.isEmpty(allStateList)) {
				// Reloading from the database also fills the memory cache, so later calls stop at
				// the memory layer.
				stateMap = getStateMap(allStateList);
				emitter.onSuccess(stateMap);
			} else {
				emitter.onComplete();
			}
		});
	}

	private Maybe<Map<Integer,List<State>>> getStateMapNetwork() {
		return Maybe.<Map<Integer, List<State>>>create(emitter -> {
			FbiJson request = new FbiJson();
			request.setStateAndCountryListRequest(new StateAndCountryListRequest());

			try {
				StateAndCountryListResponse response = fishbowlConnection.processRequest(request,
						StateAndCountryListResponse.class);
				List<State> allStateList = response.getStateList();
				if (!Util.isEmpty(allStateList)) {
					// Non-empty network data replaces both the memory map and the whole DAO table
					// before it is emitted.
					stateMap = getStateMap(response.getStateList());

					// Update database
					stateDao.deleteAll();
					stateDao.insert(allStateList.toArray(new State[0]));

					emitter.onSuccess(stateMap);
				} else {
					emitter.onComplete();
				}
			} catch (FishbowlException e) {
				emitter.tryOnError(e);
			}
		});
	}

	/**
	 * Completes empty when the DAO finds no match. What counts as a match is decided by the DAO
	 * query.
	 */
	public Maybe<State> findStateByCodeOrName(String stateName) {
		return Maybe.<State>create(emitter -> {
			if (!emitter.isDisposed()) {
				State state = stateDao.findByCodeOrName(stateName);
				if (state != null) {
					emitter.onSuccess(state);
				} else {
					emitter.onComplete();
				}
			}
		});
	}

	/**
	 * The table is rewritten only for a non-empty list, but the memory map is always rebuilt, so
	 * an empty list clears the cache while the table keeps its rows.
	 */
	public Completable insert(StateAndCountryListResponse stateAndCountryListResponse) {
		return Completable.<Void>create(emitter -> {
			// Don't hit the database unless you have to.
			if (!Util.isEmpty(stateAndCountryListResponse.getStateList())) {
				// Update database
				stateDao.deleteAll();
				stateDao.insert(stateAndCountryListResponse.getStateList().toArray(new State[0]));
			}

			// Update memory for all states.
			stateMap = getStateMap(stateAndCountryListResponse.getStateList());

			// Completion does not wait for any subscriber-side work; the DAO calls above run
			// synchronously first.
			emitter.onComplete();
		});
	}

	/**
	 * Groups states by country id in input order. Example: states A and B with country 2 and C
	 * with country 3 give {2: [A, B], 3: [C]}. The local map shadows the static field.
	 */
	private Map<Integer, List<State>> getStateMap(List<State> allStateList) {
		Map<Integer, List<State>> stateMap = new HashMap<>();
		for (State state : allStateList) {
			List<State> stateList = stateMap.get(state.getCountryId());
			if (stateList == null) {
				stateList = new ArrayList<>();
				stateMap.put(state.getCountryId(), stateList);
			}
			stateList.add(state);
		}
		return stateMap;
	}
}
