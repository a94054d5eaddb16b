/*
 * Links each API call to the task class that handles it, deriving the request and response message
 * names by appending "Rq" or "Rs" to a base name. The two static lookups turn a full message name
 * back into the matching constant.
 */
package com.dortevia.mobile.objects.general;

import com.dortevia.mobile.tasks.FishbowlTask;
import com.dortevia.mobile.tasks.SalesOrderLoadTask;
import com.dortevia.mobile.tasks.WorkOrderLoadTask;

public enum ApiCallType
{
	GET_WORK_ORDER("GetWorkOrder", WorkOrderLoadTask.class),
	GET_SALES_ORDER("LoadSO", SalesOrderLoadTask.class);

	private String requestName;
	private Class<? extends FishbowlTask> taskClass;

	private ApiCallType(String requestName, Class<? extends FishbowlTask> taskClass)
	{
		this.requestName = requestName;
		this.taskClass = taskClass;
	}

	public String getRequestName()
	{
		return requestName + "Rq";
	}

	public String getResponseName()
	{
		return requestName + "Rs";
	}

	public Class<? extends FishbowlTask> getTaskClass()
	{
		return taskClass;
	}

	/**
	 * Matches against the suffixed name, so "LoadSORq" finds GET_SALES_ORDER, while "LoadSO" or an
	 * unknown name returns null.
	 */
	public static ApiCallType getRequestType(String name)
	{
		for (ApiCallType type : ApiCallType.values())
		{
			if (type.getRequestName().equals(name))
			{
				return type;
			}
		}
		return null;
	}

	public static ApiCallType getResponseType(String name)
	{
		for (ApiCallType type : ApiCallType.values())
		{
			if (type.getResponseName().equals(name))
			{
				return type;
			}
		}
		return null;
	}
}
