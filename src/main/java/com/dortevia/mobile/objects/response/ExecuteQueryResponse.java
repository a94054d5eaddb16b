/*
 * Carries the rows of a query result as raw strings, with row 0 being the header, and wraps rows
 * in StringRowData for column access. The deserializer reads the status fields and the Rows.Row
 * element, which is either an array of strings or a single string. appendRow, getHeaderRow,
 * getDataRow and getRowCount first call checkRowList, so a list nulled through setRowList is
 * recreated empty; getRowList returns the field as is.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.StringRowData;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ExecuteQueryResponse extends BaseResponse implements JsonDeserializer<ExecuteQueryResponse> {
	@SerializedName("Rows")
	private List<String> rowList = new ArrayList<String>();
	
	public ExecuteQueryResponse() {
		setJsonObjectName("ExecuteQueryRs");
	}
	
	public void appendRow(String row){
		checkRowList();
		rowList.add(row);
	}


	/**
	 * @return the rowList
	 */
	public List<String> getRowList() {
		return rowList;
	}

	/**
	 * @param rowList the rowList to set
	 */
	public void setRowList(List<String> rowList) {
		this.rowList = rowList;
	}
	
	/**
	 * Returns null when there are no rows at all.
	 */
	public StringRowData getHeaderRow(){
		checkRowList();
		if(!rowList.isEmpty())
			return new StringRowData(rowList.get(0));
		return null;
	}
	
	/**
	 * Row 0 returns the header itself. Any other index builds a row and attaches the header so
	 * columns can be looked up by name. For example, with three stored rows, getDataRow(2) is the
	 * second data row, and getDataRow(3) throws from List.get.
	 */
	public StringRowData getDataRow(int rowNum){
		checkRowList();
		if(0==rowNum)
			return getHeaderRow();
		else {
			StringRowData row = new StringRowData(rowList.get(rowNum));
			// The header is non-null here, because reaching a positive index without an exception
			// means the list is not empty.
			row.setColumnNames(getHeaderRow());
			return row;
		}
	}
	
	public int getRowCount() {
		checkRowList();
		return rowList.size();
	}
	
	private void checkRowList(){
		if(null == rowList)
			rowList = new ArrayList<String>();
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
	public ExecuteQueryResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		ExecuteQueryResponse resp = new ExecuteQueryResponse();
		resp.setStatusCode(json.getAsJsonObject().get("statusCode").getAsInt());
		if(json.getAsJsonObject().get("statusMessage")!=null)
			resp.setStatusMessage(json.getAsJsonObject().get("statusMessage").getAsString());
		
		// Without Rows, the response keeps the empty list from the field initializer. A Rows value
		// that is not an object makes getAsJsonObject throw.
		JsonElement e = json.getAsJsonObject().get("Rows");
		
		if(e != null) {
			if(e.getAsJsonObject().get("Row") != null) {
				List<String> rowList = new ArrayList<String>();
				// The list is attached before it is filled; the adds below go into the same list
				// object.
				resp.setRowList(rowList);
				
				if(e.getAsJsonObject().get("Row").isJsonArray()) {
					
					JsonArray ja = e.getAsJsonObject().get("Row").getAsJsonArray();
					
					// Each element must be a string-like value; an object element makes
					// getAsString throw.
					for(JsonElement j : ja) {
						rowList.add(j.getAsString());
					}
					
				} else if(e.getAsJsonObject().get("Row").isJsonPrimitive()) {
					rowList.add(e.getAsJsonObject().get("Row").getAsString());
				}

			}
		}
		return resp;
	}
	
	
}
