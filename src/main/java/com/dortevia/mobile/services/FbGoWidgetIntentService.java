/*
 * Refreshes home-screen widgets from a foreground service. onStartCommand posts a silent
 * notification, then on an RxJava io thread walks the widget ids from EXTRA_WIDGET_ID_ARRAY: it
 * pushes a loading state, logs in with stored credentials when the shared FishbowlConnection has
 * no session, and calls buildUpdate, which fills three module slots through updateModule with
 * counts from the injected repositories. showError switches a widget between error and module
 * panels, and setModuleOnClick binds tap targets. stopSelf runs on the main thread once the work
 * completes.
 */
package com.dortevia.mobile.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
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
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.DrawableCompat;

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
import com.dortevia.mobile.objects.request.LoginRequest;
import com.dortevia.mobile.objects.response.CompatibleResponse;
import com.dortevia.mobile.objects.rxjava.HttpErrorResponse;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.camera.BitmapUtils;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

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

@AndroidEntryPoint
public class FbGoWidgetIntentService extends Hilt_FbGoWidgetIntentService {

	/**
	 * The service reads an int array of widget ids under this key, while the settings intent built
	 * below stores a single int under the same key.
	 */
	public static final String EXTRA_WIDGET_ID_ARRAY = "widget_id_array";
	/**
	 * Shared by createNotificationChannel and the notification builder, so the notification lands
	 * in the channel created for it on API 26+.
	 */
	public static final String CHANNEL_ID = "FbGoWidgetForegroundServiceChannel";

	/**
	 * Set by Hilt through the generated base class; updateModule reads one repository per module
	 * kind.
	 */
	@Inject
	public ReceiptRepository receiptRepository;
	@Inject
	public ShipRepository shipRepository;
	@Inject
	public PickRepository pickRepository;
	@Inject
	public WorkOrderRepository workOrderRepository;
	@Inject
	public SalesOrderRepository salesOrderRepository;
	@Inject
	public PurchaseOrderRepository poRepository;

	/**
	 * Its session is checked for each widget; buildUpdate clears it on a communication error, so a
	 * later widget in the same loop retries the login.
	 */
	@Inject
	public FishbowlConnection fishbowlConnection;

	@Override
	public IBinder onBind(Intent intent) {
		// Used only in case of bound services.
		return null;
	}

