/*
 * An empty type with no fields or methods of its own.
 */
package com.talvetor.server.entity;

public class OrderInfo {
}
