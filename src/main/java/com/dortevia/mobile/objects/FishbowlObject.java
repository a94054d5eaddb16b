package com.dortevia.mobile.objects;

import android.content.Context;

import java.io.Serializable;

/**
 * Base for objects exchanged with the server. By default getJson returns null and all four sort
 * columns are absent, so subclasses opt in by overriding.
 */
public abstract class FishbowlObject implements Serializable, Cloneable, Sortable {
	
	//variable not sent to server
	/**
	 * The value of the json name, ex. PartListItem
	 */
	public transient String jsonObjectName;
	
	public final void setJsonObjectName(String jsonObjectName) {
		this.jsonObjectName = jsonObjectName;
	}
	
	public final String getObjectName() {
		return jsonObjectName;
	}

	/**
	 * Override this method to get json representation of this object
	 */
	public String getJson() {
		// Callers must accept null from subclasses that do not override this.
		return null;
	}
	
	/**
	 * Override this method to support first column sort
	 */
	@Override
	public Column getColumn1(Context context) {
		return null;
	}

	/**
	 * Override this method to support second column sort
	 */
	@Override
	public Column getColumn2(Context context) {
		return null;
	}
	
	/**
	 * Override this method to support third column sort
	 */
	@Override
	public Column getColumn3(Context context) {
		return null;
	}
	
	/**
	 * Override this method to support fourth column sort
	 */
	@Override
	public Column getColumn4(Context context) {
		return null;
	}

	/**
	 * Override this method to support first column sort
	 */
	@Override
	public void setColumn1(Column column) {
		//override in sub object if appicable 
	}
	
	/**
	 * Override this method to support second column sort
	 */
	@Override
	public void setColumn2(Column column) {
		//override in sub object if appicable 
	}
	
	/**
	 * Override this method to support third column sort
	 */
	@Override
	public void setColumn3(Column column) {
		//override in sub object if appicable 
	}
	
	/**
	 * Override this method to support fourth column sort
	 */
	@Override
	public void setColumn4(Column column) {
		//override in sub object if appicable 
	}

}