	/**
	 * Runs on the main thread, so it only builds the notification and schedules the loop; network
	 * calls run in the Completable subscribed on Schedulers.io().
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// The channel has to exist before a notification can be posted to CHANNEL_ID on API 26+.
		createNotificationChannel();
		Intent notificationIntent = new Intent(this, MainActivity.class);

		PendingIntent pendingIntent =
				PendingIntent.getActivity(this, 0, notificationIntent, 0);

		String fbGo = getString(R.string.app_name);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
				.setContentTitle(fbGo)
				.setContentText("Updating widget")
				.setContentIntent(pendingIntent);

		Notification notification = notificationBuilder.build();

		// Promotes the service to the foreground with notification id 1 before any network work
		// starts.
		startForeground(1, notification);


		//Do heavy work on a background thread and stop service when done.
		Completable.create(emitter -> {
			// Skips all work when the subscription was disposed before the io thread ran it.
			if (!emitter.isDisposed()) {
				// Update the widget when service is launched.
				int appWidgetIds[] = intent.getIntArrayExtra(EXTRA_WIDGET_ID_ARRAY);

				// Passed to updateWidget for ids that are not positive, where it targets every
				// instance of the provider.
				ComponentName thisWidget = new ComponentName(this, FbGoAppWidgetProvider.class);
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);

				// Completion, which triggers stopSelf, is signalled on the last index; the
				// Completable.create emitter ignores onComplete calls after the first.
				for (int i = 0; i < appWidgetIds.length; i++) {
					int appWidgetId = appWidgetIds[i];

					// Invalid ids are skipped unless they are the last entry, where completion is
					// signalled.
					if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
						if (i != appWidgetIds.length - 1) continue;
						emitter.onComplete();
					}

					Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
					// The minimum width from the widget's current options, in dp, drives the
					// resize below.
					int minWidth = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);

					RemoteViews views = new RemoteViews(getPackageName(), R.layout.fb_go_widget);
					// resize returns the RemoteViews to use, so its result replaces views.
					views = ViewExtensions.INSTANCE.resize(views, minWidth);

					updateWidget(appWidgetId, views, thisWidget, appWidgetManager);

					// The resized layout is pushed first and the loading state second, so the
					// spinner shows while the blocking calls below run.
					ViewExtensions.INSTANCE.setAsLoading(views);

					updateWidget(appWidgetId, views, thisWidget, appWidgetManager);


					if (fishbowlConnection.getSession() == null) {
						//Try to login only if we have user name and password.
						LoginRequest loginRequest;
						String userName = FishbowlSettings.getString(this, KEY_USER);
						String userPassword = FishbowlSettings.getString(this, KEY_PASSWORD);
						// Both must be non-empty; for example a stored user with an empty password
						// gives false and no login is tried.
						boolean hasBothCredentials = !(Util.isEmpty(userName) || Util.isEmpty(userPassword));

						final boolean rememberCredentials = FishbowlSettings.getBoolean(this, KEY_REMEMBER_CREDENTIALS);

						if (hasBothCredentials && rememberCredentials) {
							//Try to Login - Sessions expire. Only worry about this if we know we have redeeming credentials.
							try {
								loginRequest = new LoginRequest(userName, userPassword);
								CompatibleResponse response = fishbowlConnection.login(loginRequest);
								// Copies the license type from the login response onto the session
								// the login created.
								fishbowlConnection.getSession().setLicenseType(response.getLicenseType());
							} catch (FishbowlException | HttpErrorResponse | NullPointerException e) { // No session.
								showError(appWidgetId, true, views);
								updateWidget(appWidgetId, views, thisWidget, appWidgetManager);
								Timber.e(e, "onHandleWork: Error");
							}
						}
						// Re-checked after the attempt, covering both a failed login and one
						// skipped for missing or unremembered credentials.
						if (fishbowlConnection.getSession() == null) {
							showError(appWidgetId, true, views);
							updateWidget(appWidgetId, views, thisWidget, appWidgetManager);
							if (i == appWidgetIds.length - 1) emitter.onComplete();
						}
					}
					// Restores the module panel and its settings and refresh icons; buildUpdate
					// can switch back to the error panel if a fetch throws.
					showError(appWidgetId, false, views);

					views = buildUpdate(appWidgetId, this, views);
					//Create settings intent.
					Intent clickIntent = new Intent(this, WidgetSettingsActivity.class);
					// The settings screen receives this widget's id as a single int.
					clickIntent.putExtra(EXTRA_WIDGET_ID_ARRAY, appWidgetId);
					// Keeps the settings activity out of the back stack once the user leaves it.
					clickIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					//Add the settings intent to the btnSettings view in the layout.
					setModuleOnClick(this, appWidgetId, clickIntent, views, null, R.id.btnSettings);
					updateWidget(appWidgetId, views, thisWidget, appWidgetManager);
					if (i == appWidgetIds.length - 1) {
						emitter.onComplete();
					}
				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(this::stopSelf).subscribe();

		// The system does not recreate the service after killing it; each refresh needs a fresh
		// start.
		return START_NOT_STICKY;
	}

	/**
	 * A positive id updates that one widget; otherwise every FbGoAppWidgetProvider instance gets
	 * these views, e.g. an id of 0 updates all of them.
	 */
	private void updateWidget(int appWidgetId, RemoteViews views, ComponentName thisWidget, AppWidgetManager appWidgetManager) {
		if (appWidgetId > 0) {
			appWidgetManager.updateAppWidget(appWidgetId, views);
		} else {
			appWidgetManager.updateAppWidget(thisWidget, views);
		}
	}

