/*
 * One result row: part number, description and id, a quantity held as text rather than a number,
 * and a unit typed as this package's Uom.
 */
package com.dortevia.mobile.objects.response.rest

import com.google.gson.annotations.SerializedName

data class ResultsItem(

	@field:SerializedName("uom")
	val uom: Uom? = null,

	@field:SerializedName("quantity")
	val quantity: String? = null,

	@field:SerializedName("partDescription")
	val partDescription: String? = null,

	@field:SerializedName("partNumber")
	val partNumber: String? = null,

	@field:SerializedName("id")
	val id: Int? = null
)
