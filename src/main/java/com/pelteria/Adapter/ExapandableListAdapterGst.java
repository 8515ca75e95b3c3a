package com.pelteria.Adapter;

/**
 * Only the type of an unused field in FragmentBuyerOrderDetails; nothing constructs it.
 */
public class ExapandableListAdapterGst {
}
