/*
 * Runs as a WorkManager job that redraws each requested home-screen widget in stages, pushing the
 * RemoteViews after each stage: resized layout, then loading state, then either the error tile or
 * three module tiles with counts and click targets. The FishbowlConnection session is the shared
 * state: doWork logs in when it is missing, and buildUpdate clears it after a communication error
 * so the next run logs in again. The repositories fetch the lists whose sizes become the counts,
 * using blocking calls, which WorkManager allows because it runs doWork off the main thread.
 */
package com.dortevia.mobile.services;

import static android.app.PendingIntent.FLAG_UPDATE_CURRENT;
import static com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_DELIVERY_ORDER_COUNT;
import static com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_PACK_ORDER_COUNT;
import static com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_PASSWORD;
import static com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_PO_ORDER_COUNT;
import static com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_REMEMBER_CREDENTIALS;
import static com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_SHIP_INCLUDE_ENTERED;
import static com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_SHIP_ORDER_COUNT;
import static com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_USER;
import static com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_WIDGET_MODULE_1;
import static com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_WIDGET_MODULE_2;
import static com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_WIDGET_MODULE_3;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.hilt.work.HiltWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dortevia.mobile.FlowListener;
import com.dortevia.mobile.MainActivity;
import com.dortevia.mobile.R;
import com.dortevia.mobile.WidgetSettingsActivity;
import com.dortevia.mobile.application.widget.FbGoAppWidgetProvider;
import com.dortevia.mobile.database.repository.FbSearchResponse;
import com.dortevia.mobile.database.repository.PickRepository;
import com.dortevia.mobile.database.repository.PurchaseOrderRepository;
import com.dortevia.mobile.database.repository.ReceiptRepository;
import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.database.repository.WorkOrderRepository;
import com.dortevia.mobile.ext.ViewExtensions;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.purchase.POSearchConst;
import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.purchase.PurchaseOrderSearch;
import com.dortevia.mobile.objects.request.LoginRequest;
import com.dortevia.mobile.objects.response.CompatibleResponse;
import com.dortevia.mobile.objects.rxjava.HttpErrorResponse;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.camera.BitmapUtils;

import java.util.HashMap;
import java.util.Map;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;
import timber.log.Timber;

/**
 * Updates the home-screen widgets ({@link FbGoAppWidgetProvider} enqueues it with their ids in
 * {@link #EXTRA_WIDGET_ID_ARRAY}): logs in again with the remembered credentials when there is no session, then shows
 * on each of the widget's three tiles the number of open orders of the module chosen for it. A tile opens its module,
 * the error tile opens the login screen and the settings button the widget's settings.
 */
@HiltWorker
public class FbGoWidgetWorker extends Worker {

    /**
     * Key for the widget ids in the worker's input data; it is reused as the extra key on the
     * refresh and settings intents.
     */
    public static final String EXTRA_WIDGET_ID_ARRAY = "widget_id_array";

    /**
     * One repository per countable module, used only by updateModule.
     */
    private final PurchaseOrderRepository poRepository;
    private final PickRepository pickRepository;
    private final ShipRepository shipRepository;
    private final ReceiptRepository receiptRepository;
    private final WorkOrderRepository workOrderRepository;
    private final SalesOrderRepository salesOrderRepository;
    private final FishbowlConnection fishbowlConnection;

