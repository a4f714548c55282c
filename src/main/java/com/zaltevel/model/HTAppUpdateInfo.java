/*
 * Empty subtype of HTBaseEntity that carries nothing beyond its type.
 */
package com.zaltevel.model;

public class HTAppUpdateInfo extends HTBaseEntity {
}
