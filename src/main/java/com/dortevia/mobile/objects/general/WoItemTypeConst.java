/*
 * Lists work order item types, each with a numeric id and a display name; ids step by ten except
 * REPAIR_FG at 31, and there is no lookup by id.
 */
package com.dortevia.mobile.objects.general;

public enum WoItemTypeConst {

	ALL(0, "All"),
	FINISHED_GOOD(10, "Finished Good"),
	RAW_GOOD(20, "Raw Good"),
	REPAIR(30, "Repair"),
	REPAIR_FG(31, "Repair Finished Good"),
	NOTE(40, "Note"),
	BOM(50, "Bill of Materials"),
	BATCH(60, "Batch Add");

	private final int id;
	private final String name;

	WoItemTypeConst(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
