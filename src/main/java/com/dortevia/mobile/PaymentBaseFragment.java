/*
 * Abstract base for payment screens. Subclasses validate, fill in and report a Payment, and may
 * also offer manual card entry, card reader entry and an authorization request; here those
 * defaults do nothing, return false or return null. It owns a CompositeDisposable that is created
 * in onCreate and cleared in onStop.
 */
package com.dortevia.mobile;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dortevia.mobile.objects.cardconnect.AuthorizationRequest;
import com.dortevia.mobile.objects.cardconnect.FbCCConsumerTokenCallback;
import com.dortevia.mobile.objects.cardconnect.SwiperControllerListenerImpl;
import com.dortevia.mobile.objects.sales.Payment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class PaymentBaseFragment extends Fragment {

  private CompositeDisposable compositeDisposable;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    compositeDisposable = new CompositeDisposable();
  }

  public CompositeDisposable getCompositeDisposable() {
    return compositeDisposable;
  }

  @Override
  public void onStop() {
    super.onStop();

    // clear() disposes the subscriptions it holds but leaves the container usable, so
    // subscriptions added after the next start are still tracked.
    compositeDisposable.clear();
  }

  public abstract boolean isValid();

  public abstract void setPaymentInfo();

  public abstract boolean isModified();

  public abstract Payment getPayment();

  public boolean isManualCardEntry() {
    return false;
  }

  public void getManualCardEntry(FbCCConsumerTokenCallback callback) {
  }

  public void getCardEntry(SwiperControllerListenerImpl listener) {
  }

  public AuthorizationRequest getAuthorizationRequest() {
    return null;
  }
}
