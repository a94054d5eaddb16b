/*
 * Manages the app's link to the server: it holds the logged-in session, sends FbiJson requests
 * either over a raw length-prefixed TCP socket or through a REST wrapper chosen by the stored
 * server version, and turns response codes into FishbowlException. Login builds a session, logs
 * out other stored tickets, stores the new ticket key in the shared OkHttpClient's auth header
 * interceptor, then runs a compatibility check through processRequest. The client must contain
 * FishbowlAuthHeaderInterceptor, TimeoutReloginInterceptor and HostInterceptor, because each
 * lookup throws if its interceptor is absent. State shared across calls is the session field, the
 * server version held by GoPuffer and the ticket key in the auth interceptor.
 */
package com.dortevia.mobile.fishbowl

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.dortevia.mobile.database.GoPuffer
import com.dortevia.mobile.database.dao.TicketDao
import com.dortevia.mobile.fishbowl.FbiMessage.FBI_COMMUNICATION_ERROR
import com.dortevia.mobile.fishbowl.FbiMessage.LOGIN_BAD_TICKET
import com.dortevia.mobile.fishbowl.FbiMessage.UNKNOWN
import com.dortevia.mobile.fishbowl.FbiMessage.getFbiMessage
import com.dortevia.mobile.fishbowl.FbiMessage.getMessage
import com.dortevia.mobile.fishbowl.FbiMessage.isSuccess
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_LOGGED_IN_USER_ID
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_LOGGED_IN_USER_NAME
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_PORT
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_SCRAP_DISPLAY_AS_DEFAULT
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_SERVER
import com.dortevia.mobile.fishbowl.FishbowlSettings.getInt
import com.dortevia.mobile.fishbowl.FishbowlSettings.getString
import com.dortevia.mobile.fishbowl.FishbowlSettings.save
import com.dortevia.mobile.getError
import com.dortevia.mobile.network.FishbowlAuthHeaderInterceptor
import com.dortevia.mobile.network.HostInterceptor
import com.dortevia.mobile.network.TimeoutReloginInterceptor
import com.dortevia.mobile.objects.FbiJson
import com.dortevia.mobile.objects.general.Ticket
import com.dortevia.mobile.objects.request.CompatibleRequest
import com.dortevia.mobile.objects.request.LoginRequest
import com.dortevia.mobile.objects.response.BaseResponse
import com.dortevia.mobile.objects.response.CompatibleResponse
import com.dortevia.mobile.objects.response.FbiMsgsResponse
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import com.dortevia.mobile.objects.rxjava.HttpErrorResponse
import com.dortevia.mobile.retrofit.apiInterface.LegacyApiInterface
import com.dortevia.mobile.retrofit.apiInterface.SystemApiInterface
import com.dortevia.mobile.util.GsonParser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxMaybe
import okhttp3.OkHttpClient
import retrofit2.HttpException
import timber.log.Timber

/**
 * The DI container hands out one instance, so every injection site sees the same session and
 * interceptor state.
 */
