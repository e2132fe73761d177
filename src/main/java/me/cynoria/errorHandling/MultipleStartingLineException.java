/*
 * Checked exception Course.addLocation throws on a second start gate.
 */
package me.cynoria.errorHandling;

public class MultipleStartingLineException extends Exception {}
