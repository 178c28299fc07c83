/*
 * Empty tag interface with no methods; BaseFragment implements it.
 */
package com.selvevik.messanger.sns.adapter;

public interface Marker {
}
