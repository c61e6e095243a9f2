/*
 * Pairs a name with a mutable selected flag.
 */
package com.nornefen.model

class NumberModel(var name: String, var isSelect: Boolean) {}
