/*
 * Holds one contact entry as a name, a data string, a Type and a default flag, serialised through
 * Gson. The static lookup scans a list for the default entry of a given Type. The nested Type enum
 * maps wire strings to typed constants, each carrying a numeric id.
 */
package com.dortevia.mobile.objects.general;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressInformation extends FishbowlObject
{
	@SerializedName("ID")
	int id;

	@SerializedName("Name")
	private String name;

	@SerializedName("Data")
	private String data;

	@SerializedName("Default")
	private boolean defaultFlag;

	@SerializedName("Type")
	private Type type;

	public AddressInformation()
	{
		setJsonObjectName(AddressInformation.class.getSimpleName());
	}

	public AddressInformation(String name, String data, Type type, boolean isDefault)
	{
		this.name = name;
		this.data = data;
		this.type = type;
		this.defaultFlag = isDefault;
	}

	public int getId()
	{
		return id;
	}

	public void setId(final int id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public String getData()
	{
		return data;
	}

	public void setData(final String data)
	{
		this.data = data;
	}

	public boolean isDefaultFlag()
	{
		return defaultFlag;
	}

	public void setDefaultFlag(final boolean defaultFlag)
	{
		this.defaultFlag = defaultFlag;
	}

	public Type getType()
	{
		return type;
	}

	public void setType(final Type type)
	{
		this.type = type;
	}

	@Override
	public String getJson()
	{
		return GsonParser.getJson(this);
	}

	@Override
	public String toString()
	{
		return getJson();
	}

	/**
	 * Returns the first entry whose type matches and whose default flag is set; a null list or no
	 * match gives null. For example, with [WORK not default, WORK default], passing WORK returns
	 * the second entry.
	 */
	public static AddressInformation getDefaultAddressInformationByType(List<AddressInformation> addressInfoList,
	                                                                                     Type type)
	{
		if (addressInfoList == null) return null;
		for (AddressInformation addrInfo : addressInfoList)
		{
			if (addrInfo.getType() == type && addrInfo.isDefaultFlag())
				return addrInfo;
		}
		return null;
	}

	public enum Type
	{
		@SerializedName("Home") HOME(10, "Home"),
		@SerializedName("Work") WORK(20, "Work"),
		@SerializedName("Mobile") MOBILE(30, "Mobile"),
		@SerializedName("Fax") FAX(40, "Fax"),
		@SerializedName("Main") MAIN(50, "Main"),
		@SerializedName("Email") EMAIL(60, "Email"),
		@SerializedName("Pager") PAGER(70, "Pager"),
		@SerializedName("Other") OTHER(80, "Other"),
		@SerializedName("Web") WEB(90, "Web");

		private int id;
		private String name;

		private Type(int id, String name)
		{
			this.id = id;
			this.name = name;
		}

		public int getId()
		{
			return id;
		}

		public String getName()
		{
			return name;
		}
	}
}
