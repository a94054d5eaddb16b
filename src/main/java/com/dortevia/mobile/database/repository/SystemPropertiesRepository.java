/*
 * Loads server-side configuration and company addresses into the app. cache() queries the company
 * name for Crashlytics, then requests every SystemPropertyConst value in one call and routes each
 * returned property into static UI fields, date formatting or FishbowlSettings. Address lookups
 * read the local AddressDao first. On an empty result they fetch all addresses of the default
 * company from the server, insert them, query again and finally fall back to the main default
 * address. Each found address gets its Country and State objects attached from the country and
 * state repositories before it is emitted.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.SalesOrderActivity;
import com.dortevia.mobile.WorkOrderMaterialsFragment;
import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.AddressDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.SystemPropertyConst;
import com.dortevia.mobile.objects.general.Address;
import com.dortevia.mobile.objects.general.Carrier;
import com.dortevia.mobile.objects.general.Country;
import com.dortevia.mobile.objects.general.State;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.request.GetSystemPropertyRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.response.GetSystemPropertyResponse;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.setup.SystemProperty;
import com.dortevia.mobile.util.SqlUtil;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per component, so the DAO and repositories below are shared by every caller.
 */
@Singleton
public class SystemPropertiesRepository extends BaseRepository {

    /**
     * Sends the query and property requests in cache() and cacheCompanyAddressNetwork();
     * processRequest returns its response directly, so these calls run synchronously on whatever
     * thread subscribes.
     */
    private final FishbowlConnection fishbowlConnection;
    /**
     * Local address store, read by every address lookup and filled by cacheCompanyAddressNetwork.
     */
    private final AddressDao addressDao;

    /**
     * Country and state repositories supply the lists used by populateCountyAndState; the carrier
     * repository resolves the default carrier id in cache().
     */
    private final CountryRepository countryRepository;
    private final StateRepository stateRepository;
    private final CarrierRepository carrierRepository;

    @Inject
    public SystemPropertiesRepository(Context context, CompositeDisposable compositeDisposable,
                                      FishbowlConnection fishbowlConnection, CountryRepository countryRepository,
                                      StateRepository stateRepository, CarrierRepository carrierRepository) {
        super(context, compositeDisposable);
        // The DAO is taken from GoDatabase with the injected context instead of being injected
        // itself.
        addressDao = GoDatabase.getDatabase(context).getAddressDao();

        this.fishbowlConnection = fishbowlConnection;
        this.countryRepository = countryRepository;
        this.stateRepository = stateRepository;
        this.carrierRepository = carrierRepository;
    }

    /**
     * Completes once every returned property is applied; a FishbowlException from either server
     * call goes to tryOnError, which, unlike onError, does not pass the error to the global
     * handler when the downstream is already disposed.
     */
    public Completable cache() {
        return Completable.create(emitter -> {
            // Skips all network work if the subscriber disposed before the body ran.
            if (!emitter.isDisposed()) {
                ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest("SELECT name FROM company");

                FbiJson request = new FbiJson();
                request.setExecuteQueryRequest(executeQueryRequest);
                try {
                    ExecuteQueryResponse executeQueryResponse = fishbowlConnection.processRequest(request, ExecuteQueryResponse.class);
                    // The company name becomes the Crashlytics user id, so later crash reports are
                    // tagged with the connected company.
                    String name = SqlUtil.parseName(executeQueryResponse.getRowList());
                    FirebaseCrashlytics.getInstance().setUserId(name);
                    GetSystemPropertyRequest systemPropertyRequest = new GetSystemPropertyRequest();
                    // Every constant's name is requested, so a new SystemPropertyConst value is
                    // fetched automatically; a value with no case in the switch below is fetched
                    // but has no effect.
                    for (SystemPropertyConst propertyConst : SystemPropertyConst.values()) {
                        systemPropertyRequest.addPropertyName(propertyConst.getName());
                    }
                    request = new FbiJson();
                    request.setGetSystemPropertyRequest(systemPropertyRequest);
                    GetSystemPropertyResponse systemPropertyResponse = fishbowlConnection.processRequest(request, GetSystemPropertyResponse.class);
                    // Lets the event short-date format win over the plain one whatever the order:
                    // if EVNT arrives first, the later plain value is skipped; if the plain value
                    // arrives first, EVNT then re-initialises Util with its own value.
                    boolean evntShortDate = false;

                    List<SystemProperty> propertyList = systemPropertyResponse.getSystemPropertyList();
                    // An empty property list leaves every setting untouched and still completes.
                    if (!Util.isEmpty(propertyList)) {
                        for (SystemProperty property : propertyList) {
                            SystemPropertyConst propertyConst = SystemPropertyConst.getConst(property.getName());
                            // Each case ends with continue, moving straight to the next property.
                            switch (propertyConst) {
                                case PROP_SHORT_DATE_NAME:
                                    if (!evntShortDate) {
                                        Util.init(property.getValue());
                                    }
                                    continue;
                                case PROP_EVNT_SHORT_DATE_NAME:
                                    Util.init(property.getValue());
                                    evntShortDate = true;
                                    continue;
                                case PROP_BOM_INSTRUCTION_NAME:
                                    // Stored in a static field, so it applies to every fragment
                                    // instance until the next cache() run.
                                    WorkOrderMaterialsFragment.instructionNameSetting = property.getValue();
                                    continue;
                                case PROP_DEFAULT_CARRIER_ID: {
                                    // The value is parsed as an integer id; if no carrier with
                                    // that id is found locally, the default carrier name is left
                                    // unchanged.
                                    int id = Integer.parseInt(property.getValue());
                                    Carrier carrier = carrierRepository.findById(id);
                                    if (carrier != null) {
                                        SalesOrderActivity.setDefaultCarrierName(carrier.getSpinnerItemName());
                                    }
                                    continue;
                                }
                                case PROP_TRACKS_QB_CLASSES:
                                    // Boolean.parseBoolean yields true only for a case-insensitive
                                    // "true"; any other text, including an empty value, is saved
                                    // as false here and in the card cases below.
                                    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_TRACKS_QB_CLASS, Boolean.parseBoolean(property.getValue()));
                                    continue;
                                case PROP_HOME_COUNTRY:
                                    // parseCompanyAddress reads this key back for rows without a
                                    // countryId, so cache() needs to run before addresses are
                                    // fetched from the server.
                                    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_HOME_COUNTRY, Integer.parseInt(property.getValue()));
                                    continue;
                                case PROP_PICK_ASSIGN_USER_ON_FINISH:
                                    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_PICK_ASSIGN_USER_ON_FINISH, Boolean.parseBoolean(property.getValue()));
                                    continue;
                                case PROP_SHIP_PRINT_LIST:
                                    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_PACK_PRINT, property.getValue());
                                    continue;
                                case PROP_SHIP_PRINT_LIST_SHIP:
                                    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_SHIP_PRINT, property.getValue());
                                    continue;

                                case PROP_CARD_REQUIRE_ADDRESS:
                                    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_ADDRESS, Boolean.parseBoolean(property.getValue()));
                                    continue;

                                case PROP_CARD_REQUIRE_CITY:
                                    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_CITY, Boolean.parseBoolean(property.getValue()));
                                    continue;

                                case PROP_CARD_REQUIRE_COUNTRY_CODE:
                                    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_COUNTRY_CODE, Boolean.parseBoolean(property.getValue()));
                                    continue;

