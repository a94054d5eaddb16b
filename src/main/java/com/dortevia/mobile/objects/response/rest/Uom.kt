/*
 * A unit with name, id and abbreviation; @field puts each Gson key on the backing field.
 */
package com.dortevia.mobile.objects.response.rest

import com.google.gson.annotations.SerializedName

data class Uom(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("abbreviation")
	val abbreviation: String? = null
)
