/*
 * Declares an empty class, visible only inside package app.base, with no members.
 */
package app.base;

class BaseMarker { }
