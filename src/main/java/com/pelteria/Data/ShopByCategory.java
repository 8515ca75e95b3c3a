/*
 * A Serializable type with no fields or methods.
 */
package com.pelteria.Data;

import java.io.Serializable;

public class ShopByCategory implements Serializable {

}