    /**
     * Context and parameters come from WorkManager through assisted injection; the repositories
     * and the connection come from the Hilt graph.
     */
    @AssistedInject
    public FbGoWidgetWorker(@Assisted @NonNull Context context, @Assisted @NonNull WorkerParameters workerParams,
                            PurchaseOrderRepository purchaseOrderRepository, PickRepository pickRepository,
                            ShipRepository shipRepository, ReceiptRepository receiptRepository,
                            WorkOrderRepository workOrderRepository, SalesOrderRepository salesOrderRepository,
                            FishbowlConnection fishbowlConnection) {
        super(context, workerParams);
        this.poRepository = purchaseOrderRepository;
        this.pickRepository = pickRepository;
        this.shipRepository = shipRepository;
        this.receiptRepository = receiptRepository;
        this.workOrderRepository = workOrderRepository;
        this.salesOrderRepository = salesOrderRepository;
        this.fishbowlConnection = fishbowlConnection;
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        int[] appWidgetIds = getInputData().getIntArray(EXTRA_WIDGET_ID_ARRAY);
        // No ids in the input means nothing to redraw; returning success keeps WorkManager from
        // retrying.
        if (appWidgetIds == null) {
            return Result.success();
        }

        ComponentName thisWidget = new ComponentName(context, FbGoAppWidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        for (int appWidgetId : appWidgetIds) {
            // Skipped because updateWidget would redraw every instance of the widget for an id of
            // 0 or below.
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                continue;
            }

            Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
            int minWidth = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.fb_go_widget);
            // The layout is sized to the widget's current minimum width before anything else is
            // drawn on it.
            views = ViewExtensions.INSTANCE.resize(views, minWidth);
            // Each updateWidget call pushes the views as they stand, so the user sees the resized
            // layout and then the loading state before the network work below starts.
            updateWidget(appWidgetId, views, thisWidget, appWidgetManager);

            ViewExtensions.INSTANCE.setAsLoading(views);
            updateWidget(appWidgetId, views, thisWidget, appWidgetManager);

            if (fishbowlConnection.getSession() == null) {
                // Sessions expire: log in again, but only with remembered credentials
                String userName = FishbowlSettings.getString(context, KEY_USER);
                String userPassword = FishbowlSettings.getString(context, KEY_PASSWORD);
                // Both values must be non-empty and remembering must be on; otherwise no login is
                // tried.
                boolean hasBothCredentials = !(Util.isEmpty(userName) || Util.isEmpty(userPassword));
                boolean rememberCredentials = FishbowlSettings.getBoolean(context, KEY_REMEMBER_CREDENTIALS);

                if (hasBothCredentials && rememberCredentials) {
                    try {
                        CompatibleResponse response = fishbowlConnection.login(new LoginRequest(userName, userPassword));
                        // The license type from the login response is stored on the new session. A
                        // null session or response here throws NullPointerException, which is
                        // caught along with the login errors.
                        fishbowlConnection.getSession().setLicenseType(response.getLicenseType());
                    } catch (FishbowlException | HttpErrorResponse | NullPointerException e) {
                        // Failures are only logged; the session check below decides what the
                        // widget shows.
                        Timber.e(e, "doWork: Error");
                    }
                }
                // Still no session after the attempt: show the login tile and move to the next
                // widget without fetching counts.
                if (fishbowlConnection.getSession() == null) {
                    showError(context, appWidgetId, true, views);
                    updateWidget(appWidgetId, views, thisWidget, appWidgetManager);
                    continue;
                }
            }
            // Prepares the normal state (icons, refresh action, module layout) before the counts
            // load; buildUpdate can still switch back to the error tile.
            showError(context, appWidgetId, false, views);

            views = buildUpdate(appWidgetId, context, views);

            // The settings button opens the widget's settings
            Intent clickIntent = new Intent(context, WidgetSettingsActivity.class);
            // This intent carries the id as a single int, while the refresh intent built in
            // showError carries an int array under the same key.
            clickIntent.putExtra(EXTRA_WIDGET_ID_ARRAY, appWidgetId);
            clickIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // A ready intent is passed, so the action argument is not used and may be null.
            setModuleOnClick(context, appWidgetId, clickIntent, views, null, R.id.btnSettings);
            updateWidget(appWidgetId, views, thisWidget, appWidgetManager);
        }
        return Result.success();
    }

    private void updateWidget(int appWidgetId, RemoteViews views, ComponentName thisWidget, AppWidgetManager appWidgetManager) {
        // A positive id redraws one widget; any other id redraws every instance of this provider's
        // widget.
        if (appWidgetId > 0) {
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } else {
            appWidgetManager.updateAppWidget(thisWidget, views);
        }
    }

    private void showError(Context context, int appWidgetId, boolean isError, RemoteViews remoteViews) {
        if (isError) {
            // The error tile opens the app on the login-for-widget action; the loading panel is
            // hidden because no counts will come.
            setModuleOnClick(context, appWidgetId, remoteViews, FlowListener.Action.LOGIN_WIDGET, R.id.layoutError);
            remoteViews.setImageViewBitmap(R.id.imgError, BitmapUtils.getBitmapFromVectorDrawable(context, R.drawable.ic_error_outline_24));

            remoteViews.setViewVisibility(R.id.layoutError, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.layoutModules, View.GONE);
            remoteViews.setViewVisibility(R.id.loadingPanel, View.GONE);
        } else {
            Drawable settingsDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_settings);
            // mutate() gives this drawable its own state, so tinting it white does not recolor
            // other users of the same resource.
            DrawableCompat.setTint(settingsDrawable.mutate(), context.getResources().getColor(R.color.white_color));
            Bitmap settingsBM = BitmapUtils.getBitmapFromVectorDrawable(settingsDrawable);
            // Scaled to 80 by 80 pixels for the button; the refresh icon below gets the same
            // treatment.
            remoteViews.setImageViewBitmap(R.id.btnSettings, Bitmap.createScaledBitmap(settingsBM, 80, 80, false));

            Drawable refresh = AppCompatResources.getDrawable(context, R.drawable.ic_refresh_24);
            DrawableCompat.setTint(refresh.mutate(), context.getResources().getColor(R.color.white_color));
            Bitmap refreshBM = BitmapUtils.getBitmapFromVectorDrawable(refresh);
            remoteViews.setImageViewBitmap(R.id.btnRefresh, Bitmap.createScaledBitmap(refreshBM, 80, 80, false));

            Intent clickIntent = new Intent(context, FbGoAppWidgetProvider.class);
            // The refresh button sends a broadcast to the widget provider with this widget's id
            // wrapped in a one-element array.
            clickIntent.setAction(FbGoAppWidgetProvider.ACTION_REFRESH);
            clickIntent.putExtra(EXTRA_WIDGET_ID_ARRAY, new int[]{appWidgetId});
            remoteViews.setOnClickPendingIntent(R.id.btnRefresh, Util.getBroadCastPendingIntent(context, appWidgetId, clickIntent, FLAG_UPDATE_CURRENT));

            remoteViews.setViewVisibility(R.id.layoutError, View.GONE);
            remoteViews.setViewVisibility(R.id.layoutModules, View.VISIBLE);
        }
    }

    /**
     * Fills the three module slots and always hides the loading panel; on any failure it switches
     * to the error tile instead of throwing.
     */
    private RemoteViews buildUpdate(int appWidgetId, Context context, RemoteViews remoteViews) {
        try {
            Timber.d("buildUpdate for widgetId = " + appWidgetId + ": Start widget update");
            // The slots are filled in order, and an exception in one stops the rest. Slots already
            // filled keep their new values in the views, even though the error tile hides them.
            updateModule(appWidgetId, context, remoteViews, KEY_WIDGET_MODULE_1);
            updateModule(appWidgetId, context, remoteViews, KEY_WIDGET_MODULE_2);
            updateModule(appWidgetId, context, remoteViews, KEY_WIDGET_MODULE_3);
            Timber.d("buildUpdate: End widget = " + appWidgetId + " update");
        } catch (Exception e) {
            // Only the communication error, recognized by its message text, drops the session so
            // the next run logs in again; other errors keep the session.
            if (FbiMessage.FBI_COMMUNICATION_ERROR.getMessage().equals(e.getMessage())) {
                fishbowlConnection.clearSession();
            }
            showError(context, appWidgetId, true, remoteViews);
        }

        // Hide the loading indicator
        remoteViews.setViewVisibility(R.id.loadingPanel, View.GONE);
        // The indicator is hidden on success and on error alike, so it never stays up once this
        // method returns.
        return remoteViews;
    }

    private void updateModule(int appWidgetId, Context context, RemoteViews remoteViews, FishbowlSettings.FishbowlPref prefKey) throws FishbowlException {
        // The module stored for this slot is read with the widget id passed as the extra argument
        // and turned into an AccessRight, which picks the branch below.
        AccessRight accessRight = AccessRight.getAccessRight(FishbowlSettings.getString(context, prefKey, String.valueOf(appWidgetId)));
        FlowListener.Action flowListenerAction = null;
        int moduleCount = 0;
        // Used only by the delivery and ship branches.
        Ship.Status shipStatus;

        switch (accessRight) {
            case RECEIVE:
                flowListenerAction = FlowListener.Action.LAUNCH_RECEIVE;
                // Each count is the size of the list fetched for the module, not the result of a
                // separate count query.
                moduleCount = receiptRepository.getListNetwork(null, null, true).size();
                break;
            case PICK:
                flowListenerAction = FlowListener.Action.LAUNCH_PICK;
                moduleCount = pickRepository.getPickListNetwork(null, null, true).size();
                break;
            case PACK:
                flowListenerAction = FlowListener.Action.LAUNCH_PACK;
                // Pack counts only ENTERED shipments.
                moduleCount = shipRepository.getShipListNetwork(KEY_PACK_ORDER_COUNT, Ship.Status.ENTERED, -1, null).size();
                break;
            case DELIVERY:
                flowListenerAction = FlowListener.Action.LAUNCH_DELIVERY;
                // With the include-entered setting on, delivery and ship count all open shipments;
                // otherwise they count only packed ones.
                shipStatus = FishbowlSettings.getBoolean(context, KEY_SHIP_INCLUDE_ENTERED) ? Ship.Status.ALL_OPEN : Ship.Status.PACKED;
                moduleCount = shipRepository.getShipListNetwork(KEY_DELIVERY_ORDER_COUNT, shipStatus, -1, null).size();
                break;
            case SALES_ORDER:
                flowListenerAction = FlowListener.Action.LAUNCH_SALES_ORDER;
                moduleCount = salesOrderRepository.getListNetwork(null).size();
                break;
            case SHIP:
                flowListenerAction = FlowListener.Action.LAUNCH_SHIP;
                shipStatus = FishbowlSettings.getBoolean(context, KEY_SHIP_INCLUDE_ENTERED) ? Ship.Status.ALL_OPEN : Ship.Status.PACKED;
                moduleCount = shipRepository.getShipListNetwork(KEY_SHIP_ORDER_COUNT, shipStatus, -1, null).size();
                break;
            case WORK_ORDER:
                flowListenerAction = FlowListener.Action.LAUNCH_WORK_ORDER;
                moduleCount = workOrderRepository.getListNetwork(null).size();
                break;
            case PURCHASE_ORDER:
                flowListenerAction = FlowListener.Action.LAUNCH_PURCHASE_ORDER;
                Map<String, String> searchParams = new HashMap<>();
                // Asks for all open purchase orders with a page size taken from the settings. The
                // tile shows the number of results in the one page returned, or 0 when the
                // response or its results are null.
                searchParams.put(POSearchConst.STATUS.getField(), String.valueOf(PurchaseOrder.Status.COMBO_ALL_OPEN.getId()));
                searchParams.put(POSearchConst.PAGE_SIZE.getField(), String.valueOf(FishbowlSettings.getInt(context, KEY_PO_ORDER_COUNT)));
                // blockingGet waits for the Maybe; an empty Maybe gives null, which the next line
                // turns into 0.
                FbSearchResponse<PurchaseOrderSearch> response = poRepository.getListMaybe(searchParams).blockingGet();
                moduleCount = response == null || response.getResults() == null ? 0 : response.getResults().size();
                break;
            default:
                // a module the widget cannot count: the tile is left as it is
                return;
        }

        // The slot key picks which button and count label get the icon, click action and number.
        // flowListenerAction is never null here, because the default branch above returns.
        switch (prefKey) {
            case KEY_WIDGET_MODULE_1:
                setModuleOnClick(context, appWidgetId, remoteViews, flowListenerAction, R.id.btnModule1);
                remoteViews.setBitmap(R.id.btnModule1, "setImageBitmap", getBitmap(context, accessRight));
                remoteViews.setCharSequence(R.id.lblModule1Count, "setText", String.valueOf(moduleCount));
                break;
            case KEY_WIDGET_MODULE_2:
                setModuleOnClick(context, appWidgetId, remoteViews, flowListenerAction, R.id.btnModule2);
                remoteViews.setBitmap(R.id.btnModule2, "setImageBitmap", getBitmap(context, accessRight));
                remoteViews.setCharSequence(R.id.lblModule2Count, "setText", String.valueOf(moduleCount));
                break;
            case KEY_WIDGET_MODULE_3:
                setModuleOnClick(context, appWidgetId, remoteViews, flowListenerAction, R.id.btnModule3);
                remoteViews.setBitmap(R.id.btnModule3, "setImageBitmap", getBitmap(context, accessRight));
                remoteViews.setCharSequence(R.id.lblModule3Count, "setText", String.valueOf(moduleCount));
                break;
            default:
                break;
        }
    }

    private Bitmap getBitmap(Context context, AccessRight accessRight) {
        // BitmapFactory returns null for vector drawables, so those are rendered through
        // BitmapUtils instead.
        Bitmap iconBM = BitmapFactory.decodeResource(context.getResources(), accessRight.getIconId());
        if (iconBM == null) {
            iconBM = BitmapUtils.getBitmapFromVectorDrawable(context, accessRight.getIconId());
        }
        Paint paint = new Paint();
        // SRC_IN keeps the icon's alpha and replaces its colors with the primary dark color, so
        // every icon comes out in one tint.
        paint.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.light_primary_dark_color), PorterDuff.Mode.SRC_IN));
        Bitmap tintedBitmap = Bitmap.createBitmap(iconBM.getWidth(), iconBM.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tintedBitmap);
        canvas.drawBitmap(iconBM, 0, 0, paint);
        // Scaled to 40 by 40 pixels without filtering.
        return Bitmap.createScaledBitmap(tintedBitmap, 40, 40, false);
    }

    private void setModuleOnClick(Context context, int appWidgetId, RemoteViews remoteViews, FlowListener.Action flowListenerAction, int assignedButton) {
        // Passing no intent makes the overload below build the MainActivity intent from the
        // action.
        setModuleOnClick(context, appWidgetId, null, remoteViews, flowListenerAction, assignedButton);
    }

    private void setModuleOnClick(Context context, int appWidgetId, Intent clickIntent, RemoteViews remoteViews, FlowListener.Action flowListenerAction, int assignedButton) {
        // Without a ready intent the action must be non-null, since its toString becomes the
        // intent action. NEW_TASK is needed to start an activity from outside an activity, and
        // CLEAR_TASK makes the app open fresh on the chosen module.
        if (clickIntent == null) {
            clickIntent = new Intent(context, MainActivity.class);
            clickIntent.setAction(flowListenerAction.toString());
            clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // With FLAG_UPDATE_CURRENT, an existing matching pending intent keeps its identity but
        // takes this intent's extras.
        remoteViews.setOnClickPendingIntent(assignedButton, Util.getActivityPendingIntent(context, appWidgetId, clickIntent, FLAG_UPDATE_CURRENT));
    }
}
