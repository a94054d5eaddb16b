/*
 * Lists four object types, each carrying a fixed numeric id: 10, 20, 30 and 40.
 */
package com.dortevia.mobile.objects;

public enum ObjectTypeConst {
	PICK(10),
	RECEIPT(20),
	RECEIVE_ITEM(30),
	PO(40);
	
	private int id;
	
	ObjectTypeConst(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}	
	
}