                                case PROP_CARD_REQUIRE_NAME_ON_CARD:
                                    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_NAME_ON_CARD, Boolean.parseBoolean(property.getValue()));
                                    continue;

                                case PROP_CARD_REQUIRE_POSTAL_CODE:
                                    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_POSTAL_CODE, Boolean.parseBoolean(property.getValue()));
                                    continue;

                                case PROP_CARD_REQUIRE_SECURITY_CODE:
                                    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_SECURITY_CODE, Boolean.parseBoolean(property.getValue()));
                                    continue;

                                case PROP_CARD_REQUIRE_VALIDATE_CC_NUMBERS:
                                    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_VALIDATE_CC_NUMBERS, Boolean.parseBoolean(property.getValue()));
                                    continue;
                            }
                        }
                    }

                    emitter.onComplete();
                } catch (FishbowlException fbe) {
                    emitter.tryOnError(fbe);
                }
            }
        });
    }

    /**
     * switchIfEmpty subscribes to the network Maybe only when the local lookup completes empty, so
     * a cached address never triggers a server call.
     */
    public Maybe<Address> getCompanyAddressMaybe(Address.Type addressTypeConst, int locationGroupId)
    {
        return getCompanyAddressDB(addressTypeConst, locationGroupId)
                .switchIfEmpty(getCompanyAddressNetwork(addressTypeConst, locationGroupId));
    }

    /**
     * Applies composeMaybe(observer) before subscribing, so callers receive the address through
     * the observer callbacks instead of a returned Maybe.
     */
    public void getCompanyAddress(Address.Type addressTypeConst, int locationGroupId, FbMaybeDisposableObserver<Address> observer)
    {
        getCompanyAddressMaybe(addressTypeConst, locationGroupId)
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    private Maybe<Address> getCompanyAddressDB(Address.Type addressTypeConst, int locationGroupId) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                Address address;
                // ALL matches any address of the location group; any other type passes its own id
                // and the MAIN_OFFICE id to the DAO query.
                if(Address.Type.ALL.equals(addressTypeConst))
                    address = addressDao.findAddressByLG( locationGroupId );
                else
                    address = addressDao.findByAddressTypeAndLGId( addressTypeConst.getId(), Address.Type.MAIN_OFFICE.getId(), locationGroupId);

                // A found address gets its Country and State attached before emission.
                if (address != null) 
                    emitter.onSuccess( populateCountyAndState(address) );
                else
                    emitter.onComplete(); // Empty result falls back to the network lookup
            }
        });
    }

    /**
     * Local lookup by address id only, with no server fallback, so an id that was never cached
     * yields an empty Maybe.
     */
    public Maybe<Address> getCompanyAddress(int addressId) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                Address address = addressDao.findAddressById( addressId );
                if (address != null)
                    emitter.onSuccess( populateCountyAndState(address) );
                else
                    emitter.onComplete();
            }
        });
    }

    private Maybe<Address> getCompanyAddressNetwork(Address.Type addressTypeConst, int locationGroupId) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                // Blocks until the server rows are inserted, so the repeated query below sees
                // them; an error from the fetch is rethrown by blockingAwait and fails this Maybe.
                cacheCompanyAddressNetwork().blockingAwait();
                Address address;

                if(Address.Type.ALL.equals(addressTypeConst))
                    address = addressDao.findAddressByLG( locationGroupId );
                else
                    address = addressDao.findByAddressTypeAndLGId( addressTypeConst.getId(), Address.Type.MAIN_OFFICE.getId(), locationGroupId);

                if (address != null)
                    emitter.onSuccess( populateCountyAndState(address) );
                else
                {
                    // Last resort, taking no arguments, so the result ignores the requested type
                    // and location group.
                    address = addressDao.findMainDefaultAddress();
                    if( address != null)
                        emitter.onSuccess( populateCountyAndState(address) );
                    else
                        emitter.onComplete();
                }
            }
        });
    }

    /**
     * Retrieve data from server and insert into database
     * @return Completable for further observer to monitor call status
     */
    protected Completable cacheCompanyAddressNetwork() {
        return Completable.create(emitter -> {
            if (!emitter.isDisposed()) {
                // Selects every address row of the account that belongs to the company whose
                // defaultFlag is true.
                ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest("SELECT * FROM address\nWHERE accountId = ( SELECT accountId FROM company\n        WHERE defaultFlag = true );");

                FbiJson request = new FbiJson();
                request.setExecuteQueryRequest(executeQueryRequest);
                ExecuteQueryResponse response = fishbowlConnection.processRequest(request, ExecuteQueryResponse.class);
                // The first row holds the column names; parseCompanyAddress uses it as a header.
                List<Address> addresses = parseCompanyAddress(response.getRowList());

                // An empty result inserts nothing and still completes.
                addressDao.insert(addresses.toArray(new Address[0]));
                emitter.onComplete();
            }
        });
    }

    /**
     * Matches the address's countryId and stateId against the full lists; blockingGet waits for
     * both repository lookups, so this runs synchronously inside the calling Maybe.
     */
    private Address populateCountyAndState(Address address) {
        List<Country> countryDB = countryRepository.getCountryListMaybe().blockingGet();

        int countryId = address.getCountryId();
        for(Country country : countryDB)
        {
            if(country.getId() == countryId) {
                address.setCountry(country);
            }
        }

        // States are keyed by country id, and the key comes from the country set by the loop
        // above; e.g. an address with country 2 and state 5 searches only stateMap.get(2) for id
        // 5.
        Map<Integer, List<State>> stateDB = stateRepository.getStateMapMaybe().blockingGet();
        int stateId = address.getStateId();
        for(State state : stateDB.get(address.getCountry().getId())) {
            if(state.getId() == stateId) {
                address.setState(state);
            }
        }

        return address;
    }
    /**
     * Treats the first string as the header row, and each later row gets those column names so
     * fields are read by name, not position. Rows [header, r1, r2] give two Address objects; a
     * list holding only the header, or an empty list, gives an empty result.
     */
    private List<Address> parseCompanyAddress(List<String> rowList)
    {
        List<Address> addressList = new ArrayList<>();
        StringRowData columnRow = null;
        StringRowData curRow;

        for (String curRowString : rowList) {
            curRow = new StringRowData(curRowString);
            if (columnRow == null)
                columnRow = curRow;
            else {
                curRow.setColumnNames(columnRow);

                Address address = new Address();
                address.setId(curRow.getInteger("id"));
                address.setAttn(curRow.getString("name"));
                address.setCity(curRow.getString("city"));
                Integer countryId = curRow.getInteger("countryId");
                // A null countryId falls back to the home country saved by cache().
                if (countryId == null)
                    countryId = FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_HOME_COUNTRY);
                address.setCountryId(countryId);

                address.setName(curRow.getString("addressName"));

                Integer stateId = curRow.getInteger("stateId");
                // A null stateId or locationGroupId leaves the Address default in place.
                if(stateId != null)
                    address.setStateId(stateId);

                address.setDefaultFlag(curRow.getBoolean("defaultFlag"));
                Long locationGroupId = curRow.getLong("locationGroupId");
                if(locationGroupId != null)
                    address.setLocationGroupId(locationGroupId);
                address.setResidential(curRow.getBoolean("residentialFlag"));
                address.setStreet(curRow.getString("address"));
                // Maps the numeric typeID column to an Address.Type constant.
                address.setType(Address.Type.getTypeConstById(curRow.getInteger("typeID")));
                address.setZip(curRow.getString("zip"));

                addressList.add(address);
            }
        }

        return addressList;
    }
}
