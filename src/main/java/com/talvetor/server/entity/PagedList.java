/*
 * An empty generic type whose parameter T is not used.
 */
package com.talvetor.server.entity;

public class PagedList<T> {
}
