/*
 * Kotlin extensions for short and long toasts, dp-to-pixel conversion, showing a toast again,
 * haptic taps and parsing a Retrofit error body into HttpErrorResponse.
 */
package com.dortevia.mobile

import android.content.Context
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.dortevia.mobile.objects.rxjava.HttpErrorResponse
import com.google.gson.GsonBuilder
import java.nio.charset.Charset
import retrofit2.Response

fun Context.makeShortToast(@StringRes resId: Int): Toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT)

fun Context.makeShortToast(message: String): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)

fun Context.makeShortToast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)

fun Context.toastShort(@StringRes resId: Int) {
  makeShortToast(resId).show()
}

fun Context.toastShort(message: String) {
  makeShortToast(message).show()
}

fun Context.toastShort(message: CharSequence) {
  makeShortToast(message).show()
}

fun Context.makeLongToast(@StringRes resId: Int): Toast = Toast.makeText(this, resId, Toast.LENGTH_LONG)

fun Context.makeLongToast(message: String): Toast = Toast.makeText(this, message, Toast.LENGTH_LONG)

fun Context.toastLong(@StringRes resId: Int) {
  makeLongToast(resId).show()
}

fun Context.toastLong(message: String) {
  makeLongToast(message).show()
}

/**
 * Scales by the screen density, for example 16f dp at density 2.0 gives 32f px.
 */
fun Context.dipToPixels(dipValue: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)

/**
 * Reuses one Toast instance: the text is replaced and it is shown again.
 */
fun Toast.retoast(message: String) {
  setText(message)
  show()
}

fun Toast.retoast(@StringRes id: Int) {
  setText(id)
  show()
}

/**
 * A successful response gives an empty HttpErrorResponse, so callers can call this on any
 * response.
 */
fun Response<*>.getError(): HttpErrorResponse {
  if (isSuccessful) return HttpErrorResponse()
  val errorBody = this.errorBody()
  // Cloning the buffer reads a copy, so the error body is left unconsumed. A missing body becomes
  // "{}", which parses to an empty HttpErrorResponse.
  val json = errorBody?.source()?.buffer?.clone()?.readString(Charset.defaultCharset()) ?: "{}"
  val gson = GsonBuilder().create()
  return try {
    gson.fromJson(json, HttpErrorResponse::class.java)
  } catch (e: Exception) {
    // Malformed JSON does not throw here; the parse error's message becomes the response message.
    HttpErrorResponse().apply { message = e.localizedMessage }
  }
}

fun View.hapticKeyboardTap(): Boolean = performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
