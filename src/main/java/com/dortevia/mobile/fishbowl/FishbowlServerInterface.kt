/*
 * Logs a user in against the server and, for observer-based callers, also sets up the connection
 * session and stored server version. The suspend login sends the credentials through the system
 * API and returns the parsed body or throws. The observer overload runs that call on the IO
 * dispatcher inside an Rx Maybe, then records the session and version, and then runs the version
 * check. logoutOthers runs on IO with no result observed.
 */
package com.dortevia.mobile.fishbowl

import com.dortevia.mobile.database.GoPuffer
import com.dortevia.mobile.getError
import com.dortevia.mobile.objects.general.Ticket
import com.dortevia.mobile.objects.request.LoginRequest
import com.dortevia.mobile.objects.response.CompatibleResponse
import com.dortevia.mobile.objects.response.LoginResponse
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver
import com.dortevia.mobile.objects.rxjava.HttpErrorResponse
import com.dortevia.mobile.retrofit.apiInterface.SystemApiInterface
import com.dortevia.mobile.util.composeCompletableTransformer
import com.dortevia.mobile.util.disposeWith
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxMaybe

@Singleton
class FishbowlServerInterface @Inject constructor(
    private val fishbowlConnection: FishbowlConnection,
    private val systemApiInterface: SystemApiInterface,
    private val puffer: GoPuffer
) {

    @Throws(HttpErrorResponse::class)
    suspend fun login(username: String?, password: String?): LoginResponse {
        val request = LoginRequest(username, password)

        val response = systemApiInterface.login(request)

        val loginResponse = response.body()
        // A successful status with a null body also fails, throwing the response's error.
        return if (response.isSuccessful && loginResponse != null) {
            loginResponse
        } else {
            throw response.getError()
        }
    }

    fun login(
        username: String,
        password: String,
        observer: FbMaybeDisposableObserver<CompatibleResponse>,
        compositeDisposable: CompositeDisposable
    ) {
        rxMaybe(Dispatchers.IO) {
            // If login throws, the Maybe errors and no session or version is recorded.
            login(username, password).also {
                // The ticket is built from the token and user id; the raw credentials are also
                // kept.
                fishbowlConnection.initSession(Ticket(it.token, it.user.id), it.user.fullName, it.user.moduleAccessList, username, password)
                puffer.setServerVersion(it.user.serverVersion)
            }.let {
                // This runs only after the session and server version are set; its result, not the
                // login response, is what the observer receives.
                fishbowlConnection.checkVersion(it.user.serverVersion)
            }
        }
            .compose(observer.disposeWith(compositeDisposable))
            .subscribe(observer)
    }

    fun logoutOthers(compositeDisposable: CompositeDisposable) {
        rxCompletable(Dispatchers.IO) {
            fishbowlConnection.logoutOthers()
        }.compose(compositeDisposable.composeCompletableTransformer()).subscribe()
    }
}
