/*
 * Models a tag holding a quantity, a committed quantity, a location and a part number.
 * SerializedName annotations set its JSON field names, and GsonParser produces its JSON text. The
 * tag type is stored as an int id and converted to the nested TagType enum only when read, so an
 * id with no matching constant is kept but reads back as null. Equality and hashing use the same
 * eight fields.
 */
package com.dortevia.mobile.objects.general;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Tag extends FishbowlObject {

	/**
	 * Stays -1 unless the full constructor or setAccountId supplies a value.
	 */
	@SerializedName("AccountID")
	private int accountId = -1;

	@SerializedName("TagID")
	private Long tagId;

	@SerializedName("Num")
	private String num;

	@SerializedName("Quantity")
	private Quantity quantity;

	@SerializedName("QuantityCommitted")
	private Quantity committed;

	@SerializedName("Location")
	private Location location;

	@SerializedName("PartNum")
	private String partNum;

	@SerializedName("TypeID")
	private int typeId;

	/**
	 * Sets the base object's JSON name to Tag; the full constructor calls this first, so its tags
	 * get that name too.
	 */
	public Tag() {
		super();
		this.setJsonObjectName("Tag");
	}

	/**
	 * tagType must not be null, because its id is read here.
	 */
	public Tag(Long tagId, String num, Quantity quantity, Quantity committed, Location location, String partNum, Tag.TagType tagType, int accountId) {
		this();
		this.tagId = tagId;
		this.num = num;
		this.quantity = quantity;
		this.committed = committed;
		this.location = location;
		this.partNum = partNum;
		this.typeId = tagType.getId();
		this.accountId = accountId;
	}

	public Long getTagId() {
		return tagId;
	}

	public void setTagId(Long tagId) {
		this.tagId = tagId;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public Quantity getQuantity() {
		return quantity;
	}

	public void setQuantity(Quantity quantity) {
		this.quantity = quantity;
	}

	public Quantity getCommitted() {
		return committed;
	}

	public void setCommitted(Quantity committed) {
		this.committed = committed;
	}

	public String getPartNum() {
		return partNum;
	}

	public void setPartNum(String partNum) {
		this.partNum = partNum;
	}

	/**
	 * Returns null when typeId matches no TagType, e.g. the default 0 of a tag built without a
	 * type.
	 */
	public TagType getTagType() {
		return TagType.get(typeId);
	}

	public void setTypeId(TagType tagType) {
		this.typeId = tagType.getId();
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public int getAccountId() {
		return accountId;
	}

	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	@Override
	public String getJson() {
		return GsonParser.getJson(this);
	}

	@Override
	public String toString() {
		// Gives the same JSON text as getJson.
		return getJson();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Tag tag = (Tag) o;
		return typeId == tag.typeId
				&& accountId == tag.accountId
				&& Objects.equals(tagId, tag.tagId)
				&& Objects.equals(num, tag.num)
				&& Objects.equals(location, tag.location)
				&& Objects.equals(quantity, tag.quantity)
				&& Objects.equals(committed, tag.committed)
				&& Objects.equals(partNum, tag.partNum);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so equal tags hash alike.
		return Objects.hash(tagId, num, location, quantity, committed, partNum, typeId, accountId);
	}

	public enum TagType {
		LOCATION(10),
		PARENT(20),
		CHILD(30),
		VIRTUAL(40);

		private int id;

		TagType(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		/**
		 * Returns null rather than a default for an unmatched id, e.g. 15.
		 */
		public static TagType get(int id) {
			for (TagType type : TagType.values()) {
				if (type.getId() == id) return type;
			}
			return null;
		}

		@Override
		public String toString() {
			return String.valueOf(id);
		}
	}

}
