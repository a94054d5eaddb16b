package com.dortevia.mobile.fishbowl

import com.dortevia.mobile.objects.FbiJson
import com.dortevia.mobile.objects.response.BaseResponse

/**
 * The clazz argument gives the response type T that the answer comes back as. Use
 * processRequestSuspend when the calling thread must not block.
 */
interface IFishbowlConnection {

    /**
     * Returns a response or answer to the request.
     *
     * @param request The request to be translated into an answer.  Request can be over Websocket,
     * REST, or any other communication method
     * @return The answer to the request.
     */
    fun <T: BaseResponse> processRequest(request: FbiJson, clazz: Class<T>): T

    /**
     * The suspending-function equivalent of processRequest. Use this to make requests asynchronously
     * without blocking the current thread.
     */
    suspend fun <T: BaseResponse> processRequestSuspend(request: FbiJson, clazz: Class<T>): T
}