	/**
	 * Only edits the given views; callers push them with updateWidget afterwards.
	 */
	private void showError(int appWidgetId, boolean isError, RemoteViews remoteViews) {
		if (isError)
		{
			// Tapping the error panel opens MainActivity with the LOGIN_WIDGET action.
			setModuleOnClick(this, appWidgetId, remoteViews, FlowListener.Action.LOGIN_WIDGET, R.id.layoutError);
			remoteViews.setImageViewBitmap(R.id.imgError, BitmapUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_error_outline_24));

			remoteViews.setViewVisibility(R.id.layoutError, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.layoutModules, View.GONE);
			// On error the loading panel is hidden here; on the success path buildUpdate hides it.
			remoteViews.setViewVisibility(R.id.loadingPanel, View.GONE);

		}
		else {
			Drawable settingsDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_settings);
			// mutate gives this drawable its own state, so tinting it white does not alter other
			// users of the same resource.
			DrawableCompat.setTint(settingsDrawable.mutate(), getResources().getColor(R.color.white_color));
			Bitmap settingsBM = BitmapUtils.getBitmapFromVectorDrawable(settingsDrawable);

			// Scaled to 80 by 80 pixels without filtering.
			remoteViews.setImageViewBitmap(R.id.btnSettings, Bitmap.createScaledBitmap(settingsBM, 80, 80, false));

			Drawable refresh = AppCompatResources.getDrawable(this, R.drawable.ic_refresh_24);
			DrawableCompat.setTint(refresh.mutate(), getResources().getColor(R.color.white_color));
			Bitmap refreshBM = BitmapUtils.getBitmapFromVectorDrawable(refresh);

			remoteViews.setImageViewBitmap(R.id.btnRefresh, Bitmap.createScaledBitmap(refreshBM, 80, 80, false));
			Intent clickIntent = new Intent(this, FbGoAppWidgetProvider.class);
			// The refresh tap broadcasts actionRefresh to the provider with this widget's id as a
			// one-element array, the shape onStartCommand reads.
			clickIntent.setAction("actionRefresh");
			clickIntent.putExtra(EXTRA_WIDGET_ID_ARRAY, new int[]{appWidgetId});
			// FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take these new extras.
			remoteViews.setOnClickPendingIntent(R.id.btnRefresh, Util.getBroadCastPendingIntent(this, appWidgetId, clickIntent, FLAG_UPDATE_CURRENT));