@Singleton
class FishbowlConnection @Inject constructor(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val systemApiInterface: SystemApiInterface,
    private val legacyApiInterface: LegacyApiInterface,
    private val ticketDao: TicketDao,
    private val puffer: GoPuffer
) {

    /**
     * Null while logged out. Only resetSession sets it and clearSession empties it; its ticket is
     * copied onto socket requests and its credentials drive relogin.
     */
    var session: FishbowlSession? = null

    init {
        // Hands this object to the timeout interceptor so it can call relogin; construction throws
        // NullPointerException if that interceptor is not on the client.
        getTimeoutReloginInterceptor(okHttpClient).setFishbowlConnection(this)
    }

    /**
     * Clearing the stored server version makes the next request take the socket path. runBlocking
     * blocks the calling thread until that store finishes.
     */
    fun clearSession() {
        FirebaseCrashlytics.getInstance().log("Clearing Session")
        session = null
        runBlocking { puffer.setServerVersion(null) }
        getAuthHeaderInterceptor(okHttpClient).clearTicketKey()
    }

    fun hasAccess(accessRight: AccessRight): Boolean {
        // Answers false whenever no one is logged in.
        return session?.hasAccess(accessRight) ?: false
    }

    /**
     * Host and port come from saved settings, not from HostInterceptor. Frame format: a 4-byte
     * big-endian length, then the UTF-8 JSON bytes; a 120-byte payload goes out as writeInt(120)
     * followed by 120 bytes. The connect timeout is 15 s (15000 ms).
     */
    private fun sendToFishbowlSocket(fbiJson: FbiJson): FbiJson {
        val hostName = getString(context, KEY_SERVER)
        val portNumber = getInt(context, KEY_PORT)
        // The connectivity check runs before any socket is opened, so an offline device fails fast
        // with the communication-error id.
        if (!isInternetAvailable(context)) {
            Timber.e("Error connecting to Fishbowl socket.")
            throw FishbowlException(FBI_COMMUNICATION_ERROR.message, FBI_COMMUNICATION_ERROR.id)
        }
        return try {
            Socket().use { socket ->
                socket.connect(
                    InetSocketAddress(hostName, portNumber),
                    TimeUnit.SECONDS.toMillis(15).toInt()
                )
                // use closes both streams and the socket when the block exits, including the early
                // labelled return below, because use runs close in a finally block.
                DataOutputStream(socket.getOutputStream()).use { outputStream ->
                    DataInputStream(socket.getInputStream()).use { inputStream ->
                        val json = fbiJson.json.toByteArray()
                        // Write failures become a FishbowlException that names the host but
                        // carries no message id, unlike the outer catches.
                        try {
                            outputStream.writeInt(json.size)
                            outputStream.write(json)
                            outputStream.flush()
                        } catch (e: UnknownHostException) {
                            val message = "Unable to locate host: $hostName"
                            Timber.e(e, message)
                            throw FishbowlException(message)
                        } catch (e: IOException) {
                            val message = "Could not connect to host: $hostName"
                            Timber.e(e, message)
                            throw FishbowlException(message)
                        }
                        val responseJson = waitForReply(inputStream)
                        // A missing or unreadable reply is not thrown. It becomes a synthetic
                        // UNKNOWN response, which the status checks in processRequest then turn
                        // into an exception.
                        if (responseJson == null) {
                            val errorJson = FbiJson()
                            errorJson.fbiMsgsResponse = FbiMsgsResponse(UNKNOWN)
                            return@sendToFishbowlSocket errorJson
                        }
                        if (session == null) FishbowlSession().ticket = responseJson.ticket
                        responseJson
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Error connecting to Fishbowl socket.")
            throw FishbowlException(FBI_COMMUNICATION_ERROR.message, FBI_COMMUNICATION_ERROR.id)
        } catch (e: IOException) {
            Timber.e(e, "Error connecting to Fishbowl socket.")
            throw FishbowlException(FBI_COMMUNICATION_ERROR.message, FBI_COMMUNICATION_ERROR.id)
        }
    }

    /**
     * On API 23 and above, only Wi-Fi, cellular or Ethernet transports on the active network
     * count. Any other transport, or no active network, yields false. Older versions check the
     * legacy NetworkInfo type instead.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        val manager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = manager.activeNetwork ?: return false
            val capabilities = manager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            when (manager.activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET -> return true
            }
        }
        return false
    }

    /**
     * Reads the 4-byte length prefix first. A negative length, or any IOException (including
     * EOFException when the peer closes early), yields null rather than an exception.
     */
    private fun waitForReply(inputStream: DataInputStream): FbiJson? {
        return try {
            val length = inputStream.readInt()
            if (length < 0) return null
            val incomingMessage = readMessage(inputStream, length)
            GsonParser.getFishbowlResponse(String(incomingMessage))
        } catch (e: IOException) {
            null
        }
    }

    /**
     * read may return fewer bytes than requested, so the loop keeps reading until length bytes
     * arrive. For a length of 20000 with full reads, the chunks are 8192, 8192 and 3616. The
     * initial capacity is capped at 8192, so a large announced length does not preallocate that
     * much memory. End of stream first throws EOFException.
     */
    private fun readMessage(inputStream: DataInputStream, length: Int): ByteArray {
        val buffer = ByteArray(8192)
        val output = ByteArrayOutputStream(minOf(length, buffer.size))
        var remaining = length
        while (remaining > 0) {
            val read = inputStream.read(buffer, 0, minOf(remaining, buffer.size))
            if (read < 0) throw EOFException()
            output.write(buffer, 0, read)
            remaining -= read
        }
        return output.toByteArray()
    }

    /**
     * The socket path is used when no server version is stored or the version does not force the
     * wrapper. Only that path copies the session ticket onto the request.
     */
    suspend fun <T : BaseResponse?> processRequestSuspend(
        request: FbiJson,
        clazz: Class<T>
    ): T {
        val version = puffer.getServerVersion()
        val responseJson = if (version == null || !shouldForceRestWrapper(version)) {
            session?.let { request.ticket = it.ticket }
            sendToFishbowlSocket(request)
        } else {
            sendToFishbowlWrapper(request)
        }

        // The outer responseCode is checked only when a typed response object was parsed. An outer
        // failure throws with that code's text. An inner success returns directly. Otherwise the
        // inner status and message replace the outer ones for the checks below.
        var status = responseJson.responseCode
        val response = responseJson.getResponseObject(clazz)
        var message: String? = null
        if (response != null) {
            if (!isSuccess(status)) throw FishbowlException(
                getFbiMessage(status).message,
                status
            )
            if (isSuccess(response)) return response
            message = response.statusMessage
            status = response.statusCode
        }
        // On a bad-ticket status, a successful relogin installs a fresh session, and the request
        // is resent once through the blocking processRequest with the new ticket.
        if (LOGIN_BAD_TICKET.id == status && relogin()) {
            request.ticket = session!!.ticket
            return processRequest(request, clazz)
        }
        // A non-blank server message wins. Otherwise the text comes from the status code, so a
        // null response falls back to the outer code's message.
        if (!message.isNullOrBlank()) throw FishbowlException(message, status)
        throw FishbowlException(getMessage(status))
    }

    /**
     * Same logic as processRequestSuspend, but it blocks the calling thread with runBlocking for
     * the version lookup and the wrapper call.
     */
    fun <T : BaseResponse?> processRequest(request: FbiJson, clazz: Class<T>): T {
        val version = runBlocking { puffer.getServerVersion() }
        val responseJson = if (version != null && shouldForceRestWrapper(version)) runBlocking {
            sendToFishbowlWrapper(request)
        } else {
            session?.let { request.ticket = it.ticket }
            sendToFishbowlSocket(request)
        }
        var status = responseJson.responseCode
        val response = responseJson.getResponseObject(clazz)
        var message: String? = null
        if (response != null) {
            if (!isSuccess(status)) throw FishbowlException(
                getFbiMessage(status).message,
                status
            )
            if (isSuccess(response)) return response
            message = response.statusMessage
            status = response.statusCode
        }
        if (LOGIN_BAD_TICKET.id == status && relogin()) {
            request.ticket = session!!.ticket
            return processRequest(request, clazz)
        }
        if (!message.isNullOrBlank()) throw FishbowlException(message, status)
        throw FishbowlException(getMessage(status))
    }

    /**
     * Sends the request name and message body over HTTP through LegacyApiInterface. Any exception
     * is swallowed into an UNKNOWN response, so it surfaces through the same status handling as a
     * failed socket reply.
     */
    private suspend fun sendToFishbowlWrapper(fbiJson: FbiJson): FbiJson {
        return try {
            legacyApiInterface.processRequest(
                fbiJson.requestName,
                fbiJson.fbiMsgsRequest
            )
        } catch (e: Exception) {
            val errorJson = FbiJson()
            errorJson.fbiMsgsResponse = FbiMsgsResponse(UNKNOWN)
            errorJson
        }
    }

    /**
     * Synchronized so that two threads, such as the timeout interceptor and a request thread, do
     * not log in at the same moment. It reuses the username and password stored on the current
     * session and returns false when there is no session.
     */
    @Synchronized
    fun relogin(): Boolean {
        val session = session ?: return false
        val userName = session.userName
        val password = session.password
        val request =
            LoginRequest(
                userName,
                password
            )
        try {
            // login runs on the IO dispatcher while this thread blocks. On success, login replaces
            // the session, so callers read session again afterwards for the new ticket.
            rxMaybe(Dispatchers.IO) {
                login(
                    request
                )
            }
                .doOnError(Timber::e)
                .blockingSubscribe()
            return true
        } catch (e: Exception) {
            Timber.e(e)
        }
        return false
    }

    fun logout(
        observer: FbDisposableCompletableObserver,
        compositeDisposable: CompositeDisposable? = null
    ) {
        // The server logout runs first. If it throws, the Completable errors before any local
        // state is reset.
        rxCompletable {
            systemApiInterface.logout()
            session?.let {
                // Resets the saved prefs: scrap display back to default true, user id to -1 and
                // the user name emptied. Then the session is dropped.
                save(context, KEY_SCRAP_DISPLAY_AS_DEFAULT, true)
                save(context, KEY_LOGGED_IN_USER_ID, -1)
                save(context, KEY_LOGGED_IN_USER_NAME, "")
                clearSession()
            }
        }.compose(composeCompletable(observer, compositeDisposable)).subscribe(observer)
    }

    /**
     * For each stored ticket other than the current session's, the auth interceptor's key is
     * switched to that ticket, the server logout is called and the row is deleted. A connection
     * failure or a 401 leaves the row in place and moves on; any other HTTP status propagates at
     * once, before the key restore below. When called from resetSession, the session has just been
     * cleared, so every stored ticket is processed and no key is restored.
     */
    suspend fun logoutOthers() {
        val tickets = ticketDao.findAllSuspend()
        if (tickets.isEmpty()) {
            return
        }
        val mainTicketKey = session?.ticket?.key
        tickets.forEach { ticket ->
            if (mainTicketKey != null && mainTicketKey == ticket.key) {
                return@forEach
            }
            val authHeaderInterceptor = getAuthHeaderInterceptor(okHttpClient)
            authHeaderInterceptor.setTicketKey(ticket.key)
            try {
                systemApiInterface.logout()
                ticketDao.delete(ticket)
            } catch (e: ConnectException) {
                Timber.w(e)
            } catch (e: HttpException) {
                if (e.code() != 401) {
                    throw e
                }
                Timber.w(e)
            }
        }
        if (mainTicketKey != null) {
            getAuthHeaderInterceptor(okHttpClient).setTicketKey(mainTicketKey)
        }
    }

    /**
     * A non-success reply or an empty body throws the error built from the response. The server
     * version is stored before checkVersion so that its compatibility request picks the transport
     * for this server.
     */
    @Throws(HttpErrorResponse::class)
    fun login(loginRequest: LoginRequest): CompatibleResponse = runBlocking {
        val result = systemApiInterface.login(loginRequest)
        val body = result.body()
        if (!result.isSuccessful || body == null) {
            throw result.getError()
        }
        val ticket =
            Ticket(
                body.token,
                body.user.id
            )
        initSession(
            ticket,
            body.user.fullName,
            body.user.moduleAccessList,
            loginRequest.userName,
            loginRequest.unEncryptedPassword
        )

        puffer.setServerVersion(body.user.serverVersion)
        checkVersion(body.user.serverVersion)
    }

    suspend fun initSession(
        ticket: Ticket,
        userFullName: String,
        moduleAccessList: List<String>,
        username: String,
        password: String
    ) {
        // resetSession must run first because it clears the interceptor key that is set right
        // after. ticket.key!! throws if the server sent no token.
        resetSession(ticket, userFullName, moduleAccessList, username, password)
        val authHeaderInterceptor = getAuthHeaderInterceptor(okHttpClient)
        authHeaderInterceptor.setTicketKey(ticket.key!!)
        save(context, KEY_LOGGED_IN_USER_ID, ticket.userId)
        save(context, KEY_LOGGED_IN_USER_NAME, username)
    }

    private suspend fun resetSession(
        ticket: Ticket,
        userFullName: String,
        moduleAccessList: List<String>,
        username: String,
        password: String
    ) {
        // Order matters: clearing first leaves logoutOthers with no main ticket to skip. The new
        // ticket is inserted only afterwards, so it is not logged out along with the old ones.
        clearSession()
        logoutOthers()
        ticketDao.insertSuspend(ticket)
        val session = FishbowlSession()
        session.ticket = ticket
        session.userFullName = userFullName
        // The list is cast to mutable because checkVersion may append an access right to it later.
        session.moduleAccessList = moduleAccessList as MutableList<String>
        session.userName = username
        session.password = password
        this.session = session
    }

    private fun shouldForceRestWrapper(serverVersion: String): Boolean {
        // split with no delimiters yields the whole string, so last() is the full version text. >=
        // then compares strings character by character, not numerically, so "10" sorts before "9".
        val serverVersionNumber = serverVersion.split(*charArrayOf()).last()
        return serverVersionNumber >= "".split(*charArrayOf()).last()
    }

    /**
     * The compatibility request goes through processRequest and can throw before any version
     * comparison runs. The server version is reduced to the text after its last dot: "21.9.3"
     * becomes "3", and a version with no dot is used whole, because lastIndexOf returns -1 and
     * adding 1 gives 0.
     */
    fun checkVersion(serverVersion: String): CompatibleResponse {
        val compatibleRequest = CompatibleRequest("6.7.0")
        val requestJson = FbiJson()
        requestJson.setCompatibleRequest(compatibleRequest)
        session?.ticket?.let {
            requestJson.ticket = it
        } ?: Timber.w("No ticket on session")
        val compatibleResponse =
            processRequest(requestJson, CompatibleResponse::class.java)
        val serverVersionNumber =
            serverVersion.substring(serverVersion.lastIndexOf('.') + 1)
        val minVersionNumber = "".substring("".lastIndexOf('.') + 1)
        val moduleVersionNumber =
            "".substring("".lastIndexOf('.') + 1)
        if (serverVersionNumber >= minVersionNumber) {
            if (serverVersionNumber < moduleVersionNumber) {
                session?.moduleAccessList?.add("Work Order-Allow Finished Good Quantity To Exceed Original Quantity")
            }

            // Set the session license type
            session!!.licenseType = compatibleResponse.licenseType

            return compatibleResponse
        }
        val versionFromVersionString = "".substring(0, "".lastIndexOf('.'))
        val clientVersionMessage = "Your Fishbowl server must be at least version $versionFromVersionString"
        // A server below the minimum leaves no session behind, so the user must log in again.
        clearSession()
        throw FishbowlException(clientVersionMessage)
    }

    /**
     * Searches only the application interceptors, not the network interceptors, and takes the
     * first match of the type.
     */
    private fun getAuthHeaderInterceptor(client: OkHttpClient): FishbowlAuthHeaderInterceptor {
        return client.interceptors.firstOrNull { interceptor ->
            interceptor is FishbowlAuthHeaderInterceptor
        } as? FishbowlAuthHeaderInterceptor
            ?: throw NullPointerException("null cannot be cast to non-null type com.dortevia.mobile.network.FishbowlAuthHeaderInterceptor")
    }

    private fun getTimeoutReloginInterceptor(client: OkHttpClient): TimeoutReloginInterceptor {
        return client.interceptors.firstOrNull { interceptor ->
            interceptor is TimeoutReloginInterceptor
        } as? TimeoutReloginInterceptor
            ?: throw NullPointerException("null cannot be cast to non-null type com.dortevia.mobile.network.TimeoutReloginInterceptor")
    }

    private fun getHostInterceptor(client: OkHttpClient): HostInterceptor {
        return client.interceptors.firstOrNull { interceptor ->
            interceptor is HostInterceptor
        } as? HostInterceptor
            ?: throw NullPointerException("null cannot be cast to non-null type com.dortevia.mobile.network.HostInterceptor")
    }

    /**
     * These three setters change HostInterceptor, which affects the Retrofit calls made through
     * this client. The socket path ignores them and reads its host and port from saved settings.
     */
    fun setHost(host: String) {
        getHostInterceptor(okHttpClient).setHost(host)
    }

    fun setSecure(secure: Boolean) {
        getHostInterceptor(okHttpClient).setSecure(secure)
    }

    fun setPort(port: Int) {
        getHostInterceptor(okHttpClient).setPort(port)
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread. A processing fragment is
     * shown on subscribe, and its cancel action disposes the observer. The fragment is dismissed
     * in doFinally on completion, error or disposal.
     */
    private fun composeCompletable(
        observer: FbDisposableCompletableObserver,
        compositeDisposable: CompositeDisposable?
    ): CompletableTransformer {
        return CompletableTransformer { upstream: Completable ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { observer.dismissProcessingFragment() }
                .doOnSubscribe { disposable: Disposable ->
                    observer.showProcessingFragment { observer.dispose() }
                    // Adding the subscription to the optional CompositeDisposable lets the owner
                    // cancel it in bulk.
                    compositeDisposable?.add(disposable)
                }
        }
    }
}
