/*
 * Label style options; ALPHABET is the only constant defined.
 */
package app.core;

public enum LabelStyle {
   ALPHABET
}