			remoteViews.setViewVisibility(R.id.layoutError, View.GONE);
			remoteViews.setViewVisibility(R.id.layoutModules, View.VISIBLE);
		}
	}

	/**
	 * Fills slots 1 to 3 in order; an exception stops at the failing slot, leaves earlier slots
	 * filled and shows the error panel. The loading panel is hidden either way and the same views
	 * object is returned.
	 */
	public RemoteViews buildUpdate(int appWidgetId, Context context, RemoteViews remoteViews) {
		try {
			//Prep The Remote View Action
			Timber.d("buildUpdate for widgetId = " + appWidgetId + ": Start widget update");
			updateModule(appWidgetId, context, remoteViews, KEY_WIDGET_MODULE_1);
			updateModule(appWidgetId, context, remoteViews, KEY_WIDGET_MODULE_2);
			updateModule(appWidgetId, context, remoteViews, KEY_WIDGET_MODULE_3);

			Timber.d("buildUpdate: End widget = " + appWidgetId + " update");
		} catch (Exception e) {
			// Only the communication error clears the session so the next update logs in again;
			// other failures keep it.
			if (FbiMessage.FBI_COMMUNICATION_ERROR.getMessage().equals(e.getMessage())) {
				fishbowlConnection.clearSession();
			}
			showError(appWidgetId, true, remoteViews);
		}

		//Hide Loading Indicator
		remoteViews.setViewVisibility(R.id.loadingPanel, View.GONE);
		return remoteViews;
	}

	/**
	 * Reads the access right chosen for this slot and widget, maps it to a launch action and a
	 * record count from a blocking network call, then writes icon, count and click target into the
	 * slot. Rights without a case keep moduleCount at 0; exceptions propagate to buildUpdate.
	 */
	public void updateModule(int appWidgetId, Context context, RemoteViews remoteViews, FishbowlSettings.FishbowlPref prefKey) throws FishbowlException {
		AccessRight accessRight = AccessRight.getAccessRight(FishbowlSettings.getString(context, prefKey, String.valueOf(appWidgetId)));
		FlowListener.Action flowListenerAction = null;
		int moduleCount = 0;
		Ship.Status shipStatus;

		switch (accessRight) {
			case RECEIVE:
				flowListenerAction = FlowListener.Action.LAUNCH_RECEIVE;
				// The count is the size of the returned list.
				moduleCount = receiptRepository.getListNetwork(null, null, true).size();
				break;
			case PICK:
				flowListenerAction = FlowListener.Action.LAUNCH_PICK;
				moduleCount = pickRepository.getPickListNetwork(null, null, true).size();
				break;
			case PACK:
				flowListenerAction = FlowListener.Action.LAUNCH_PACK;
				shipStatus = Ship.Status.ENTERED;
				moduleCount = shipRepository.getShipListNetwork(KEY_PACK_ORDER_COUNT, shipStatus, -1, null).size();
				break;
			case DELIVERY:
				flowListenerAction = FlowListener.Action.LAUNCH_DELIVERY;
				shipStatus = Ship.Status.PACKED;
				// With the include-entered setting on, the status widens from PACKED to ALL_OPEN.
				if (FishbowlSettings.getBoolean(context, KEY_SHIP_INCLUDE_ENTERED)) {
					shipStatus = Ship.Status.ALL_OPEN;
				}
				moduleCount = shipRepository.getShipListNetwork(KEY_DELIVERY_ORDER_COUNT, shipStatus, -1, null).size();
				break;
			case SALES_ORDER:
				flowListenerAction = FlowListener.Action.LAUNCH_SALES_ORDER;
				moduleCount = salesOrderRepository.getListNetwork(null).size();
				break;
			case SHIP:
				flowListenerAction = FlowListener.Action.LAUNCH_SHIP;
				shipStatus = Ship.Status.PACKED;
				// Same PACKED or ALL_OPEN choice as delivery, but with the ship order count key.
				if (FishbowlSettings.getBoolean(context, KEY_SHIP_INCLUDE_ENTERED)) {
					shipStatus = Ship.Status.ALL_OPEN;
				}
				moduleCount = shipRepository.getShipListNetwork(KEY_SHIP_ORDER_COUNT, shipStatus, -1, null).size();
				break;
			case WORK_ORDER:
				flowListenerAction = FlowListener.Action.LAUNCH_WORK_ORDER;
				moduleCount = workOrderRepository.getListNetwork(null).size();
				break;
			case PURCHASE_ORDER:
				flowListenerAction = FlowListener.Action.LAUNCH_PURCHASE_ORDER;
				Map<String, String> searchParams = new HashMap<>();
				// Parameters are strings: the COMBO_ALL_OPEN status id and the page size saved
				// under KEY_PO_ORDER_COUNT.
				searchParams.put(POSearchConst.STATUS.getField(), String.valueOf(PurchaseOrder.Status.COMBO_ALL_OPEN.getId()));
				searchParams.put(POSearchConst.PAGE_SIZE.getField(), String.valueOf(FishbowlSettings.getInt(getApplication(), KEY_PO_ORDER_COUNT)));

				// blockingGet waits for the search on the current io thread.
				FbSearchResponse<?> response = poRepository.getListMaybe(searchParams).blockingGet();

				moduleCount = response.getResults().size();

				break;
			default:
		}

		// Each slot has its own button and count label; setImageBitmap and setText are called on
		// those views by name when the host applies the RemoteViews.
		switch (prefKey) {
			case KEY_WIDGET_MODULE_1:
				setModuleOnClick(context, appWidgetId, remoteViews, flowListenerAction, R.id.btnModule1);
				remoteViews.setBitmap(R.id.btnModule1, "setImageBitmap", this.getBitmap(context, accessRight));
				remoteViews.setCharSequence(R.id.lblModule1Count, "setText", String.valueOf(moduleCount));
				break;
			case KEY_WIDGET_MODULE_2:
				setModuleOnClick(context, appWidgetId, remoteViews, flowListenerAction, R.id.btnModule2);
				remoteViews.setBitmap(R.id.btnModule2, "setImageBitmap", this.getBitmap(context, accessRight));
				remoteViews.setCharSequence(R.id.lblModule2Count, "setText", String.valueOf(moduleCount));
				break;
			case KEY_WIDGET_MODULE_3:
				setModuleOnClick(context, appWidgetId, remoteViews, flowListenerAction, R.id.btnModule3);
				remoteViews.setBitmap(R.id.btnModule3, "setImageBitmap", this.getBitmap(context, accessRight));
				remoteViews.setCharSequence(R.id.lblModule3Count, "setText", String.valueOf(moduleCount));
				break;
		}
	}

	public Bitmap getBitmap(Context context, AccessRight accessRight) {
		// decodeResource returns null for resources it cannot decode as a raster, such as vector
		// drawables, which are then rendered through BitmapUtils.
		Bitmap iconBM = BitmapFactory.decodeResource(context.getResources(), accessRight.getIconId());
		if (iconBM == null)
		{
			iconBM = BitmapUtils.getBitmapFromVectorDrawable(this, accessRight.getIconId());
		}
		Paint paint = new Paint();
		// SRC_IN keeps each pixel's alpha but replaces its color, so the icon shape is painted in
		// the dark primary color.
		paint.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.light_primary_dark_color), PorterDuff.Mode.SRC_IN));
		Bitmap tintedBitmap = Bitmap.createBitmap(iconBM.getWidth(), iconBM.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(tintedBitmap);
		canvas.drawBitmap(iconBM, 0, 0, paint);
		// Returned at 40 by 40 pixels without filtering.
		return Bitmap.createScaledBitmap(tintedBitmap, 40, 40, false);
	}

	public void setModuleOnClick(Context context, int appWidgetId, RemoteViews remoteViews, FlowListener.Action flowListenerAction, int assignedButton) {
		// Passes a null intent so the other overload builds the MainActivity launch intent.
		setModuleOnClick(context, appWidgetId, null, remoteViews, flowListenerAction, assignedButton);
	}

	public void setModuleOnClick(Context context, int appWidgetId, Intent clickIntent, RemoteViews remoteViews, FlowListener.Action flowListenerAction, int assignedButton) {
		// With no supplied intent the action comes from flowListenerAction and NEW_TASK plus
		// CLEAR_TASK start MainActivity in a fresh task; a supplied intent is used as is and
		// flowListenerAction is not read.
		if (clickIntent == null) {
			clickIntent = new Intent(context, MainActivity.class);
			clickIntent.setAction(flowListenerAction.toString());
			clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		remoteViews.setOnClickPendingIntent(assignedButton, Util.getActivityPendingIntent(context, appWidgetId, clickIntent, FLAG_UPDATE_CURRENT));
	}

	private void createNotificationChannel() {
		// Channels exist only on API 26+, so older versions skip this.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = "Widget Update Service Channel";
			// IMPORTANCE_NONE, no sound and no badge keep the foreground notification silent;
			// creating a channel again with the same id does not add a second one.
			int importance = NotificationManager.IMPORTANCE_NONE;

			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			channel.setSound(null, null);
			channel.setShowBadge(false);
			notificationManager.createNotificationChannel(channel);
		}
	}

}
