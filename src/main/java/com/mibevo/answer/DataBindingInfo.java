/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.mibevo.answer;

public class DataBindingInfo {
}
