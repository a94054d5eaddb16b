/*
 * Holds one memo: its id, author name, creation date and text. Gson reads it using the single key
 * named on each field, and toString prints it as JSON. Unlike the Room entities beside it, it
 * carries no table annotations.
 */
package com.dortevia.mobile.objects.general;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * A memo (note) on a record, read from the memo table (see MemoHeader).
 */
public class Memo extends FishbowlObject {

	@SerializedName("id")
	private int id;

	@SerializedName("userName")
	private String username;

	@SerializedName("dateCreated")
	private Date dateCreated;

	@SerializedName("memo")
	private String memo;

	public Memo() {
		setJsonObjectName("Memo");
	}

	public int getId() {
		return id;
	}

	/**
	 * Takes a boxed Integer so that a null id becomes 0 instead of throwing on unboxing.
	 */
	public void setId(Integer id) {
		this.id = id == null ? 0 : id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	@Override
	public String getJson() {
		return GsonParser.getJson(this);
	}

	@Override
	public String toString() {
		return getJson();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Memo that = (Memo) o;
		// All four fields take part, so two memos with the same id but different text or dates are
		// unequal. hashCode uses the same four fields.
		return id == that.id && Objects.equals(username, that.username) && Objects.equals(dateCreated, that.dateCreated)
				&& Objects.equals(memo, that.memo);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, username, dateCreated, memo);
	}
}
