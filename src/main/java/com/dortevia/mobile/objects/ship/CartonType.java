/*
 * Describes a carton size with a name, a description, a default flag and three dimensions in one
 * size unit. It is turned into JSON through GsonParser under the object name CartonType. As a
 * Searchable it offers the name as its title and a dimensions line as its subtitle.
 */
package com.dortevia.mobile.objects.ship;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.Searchable;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Quantity;

public class CartonType extends FishbowlObject implements Searchable {

	private int id;
	private boolean defaultFlag;
	private String description;
	private Quantity length;
	private Quantity width;
	private Quantity height;
	private String name;
	private String sizeUom;

	public CartonType() {
		setJsonObjectName("CartonType");
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isDefaultFlag() {
		return defaultFlag;
	}

	public void setDefaultFlag(boolean defaultFlag) {
		this.defaultFlag = defaultFlag;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Quantity getLength() {
		return length;
	}

	public void setLength(Quantity length) {
		this.length = length;
	}

	public Quantity getWidth() {
		return width;
	}

	public void setWidth(Quantity width) {
		this.width = width;
	}

	public Quantity getHeight() {
		return height;
	}

	public void setHeight(Quantity height) {
		this.height = height;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSizeUom() {
		return sizeUom;
	}

	public void setSizeUom(String sizeUom) {
		this.sizeUom = sizeUom;
	}

	@Override
	public String getJson() {
		return GsonParser.getJson(this);
	}

	@Override
	public String toString() {
		// Printing an instance yields its JSON text.
		return getJson();
	}

	@Override
	public String getTitle() {
		return name;
	}

	@Override
	public String getSubtitle() {
		// Joins the dimensions with x and appends the unit, so quantities printing as 12, 8 and 6
		// with sizeUom in give 12x8x6 in. Each dimension must be set, because calling toString on
		// a null one throws NullPointerException.
		return String.format("%sx%sx%s %s", length.toString(), width.toString(), height.toString(), sizeUom);
	}

}
