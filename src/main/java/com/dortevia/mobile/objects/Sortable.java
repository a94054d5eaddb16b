/*
 * Declares four numbered columns that an object exposes for sorting. Each column is read with an
 * Android Context and written back through a matching setter.
 */
package com.dortevia.mobile.objects;

import android.content.Context;

public interface Sortable {

	public Column getColumn1(Context context);

	public Column getColumn2(Context context);
	
	public Column getColumn3(Context context);
	
	public Column getColumn4(Context context);
	
	public void setColumn1(Column column);
	
	public void setColumn2(Column column);
	
	public void setColumn3(Column column);
	
	public void setColumn4(Column column);
}
