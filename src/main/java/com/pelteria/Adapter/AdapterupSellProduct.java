package com.pelteria.Adapter;

/**
 * Only the type of an unused field in ProductDetailFragment; the upsell list uses
 * AdapterupSellProductRecycler.
 */
public class AdapterupSellProduct {
}
