/*
 * Empty subtype of HTBaseEntity with no fields of its own.
 */
package com.zaltevel.model;

public class HTWXBindInfo extends HTBaseEntity {
}
