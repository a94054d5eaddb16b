/*
 * Loads a single transfer order by number from the server through FishbowlConnection and exposes
 * it as a Maybe. A found order is emitted as success; a response without an order and a not-found
 * error code both complete the Maybe empty, and any other FishbowlException becomes an error.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.TransferOrderLoadRequest;
import com.dortevia.mobile.objects.response.TransferOrderLoadResponse;
import com.dortevia.mobile.objects.transfer_order.TransferOrder;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TransferOrderRepository extends BaseRepository {

    private final FishbowlConnection fishbowlConnection;

    @Inject
    public TransferOrderRepository(Context application, CompositeDisposable compositeDisposable,
                                   FishbowlConnection fishbowlConnection) {
        super(application, compositeDisposable);
        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * The request runs on whichever thread subscribes, because no scheduler is applied here.
     */
    public Maybe<TransferOrder> loadTransferOrderMaybe(String transferOrderNumber) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {

                TransferOrderLoadRequest loadRequest = new TransferOrderLoadRequest(transferOrderNumber);
                FbiJson request = new FbiJson();
                request.setTransferOrderLoadRequest(loadRequest);

                try {
                    TransferOrderLoadResponse response = fishbowlConnection.processRequest(request, TransferOrderLoadResponse.class);

                    if (response.getTransferOrder() != null) {
                        emitter.onSuccess(response.getTransferOrder());
                    } else {
                        emitter.onComplete();
                    }
                } catch (FishbowlException exception) {
                    // Disposal is checked again because the subscriber may have left while the
                    // request was running; onError on a disposed emitter would be routed to
                    // RxJava's global error handler.
                    if (!emitter.isDisposed()) {

                        // The TO_NOT_FOUND code is treated as an empty result rather than a
                        // failure, so callers see the same outcome as a response with no order;
                        // the return keeps onError from also being called.
                        if (FbiMessage.TO_NOT_FOUND.getId() == exception.getCode()) {
                            emitter.onComplete();
                            return;
                        }

                        emitter.onError(exception);
                    }
                }
            }
        });
    }

}
