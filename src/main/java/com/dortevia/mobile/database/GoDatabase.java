/*
 * Gives the app a single Room-backed local cache: one lazily built, process-wide database
 * instance, an abstract accessor per DAO that Room implements, and a routine that empties every
 * table while keeping selected rows. getDatabase is the only place the instance is created, and
 * clearAllTables goes through it, so both work on the same static instance. The wipe runs off the
 * main thread and reports completion to the caller's observer on the main thread.
 */
package com.dortevia.mobile.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dortevia.mobile.database.dao.AddressDao;
import com.dortevia.mobile.database.dao.BiReportHelperDao;
import com.dortevia.mobile.database.dao.BiScriptDao;
import com.dortevia.mobile.database.dao.CarrierDao;
import com.dortevia.mobile.database.dao.CarrierServiceDao;
import com.dortevia.mobile.database.dao.CartonTypeDao;
import com.dortevia.mobile.database.dao.CountryDao;
import com.dortevia.mobile.database.dao.DepositAccountDao;
import com.dortevia.mobile.database.dao.LocationDao;
import com.dortevia.mobile.database.dao.LocationGroupDao;
import com.dortevia.mobile.database.dao.MainMenuItemDao;
import com.dortevia.mobile.database.dao.PartDao;
import com.dortevia.mobile.database.dao.PartTrackingDao;
import com.dortevia.mobile.database.dao.PaymentMethodDao;
import com.dortevia.mobile.database.dao.PaymentTermsDao;
import com.dortevia.mobile.database.dao.ProductDao;
import com.dortevia.mobile.database.dao.QbClassDao;
import com.dortevia.mobile.database.dao.SerializedObjectDao;
import com.dortevia.mobile.database.dao.ShipTermsDao;
import com.dortevia.mobile.database.dao.StateDao;
import com.dortevia.mobile.database.dao.TaxRateDao;
import com.dortevia.mobile.database.dao.TicketDao;
import com.dortevia.mobile.database.dao.UomConversionDao;
import com.dortevia.mobile.database.dao.UomDao;
import com.dortevia.mobile.database.dao.UomDaoKt;
import com.dortevia.mobile.database.dao.UserDao;
import com.dortevia.mobile.database.dao.VendorPartDao;
import com.dortevia.mobile.objects.bireport.BiReportHelper;
import com.dortevia.mobile.objects.general.Ticket;
import com.dortevia.mobile.objects.rxjava.FbDisposableObserver;
import com.dortevia.mobile.objects.setup.MainMenuItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public abstract class GoDatabase extends RoomDatabase {

    /**
     * Name of the on-disk database file; changing it makes Room open a different, empty file
     * instead of the existing cache.
     */
    public static final String DATABASE_NAME = "FishbowlCache.db";
    /**
     * Room generates the implementation of each abstract DAO getter below; call them on the
     * instance returned by getDatabase.
     */
    public abstract AddressDao getAddressDao();
    public abstract BiScriptDao getBiScriptDao();
    public abstract CarrierDao getCarrierDao();
    public abstract CarrierServiceDao getCarrierServiceDao();
    public abstract CartonTypeDao getCartonTypeDao();
    public abstract CountryDao getCountryDao();
    public abstract DepositAccountDao getDepositAccountDao();
    public abstract LocationGroupDao getLocationGroupDao();
    public abstract PaymentMethodDao getPaymentMethodDao();
    public abstract PaymentTermsDao getPaymentTermsDao();
    public abstract ShipTermsDao getShipTermsDao();
    public abstract StateDao getStateDao();
    public abstract UomDao getUomDao();
    public abstract UomConversionDao getUomConversionDao();
    public abstract TaxRateDao getTaxRateDao();
    public abstract LocationDao getLocationDao();
    public abstract QbClassDao getQbClassDao();
    public abstract PartDao getPartDao();
    public abstract PartTrackingDao getPartTrackingDao();
    public abstract MainMenuItemDao getMainMenuItemDao();
    public abstract TicketDao getTicketDao();
    public abstract BiReportHelperDao getBiReportHelperDao();
    public abstract SerializedObjectDao getSerializedObjectDao();
    public abstract UserDao getUserDao();
    public abstract UomDaoKt getUomDaoKt();
    public abstract ProductDao getProductDao();
    public abstract VendorPartDao getVendorPartDao();

    /**
     * Holds the single instance; volatile so a thread that skips the lock in getDatabase sees a
     * fully built database rather than a partly published reference.
     */
    private static volatile GoDatabase DATABASE;

    /**
     * Double-checked locking: the outer null test avoids taking the lock once the database exists,
     * and the inner test stops two threads that both saw null from building two instances. The
     * context argument only matters on the first call.
     */
    public static GoDatabase getDatabase(final Context context) {
        if (DATABASE == null) {
            synchronized (GoDatabase.class) {
                if (DATABASE == null) {
                    // Uses the application context so the instance does not keep an Activity
                    // alive. On a schema version change without a migration, Room drops and
                    // recreates the tables, losing cached rows. DAO calls are also permitted on
                    // the main thread.
                    DATABASE = Room
                            .databaseBuilder(context.getApplicationContext(), GoDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return DATABASE;
    }

    /**
     * The Void observer never gets onNext, only onComplete, or onError if any step throws, since
     * Observable.create forwards exceptions thrown inside its body to the emitter.
     */
    public static void clearAllTables(Context context, FbDisposableObserver<Void> onCompleteObserver) {
        Observable
                .create((ObservableOnSubscribe<Void>) emitter -> {
                    GoDatabase goDatabase = getDatabase(context);
                    // Menu items, tickets and BI report helpers survive the wipe and are re-inserted afterwards
                    MainMenuItemDao mainMenuItemDao = goDatabase.getMainMenuItemDao();
                    List<MainMenuItem> menuItems = mainMenuItemDao.findAll();
                    TicketDao ticketDao = goDatabase.getTicketDao();
                    List<Ticket> savedTickets = ticketDao.findAll();
                    List<BiReportHelper> biReportHelpers = goDatabase.getBiReportHelperDao().findAll();
                    // RoomDatabase.clearAllTables refuses to run on the main thread, which is why
                    // this work is subscribed on the io scheduler.
                    goDatabase.clearAllTables();
                    // An empty saved list becomes an empty array, so this insert then adds
                    // nothing.
                    mainMenuItemDao.insert(menuItems.toArray(new MainMenuItem[0]));
                    ticketDao.insert(savedTickets.toArray(new Ticket[0]));
                    goDatabase.getBiReportHelperDao().insert(biReportHelpers);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onCompleteObserver);
    }
}
