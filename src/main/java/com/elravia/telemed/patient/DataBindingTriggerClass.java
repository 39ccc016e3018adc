/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.elravia.telemed.patient;

public class DataBindingTriggerClass {
}
