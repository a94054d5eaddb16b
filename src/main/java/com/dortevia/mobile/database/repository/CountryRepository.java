/*
 * Supplies the country list from three layers: a static in-memory list, the Room country table and
 * the Fishbowl server's state and country list request. getCountryListMaybe tries each layer in
 * that order and stops at the first one that has data. Each server load also writes the states
 * through StateRepository. updateCountries keeps the table and the in-memory list in step, and
 * every list handed out is a fresh copy of the shared one.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.CountryDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.general.Country;
import com.dortevia.mobile.objects.request.StateAndCountryListRequest;
import com.dortevia.mobile.objects.response.StateAndCountryListResponse;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CountryRepository extends BaseRepository {
	/**
	 * Static, so all instances and callers share one cache. It stays empty until the database or
	 * the server fills it.
	 */
	private static List<Country> countryList = new ArrayList<>();
	private final CountryDao countryDao;
	private final FishbowlConnection fishbowlConnection;
	private final StateRepository stateRepository;

	@Inject
	public CountryRepository(Context context, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection,
							 StateRepository stateRepository) {
		super(context, compositeDisposable);
		countryDao = GoDatabase.getDatabase(context).getCountryDao();
		this.fishbowlConnection = fishbowlConnection;
		this.stateRepository = stateRepository;
	}

	/**
	 * Loads the countries and their states from the server and stores both
	 */
	public Completable cacheCountryAndState() {
		return Completable.create(emitter -> {
			if (!emitter.isDisposed()) {
				try {
					StateAndCountryListResponse response = getStateAndCountryList();
					if (!Util.isEmpty(response.getCountryList())) {
						updateCountries(response.getCountryList());
					}
					if (!Util.isEmpty(response.getStateList())) {
						// blockingAwait holds this thread until the states are stored, so
						// completion means both countries and states are saved. States are stored
						// even when no countries came back.
						stateRepository.insert(response).blockingAwait();
					}
					emitter.onComplete();
				} catch (FishbowlException e) {
					emitter.tryOnError(e);
				}
			}
		});
	}

	public void getCountryList(FbMaybeDisposableObserver<List<Country>> observer) {
		getCountryListMaybe().compose(composeMaybe(observer)).subscribe(observer);
	}

	public Maybe<List<Country>> getCountryListMaybe() {
		// Each step runs only if the one before completes empty: memory, then the table, then the
		// server.
		return getCountryListMemory()
				.switchIfEmpty(getCountryListDB())
				.switchIfEmpty(getCountryListNetwork());
	}

	public Maybe<Country> findByCodeOrName(String codeOrName) {
		return Maybe.<Country>create(emitter -> {
			if (!emitter.isDisposed()) {
				// Completes empty when nothing matches, since a Maybe cannot emit null.
				Country country = countryDao.findByCodeOrName(codeOrName);
				if (country != null) {
					emitter.onSuccess(country);
				} else {
					emitter.onComplete();
				}
			}
		});
	}

	// Callers may add items to the list they get, so each gets its own copy
	private Maybe<List<Country>> getCountryListMemory() {
		return Maybe.<List<Country>>create(emitter -> {
			if (!Util.isEmpty(countryList)) {
				emitter.onSuccess(new ArrayList<>(countryList));
			} else {
				emitter.onComplete();
			}
		});
	}

	private Maybe<List<Country>> getCountryListDB() {
		return Maybe.<List<Country>>create(emitter -> {
			List<Country> allCountryList = countryDao.findAll();
			if (!Util.isEmpty(allCountryList)) {
				// The DAO's list becomes the shared cache, so later calls are served from memory
				// without a query.
				countryList = allCountryList;
				emitter.onSuccess(new ArrayList<>(countryList));
			} else {
				emitter.onComplete();
			}
		});
	}

	private Maybe<List<Country>> getCountryListNetwork() {
		return Maybe.<List<Country>>create(emitter -> {
			try {
				StateAndCountryListResponse response = getStateAndCountryList();
				if (!Util.isEmpty(response.getCountryList())) {
					updateCountries(response.getCountryList());
					// Here states are stored only when countries were returned, unlike in
					// cacheCountryAndState.
					if (!Util.isEmpty(response.getStateList())) {
						stateRepository.insert(response).blockingAwait();
					}
					emitter.onSuccess(new ArrayList<>(countryList));
				} else {
					emitter.onComplete();
				}
			} catch (FishbowlException e) {
				emitter.tryOnError(e);
			}
		});
	}

	private StateAndCountryListResponse getStateAndCountryList() throws FishbowlException {
		FbiJson request = new FbiJson();
		request.setStateAndCountryListRequest(new StateAndCountryListRequest());
		return fishbowlConnection.processRequest(request, StateAndCountryListResponse.class);
	}

	/**
	 * Deleting and then inserting leaves the table holding exactly the given countries. The memory
	 * list is a copy, so later changes to the argument do not affect it.
	 */
	private void updateCountries(List<Country> countries) {
		// Update database
		countryDao.deleteAll();
		countryDao.insert(countries.toArray(new Country[0]));

		// Update memory
		countryList = new ArrayList<>(countries);
	}
}
