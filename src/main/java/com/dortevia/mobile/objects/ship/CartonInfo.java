/*
 * Carries the details of one shipped line inside a carton: which shipment and carton it belongs
 * to, the part or product and its SKU, a quantity and a weight each with a unit id, and cost and
 * price amounts. It is a plain mutable holder with getters and setters and no logic, so nothing
 * here computes or checks one value from another.
 */
package com.dortevia.mobile.objects.ship;

import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;

public class CartonInfo {
	private int shipId;
	private String itemNum;
	/**
	 * Counted in the unit whose id is in qtyUomId; the two are set separately and nothing links
	 * them.
	 */
	private Quantity quantityShipped;
	private int qtyUomId;
	private Money unitCost;
	private String partNum;
	/**
	 * Measured in the unit whose id is in weightUomId, and it too is set independently.
	 */
	private Quantity weight;
	private int weightUomId;
	private String description;
	private Money unitPrice;
	/**
	 * Stored as given, not derived from unitPrice and quantityShipped.
	 */
	private Money totalPrice;
	private int productId;
	private String sku;
	/**
	 * Links this line to its carton, alongside shipId for the shipment.
	 */
	private int cartonId;

	public int getShipId() {
		return shipId;
	}

	public void setShipId(int shipId) {
		this.shipId = shipId;
	}

	public String getItemNum() {
		return itemNum;
	}

	public void setItemNum(String itemNum) {
		this.itemNum = itemNum;
	}

	public Quantity getQuantityShipped() {
		return quantityShipped;
	}

	public void setQuantityShipped(Quantity quantityShipped) {
		this.quantityShipped = quantityShipped;
	}

	public int getQtyUomId() {
		return qtyUomId;
	}

	public void setQtyUomId(int qtyUomId) {
		this.qtyUomId = qtyUomId;
	}

	public Money getUnitCost() {
		return unitCost;
	}

	public void setUnitCost(Money unitCost) {
		this.unitCost = unitCost;
	}

	public String getPartNum() {
		return partNum;
	}

	public void setPartNum(String partNum) {
		this.partNum = partNum;
	}

	public Quantity getWeight() {
		return weight;
	}

	public void setWeight(Quantity weight) {
		this.weight = weight;
	}

	public int getWeightUomId() {
		return weightUomId;
	}

	public void setWeightUomId(int weightUomId) {
		this.weightUomId = weightUomId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Money getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(Money unitPrice) {
		this.unitPrice = unitPrice;
	}

	public Money getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Money totalPrice) {
		this.totalPrice = totalPrice;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public int getCartonId() {
		return cartonId;
	}

	public void setCartonId(int cartonId) {
		this.cartonId = cartonId;
	}
}
