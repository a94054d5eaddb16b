package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.FishbowlObject;
import com.google.gson.annotations.SerializedName;

/**
 * The base of every FBI response: the status code and message of the response.
 */
public class BaseResponse extends FishbowlObject {

	@SerializedName("statusCode")
	private int statusCode;

	@SerializedName("statusMessage")
	private String statusMessage;

	/**
	 * @return the statusCode
	 */
	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * @param statusCode the statusCode to set
	 */
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * @return the statusMessage
	 */
	public String getStatusMessage() {
		return statusMessage;
	}

	/**
	 * @param statusMessage the statusMessage to set
	 */
	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

}
