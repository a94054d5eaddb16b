/*
 * Carries an error message as an Exception. @JsonAdapter makes Gson read and write this class only
 * through the nested Adapter, and the adapter stores the text in the overridden message property,
 * which callers of the thrown exception read.
 */
package com.dortevia.mobile.objects.rxjava

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * The error body of a failed REST call (`{"message": "..."}`), thrown as an exception.
 */
@JsonAdapter(HttpErrorResponse.Adapter::class)
class HttpErrorResponse : Exception() {

    /**
     * A settable override of Throwable.message, so the adapter can fill it after the no-argument
     * constructor; it is null until set.
     */
    override var message: String? = null

    /** Reads only the message: the fields of [Throwable] are not Gson's to set. */
    class Adapter : TypeAdapter<HttpErrorResponse>() {
        override fun write(writer: JsonWriter, value: HttpErrorResponse?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject().name("message").value(value.message).endObject()
        }

        override fun read(reader: JsonReader): HttpErrorResponse? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val response = HttpErrorResponse()
            reader.beginObject()
            while (reader.hasNext()) {
                // Other keys are skipped with skipValue, and so is a message holding a number,
                // object or null, which leaves the result's message null.
                if (reader.nextName() == "message" && reader.peek() == JsonToken.STRING) {
                    response.message = reader.nextString()
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
            return response
        }
    }
}
