/*
 * Empty interface with no methods; implementing it adds only a type.
 */
package com.ralnoro.nhd.callback;

public interface Marker {

}
