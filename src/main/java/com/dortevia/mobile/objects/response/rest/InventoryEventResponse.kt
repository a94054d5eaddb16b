/*
 * Models one page of results from JSON keys pageNumber, totalPages, pageSize, totalCount and
 * results; any missing key leaves its field null.
 */
package com.dortevia.mobile.objects.response.rest

import com.google.gson.annotations.SerializedName

data class InventoryEventResponse(

	@field:SerializedName("pageNumber")
	val pageNumber: Int? = null,

	@field:SerializedName("totalPages")
	val totalPages: Int? = null,

	@field:SerializedName("pageSize")
	val pageSize: Int? = null,

	@field:SerializedName("totalCount")
	val totalCount: Int? = null,

	@field:SerializedName("results")
	val results: List<ResultsItem>? = null
)
